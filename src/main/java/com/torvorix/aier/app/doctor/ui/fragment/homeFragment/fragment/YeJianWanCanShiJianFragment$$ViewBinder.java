/*
 * Attaches three views from the fragment's layout to its fields. The date text and the outer
 * layout also get a debouncing click listener that calls target.onClick; the chart is only
 * assigned. bind must run before the fragment uses these fields, and unbind sets all three back to
 * null once the fragment's view is torn down.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianWanCanShiJianFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianWanCanShiJianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated layout lacks this id; the description text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.yj_wancanshijian_riqixuanze, "field 'yjWancanshijianRiqixuanze' and method 'onClick'");
    target.yjWancanshijianRiqixuanze = finder.castView(view, R.id.yj_wancanshijian_riqixuanze, "field 'yjWancanshijianRiqixuanze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yj_wancanshijian_chart, "field 'yjWancanshijianChart'");
    target.yjWancanshijianChart = finder.castView(view, R.id.yj_wancanshijian_chart, "field 'yjWancanshijianChart'");
    view = finder.findRequiredView(source, R.id.yejianwancanshijian, "field 'yejianwancanshijian' and method 'onClick'");
    target.yejianwancanshijian = finder.castView(view, R.id.yejianwancanshijian, "field 'yejianwancanshijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.yjWancanshijianRiqixuanze = null;
    target.yjWancanshijianChart = null;
    target.yejianwancanshijian = null;
  }
}
