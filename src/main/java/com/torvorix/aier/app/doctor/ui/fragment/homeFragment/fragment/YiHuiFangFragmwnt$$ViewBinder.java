/*
 * Attaches four views of the list page to the fragment. The back button and the yihuifangYihuifang
 * button get debouncing click listeners that call target.onClick; the list view and pull layout
 * are only assigned. Every view is required, so a layout without one of these ids fails at bind
 * time. unbind sets all four fields back to null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YiHuiFangFragmwnt$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YiHuiFangFragmwnt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yihuifang_back_btn, "field 'yihuifangBackBtn' and method 'onClick'");
    target.yihuifangBackBtn = finder.castView(view, R.id.yihuifang_back_btn, "field 'yihuifangBackBtn'");
    // Both listeners go to the same onClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yihuifang_yihuifang, "field 'yihuifangYihuifang' and method 'onClick'");
    target.yihuifangYihuifang = finder.castView(view, R.id.yihuifang_yihuifang, "field 'yihuifangYihuifang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yihuifang_listView, "field 'yihuifangListView'");
    target.yihuifangListView = finder.castView(view, R.id.yihuifang_listView, "field 'yihuifangListView'");
    view = finder.findRequiredView(source, R.id.yihuifang_pull_layout, "field 'yihuifangPullLayout'");
    target.yihuifangPullLayout = finder.castView(view, R.id.yihuifang_pull_layout, "field 'yihuifangPullLayout'");
  }

  @Override
  public void unbind(T target) {
    target.yihuifangBackBtn = null;
    target.yihuifangYihuifang = null;
    target.yihuifangListView = null;
    target.yihuifangPullLayout = null;
  }
}
