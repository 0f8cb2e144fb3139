/*
 * Connects the views of YeJianCanHouYinShuiFragment's layout to its fields. bind looks up three
 * views by id and stores each one on the target. It sends clicks on the date label and on the
 * relative layout to target.onClick. unbind clears the same three fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianCanHouYinShuiFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianCanHouYinShuiFragment>
  implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.wancanhouyinshi_riqixuanze, "field 'wancanhouyinshiRiqixuanze' and method 'onClick'");
    target.wancanhouyinshiRiqixuanze = finder.castView(view, R.id.wancanhouyinshi_riqixuanze, "field 'wancanhouyinshiRiqixuanze'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // fast double tap opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cahouyinshui_chart, "field 'cahouyinshuiChart'");
    target.cahouyinshuiChart = finder.castView(view, R.id.cahouyinshui_chart, "field 'cahouyinshuiChart'");
    view = finder.findRequiredView(source, R.id.cahouyinshui_re, "field 'cahouyinshuiRe' and method 'onClick'");
    target.cahouyinshuiRe = finder.castView(view, R.id.cahouyinshui_re, "field 'cahouyinshuiRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields leaves the fragment holding no references to views that are gone. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.wancanhouyinshiRiqixuanze = null;
    target.cahouyinshuiChart = null;
    target.cahouyinshuiRe = null;
  }
}
