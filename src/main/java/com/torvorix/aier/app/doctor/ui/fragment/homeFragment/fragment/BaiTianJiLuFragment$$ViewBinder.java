/*
 * Binds the pager host's tab strip and pager to their layout views. bind looks up each id in the
 * source, fails if it is absent, and casts the view into its field. unbind nulls both fields so
 * the fragment no longer holds the destroyed view hierarchy.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.NoScrollViewPager;

public class BaiTianJiLuFragment$$ViewBinder<T extends BaiTianJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baitianjilu_tabs, "field 'baitianjiluTabs'");
    target.baitianjiluTabs = finder.castView(view, R.id.baitianjilu_tabs, "field 'baitianjiluTabs'");
    view = finder.findRequiredView(source, R.id.bpaitianjilu_ager, "field 'bpaitianjiluAger'");
    target.bpaitianjiluAger = finder.castView(view, R.id.bpaitianjilu_ager, "field 'bpaitianjiluAger'");
  }

  @Override
  public void unbind(T target) {
    target.baitianjiluTabs = null;
    target.bpaitianjiluAger = null;
  }
}
