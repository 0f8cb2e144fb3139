/*
 * Hosts a tab bar over a pager of seven child pages for one patient id. onCreateView restores the
 * presenter and huanzheid from the arguments and binds the views. onViewCreated then builds the
 * adapter, which constructs every child page with that same presenter and id, and links the tabs
 * to the pager. Each tab's text comes from the adapter's title array at the page's position.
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
 * 夜间记录
 */
public class YeJianJiLuFragment extends BaseFragment {

    @Bind(R.id.yejianjilu_tabs)
    TabLayout yejianjiluTabs;
    @Bind(R.id.yejianjilufenxi_viewpage)
    NoScrollViewPager yejianjilufenxiViewpage;

    /**
     * Passed unchanged to every child page when the adapter is built, so it must be restored
     * before onViewCreated runs.
     */
    HomFragmentInterfaceImp presenter;
    private String huanzheid;

    public YeJianJiLuFragment() {
    }

    /**
     * presenter and huanzheid are passed to every child page; this constructor sets them and keeps
     * them in the arguments.
     */
    @SuppressLint("ValidFragment")
    public YeJianJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires the arguments that the two-argument constructor sets. With the empty
        // constructor, getArguments would return null.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_ye_jian_ji_lu, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewPager();
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the seven pages are nested inside this fragment
        // rather than in the activity's manager.
        YeJianJiLuPagerAdapter adapetr = new YeJianJiLuPagerAdapter(getChildFragmentManager());
        yejianjilufenxiViewpage.setNoScroll(false);
        yejianjilufenxiViewpage.setAdapter(adapetr);
        //绑定tabLayout
        yejianjiluTabs.setupWithViewPager(yejianjilufenxiViewpage);
        // Scrollable mode lets all seven tabs keep their width instead of squeezing into the
        // screen width.
        yejianjiluTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    class YeJianJiLuPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The order here must match the order of the listFragment adds below. For example,
         * position 1 pairs the second title with YeJianCanHouYinShuiFragment.
         */
        private String[] title = {"汇总", "餐后饮水", "夜间排尿", "晚餐时间", "睡觉时间", "叫醒分析", "尿床"};
        /**
         * All seven pages are built once, in the constructor. getItem then hands back these same
         * instances rather than creating new ones.
         */
        private ArrayList<BaseFragment> listFragment = new ArrayList<>();

        public YeJianJiLuPagerAdapter(FragmentManager fm) {
            super(fm);
            listFragment.add(new YeJianJiLuHuiZongFragment(presenter, huanzheid));
            listFragment.add(new YeJianCanHouYinShuiFragment(presenter, huanzheid));
            listFragment.add(new YeJianJiLuPaiNiaoFragment(presenter, huanzheid));
            listFragment.add(new YeJianWanCanShiJianFragment(presenter, huanzheid));
            listFragment.add(new YeJianShuiJiaoJiLuFragment(presenter, huanzheid));
            listFragment.add(new YeJianJiaoXingFenXiJiLuFragment(presenter, huanzheid));
            listFragment.add(new YeJianNiaoChuangFenXiJiLuFragment(presenter, huanzheid));

        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {

            // Always 7, which must not exceed the title array's length, or getPageTitle would
            // index past it.
            return listFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return title[position];
        }
    }
}
