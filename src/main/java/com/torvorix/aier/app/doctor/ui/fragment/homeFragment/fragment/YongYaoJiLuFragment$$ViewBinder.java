/*
 * Binds the two views of YongYaoJiLuFragment by id. bind looks up each required view in the
 * source, casts it to the field's type and stores it in the target. unbind clears both fields
 * again.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.NoScrollViewPager;

public class YongYaoJiLuFragment$$ViewBinder<T extends YongYaoJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.yongyaojilu_tabs, "field 'yongyaojiluTabs'");
    target.yongyaojiluTabs = finder.castView(view, R.id.yongyaojilu_tabs, "field 'yongyaojiluTabs'");
    view = finder.findRequiredView(source, R.id.yongyaojilu_viewpager, "field 'yongyaojiluViewpager'");
    target.yongyaojiluViewpager = finder.castView(view, R.id.yongyaojilu_viewpager, "field 'yongyaojiluViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.yongyaojiluTabs = null;
    target.yongyaojiluViewpager = null;
  }
}
