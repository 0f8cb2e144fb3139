/*
 * Builds the reading page from a header, a tab strip and a pager. After the view exists it asks
 * the presenter for the article classes; on success it creates the pages and links the tabs to the
 * pager. Page visits are reported to the analytics agent, with onPageStart and onPageEnd paired
 * through onResume and onPause.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.component.DaggerYueDuComponent;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment.ExerciseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.modules.YueDuModules;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.servicedata.YueDuInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleClassEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 阅读. One ExerciseFragment per article class, in a pager with the class names as tabs. The
 * presenter arrives through setBaseComponent, so the class list is asked for in onViewCreated.
 */
public class YueDuFragment extends BaseFragment {

    /**
     * Filled by inject in setBaseComponent and null before that.
     */
    @Inject
    YueDuInterfaceImp presenter;

    /**
     * Set to null in onDestroyView, so a late reply can see that the view is gone.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public YueDuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yuedu, container, false);
        ((TextView) view.findViewById(R.id.header_textview)).setText("阅读");
        tabLayout = (TabLayout) view.findViewById(R.id.yuedu_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.yuedu_viewpager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getYuanDuFenLei(getContext(), new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The reply object is cast to ArticleClassEntity; the class list gives both the
                // pages and their tab names.
                final List<ArticleClassEntity.JsondataEntity> classList = ((ArticleClassEntity) object).getJsondata();
                // The reply may come after the view is gone; then there is no pager to fill.
                if (classList == null || viewPager == null) {
                    return;
                }
                // A new set of pages is built for each reply, one per class, in the same order as
                // classList.
                final List<ExerciseFragment> fragments = new ArrayList<>();
                for (ArticleClassEntity.JsondataEntity item : classList) {
                    fragments.add(new ExerciseFragment(presenter, item));
                }
                // Child fragment manager, because the pages live inside this fragment.
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        // Same index as fragments, since both come from classList in one pass.
                        return classList.get(position).getAcName();
                    }
                });
                // Creates one tab per page, using getPageTitle for the tab text.
                tabLayout.setupWithViewPager(viewPager);
            }
        });
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        // Builds the component on the app's BaseComponent, and inject fills presenter.
        DaggerYueDuComponent.builder().baseComponent(baseComponent).yueDuModules(new YueDuModules()).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Allows the null check in the reply to skip work after the view is destroyed.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class name serves as the page name, so the start and end calls match.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
