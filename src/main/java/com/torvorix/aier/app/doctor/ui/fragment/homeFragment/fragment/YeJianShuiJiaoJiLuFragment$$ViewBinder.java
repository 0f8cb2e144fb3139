/*
 * Connects a YeJianShuiJiaoJiLuFragment to its layout. bind finds the date selector and the chart
 * by id and casts them into fields. It gives the selector a debouncing listener that calls the
 * fragment's no-argument onClick. unbind sets both fields back to null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianShuiJiaoJiLuFragment$$ViewBinder<T extends YeJianShuiJiaoJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yj_shuijiaoshijian_riqixuanze, "field 'yjShuijiaoshijianRiqixuanze' and method 'onClick'");
    target.yjShuijiaoshijianRiqixuanze = finder.castView(view, R.id.yj_shuijiaoshijian_riqixuanze, "field 'yjShuijiaoshijianRiqixuanze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The chart is bound without a listener; if either id is missing, findRequiredView fails with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.yj_shuijiaoshijian_chart, "field 'yjShuijiaoshijianChart'");
    target.yjShuijiaoshijianChart = finder.castView(view, R.id.yj_shuijiaoshijian_chart, "field 'yjShuijiaoshijianChart'");
  }

  @Override
  public void unbind(T target) {
    target.yjShuijiaoshijianRiqixuanze = null;
    target.yjShuijiaoshijianChart = null;
  }
}
