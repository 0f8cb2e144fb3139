/*
 * Connects the chart and month picker of a YongYaoQuAnJiaYaSuJiLuFragment layout to its fields and
 * click handler. findRequiredView throws when either id is absent from the source. The picker's
 * debounced listener forwards clicks to onClick. unbind nulls both fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YongYaoQuAnJiaYaSuJiLuFragment$$ViewBinder<T extends YongYaoQuAnJiaYaSuJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yongyao_quanjiayasu_riqixuanze, "field 'yongyaoQuanjiayasuRiqixuanze' and method 'onClick'");
    target.yongyaoQuanjiayasuRiqixuanze = finder.castView(view, R.id.yongyao_quanjiayasu_riqixuanze, "field 'yongyaoQuanjiayasuRiqixuanze'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.yongyao_quanjiayasu_chart, "field 'yongyaoQuanjiayasuChart'");
    target.yongyaoQuanjiayasuChart = finder.castView(view, R.id.yongyao_quanjiayasu_chart, "field 'yongyaoQuanjiayasuChart'");
  }

  /**
   * Clears both fields, so later code must not touch the chart or picker until bind runs again.
   */
  @Override public void unbind(T target) {
    target.yongyaoQuanjiayasuRiqixuanze = null;
    target.yongyaoQuanjiayasuChart = null;
  }
}
