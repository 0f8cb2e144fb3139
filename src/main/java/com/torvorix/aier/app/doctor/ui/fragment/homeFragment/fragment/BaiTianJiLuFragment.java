/*
 * Hosts five titled pages in a tab strip over a pager, and passes each page the presenter and id
 * this fragment received. The constructor stores both in the arguments, and onCreateView restores
 * them and binds views. onViewCreated then builds the adapter, so the pages are created only after
 * the fields have been restored. The tabs are built from the pager, so their labels come from the
 * adapter's titles.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * The presenter and id arrive through the constructor, a pattern the ValidFragment lint check
 * flags. The suppression keeps that pattern; the constructor also keeps them in the arguments.
 */
@SuppressLint("ValidFragment")
public class BaiTianJiLuFragment extends BaseFragment {
    @Bind(R.id.baitianjilu_tabs)
    TabLayout baitianjiluTabs;
    @Bind(R.id.bpaitianjilu_ager)
    NoScrollViewPager bpaitianjiluAger;

    private HomFragmentInterfaceImp presenter;
    private String huanzheid;

    public BaiTianJiLuFragment() {
    }

    public BaiTianJiLuFragment(HomFragmentInterfaceImp presenter, String id) {
        this.presenter = presenter;
        this.huanzheid = id;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These calls require arguments, which come from the two-argument constructor or from the
        // system restoring them; the fields alone would be empty after recreation through the
        // empty constructor.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_bai_tian_ji_lu, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        BaiTianJiLuPagerAdapter adapetr = new BaiTianJiLuPagerAdapter(getChildFragmentManager());
        bpaitianjiluAger.setNoScroll(false);
        bpaitianjiluAger.setAdapter(adapetr);
        bpaitianjiluAger.setOffscreenPageLimit(0);
        // setupWithViewPager makes one tab per adapter page and labels each one with getPageTitle,
        // so the adapter must be set before this call.
        baitianjiluTabs.setupWithViewPager(bpaitianjiluAger);
        baitianjiluTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * This page takes nothing from the base component; its presenter arrives through the
     * arguments.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Builds all five pages eagerly in the constructor and returns those same instances from
     * getItem. title and listFragment must keep the same length and order, because getPageTitle
     * indexes title with positions counted from the list.
     */
    class BaiTianJiLuPagerAdapter extends FragmentStatePagerAdapter {
        private String[] title = {"汇总", "日间排尿", "液体摄入", "排便", "起床时间"};
        private ArrayList<BaseFragment> listFragment = new ArrayList<>();

        public BaiTianJiLuPagerAdapter(FragmentManager fm) {
            super(fm);
            listFragment.add(new BaiTianJiLuHuiZongFragment(presenter, huanzheid));
            listFragment.add(new BaiTianJiLuPaiNiaoFragment(presenter, huanzheid));
            listFragment.add(new BaiTianJiLuYeTiSheQuFragment(presenter, huanzheid));
            listFragment.add(new BaiTianJiLuPaiBianFragment(presenter, huanzheid));
            listFragment.add(new BaiTianJiLuQiChuangShiJianFragment(presenter, huanzheid));
        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
