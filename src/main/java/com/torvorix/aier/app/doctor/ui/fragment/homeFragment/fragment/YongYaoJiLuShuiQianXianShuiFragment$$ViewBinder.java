/*
 * Finds the month label and the calendar container in YongYaoJiLuShuiQianXianShuiFragment's
 * layout, puts them in its fields and routes taps on the label to onClick; unbind clears both
 * fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YongYaoJiLuShuiQianXianShuiFragment$$ViewBinder<T extends YongYaoJiLuShuiQianXianShuiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming the field and method in its message, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.yongyao_shuiqianxianshui_riqixuanze, "field 'yongyaoShuiqianxianshuiRiqixuanze' and method 'onClick'");
    target.yongyaoShuiqianxianshuiRiqixuanze = finder.castView(view, R.id.yongyao_shuiqianxianshui_riqixuanze, "field 'yongyaoShuiqianxianshuiRiqixuanze'");
    // Debounced, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.yongyao_shuiqianxianshui_linear, "field 'yongyaoShuiqianxianshuiLinear'");
    target.yongyaoShuiqianxianshuiLinear = finder.castView(view, R.id.yongyao_shuiqianxianshui_linear, "field 'yongyaoShuiqianxianshuiLinear'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment no longer holds the views.
    target.yongyaoShuiqianxianshuiLinear = null;
    target.yongyaoShuiqianxianshuiRiqixuanze = null;
  }
}
