/*
 * Binds the fragment's month picker and line chart, and sends clicks on the picker to onClick.
 * unbind drops both references so the destroyed view can be freed.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class BaiTianJiLuQiChuangShiJianFragment$$ViewBinder<T extends BaiTianJiLuQiChuangShiJianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener. The message names both, so a
    // missing id reports the field and the method together.
    view = finder.findRequiredView(source, R.id.baitian_qichuangshijian_riqixuanze, "field 'baitianQichuangshijianRiqixuanze' and method 'onClick'");
    target.baitianQichuangshijianRiqixuanze = finder.castView(view, R.id.baitian_qichuangshijian_riqixuanze, "field 'baitianQichuangshijianRiqixuanze'");
    // DebouncingOnClickListener ignores any click that comes before the main thread has run again
    // after the first one. A quick double tap therefore opens the month popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.baitian_qichuangshijian_chart, "field 'baitianQichuangshijianChart'");
    target.baitianQichuangshijianChart = finder.castView(view, R.id.baitian_qichuangshijian_chart, "field 'baitianQichuangshijianChart'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the view.
    target.baitianQichuangshijianRiqixuanze = null;
    target.baitianQichuangshijianChart = null;
  }
}
