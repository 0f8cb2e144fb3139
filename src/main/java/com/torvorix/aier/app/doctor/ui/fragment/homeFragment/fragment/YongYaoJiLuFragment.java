/*
 * Shows a TabLayout linked to a NoScrollViewPager whose adapter holds four child fragments, each
 * built with the same presenter and huanzheid. Those two values arrive through the two-argument
 * constructor, which also stores them in the arguments. onCreateView reads them back from the
 * arguments, inflates the layout and binds the views. onViewCreated then builds the adapter and
 * links the tabs to the pager, and onDestroyView unbinds the views again.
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

public class YongYaoJiLuFragment extends BaseFragment {

    @Bind(R.id.yongyaojilu_tabs)
    TabLayout            yongyaojiluTabs;
    @Bind(R.id.yongyaojilu_viewpager)
    NoScrollViewPager yongyaojiluViewpager;
    private String huanzheid;
    private HomFragmentInterfaceImp presenter;

    /**
     * Used when the system recreates the fragment; onCreateView then takes presenter and huanzheid
     * only from the arguments saved earlier, so arguments must have been set.
     */
    public YongYaoJiLuFragment() {

    }

    /**
     * The presenter and huanzheid are stored here and kept in the arguments. The no-argument
     * constructor leaves both to be read back from the arguments.
     */
    @SuppressLint("ValidFragment")
    public YongYaoJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        // putParcelable accepts the presenter only because its type is Parcelable.
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrites the constructor's fields with the argument values, so both construction paths
        // read from the same place.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_yong_yao_ji_lu, container, false);
        // Fills the @Bind fields from the inflated view; initViewPager uses them, so it must run
        // after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because the bound views exist only once onCreateView has returned.
        initViewPager();
    }

    private void initViewPager() {
        // Uses the child fragment manager, so the four pages are managed by this fragment rather
        // than by the activity.
        YongYaoJiLuPagerAdapter adapetr = new YongYaoJiLuPagerAdapter(getChildFragmentManager());
        yongyaojiluViewpager.setNoScroll(false);
        yongyaojiluViewpager.setAdapter(adapetr);
        // setupWithViewPager creates one tab per adapter page and labels each with getPageTitle.
        yongyaojiluTabs.setupWithViewPager(yongyaojiluViewpager);
        // MODE_FIXED shows all four tabs at once without scrolling the strip.
        yongyaojiluTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * A non-static inner class, so its constructor reads the outer presenter and huanzheid. It
     * builds all pages eagerly, and getItem returns those same instances.
     */
    class YongYaoJiLuPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are indexed by page position and must stay in the same order as listFragment. A
         * fifth page without a fifth title would throw in getPageTitle.
         */
        private String[] title = {"汇总", "睡前限水", "去氨加压素", "其他治疗"};
        private ArrayList<BaseFragment> listFragment = new ArrayList<>();

        public YongYaoJiLuPagerAdapter(FragmentManager fm) {
            super(fm);
            listFragment.add(new YongYaoJiLuHuiZongFragment(presenter, huanzheid));
            listFragment.add(new YongYaoJiLuShuiQianXianShuiFragment(presenter, huanzheid));
            listFragment.add(new YongYaoQuAnJiaYaSuJiLuFragment(presenter, huanzheid));
            listFragment.add(new YongYaoQiTaZhiLiaoJiLuFragment(presenter, huanzheid));
        }

        @Override
        public Fragment getItem(int p) {
            return listFragment.get(p);
        }

        @Override
        public int getCount() {
            // The count comes from the list, so it is four here.
            return listFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
