/*
 * Connects the detail fragment's layout to its fields. bind looks up each required view by id,
 * casts it into the matching field of the target, and routes the back button's clicks to
 * target.onClick. unbind clears the same five fields, so the fragment keeps no view after
 * ButterKnife.unbind.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class HuiFangXiangQingFragment$$ViewBinder<T extends HuiFangXiangQingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so if the id is absent,
    // ButterKnife's error for this required view points at both.
    view = finder.findRequiredView(source, R.id.huifangxiangqing_back_btn, "field 'huifangxiangqingBackBtn' and method 'onClick'");
    target.huifangxiangqingBackBtn = finder.castView(view, R.id.huifangxiangqing_back_btn, "field 'huifangxiangqingBackBtn'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap on back
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.huifangdexingming, "field 'huifangdexingming'");
    target.huifangdexingming = finder.castView(view, R.id.huifangdexingming, "field 'huifangdexingming'");
    view = finder.findRequiredView(source, R.id.huifangshijian, "field 'huifangshijian'");
    target.huifangshijian = finder.castView(view, R.id.huifangshijian, "field 'huifangshijian'");
    view = finder.findRequiredView(source, R.id.huifang_neirxiangqing, "field 'huifangNeirxiangqing'");
    target.huifangNeirxiangqing = finder.castView(view, R.id.huifang_neirxiangqing, "field 'huifangNeirxiangqing'");
    view = finder.findRequiredView(source, R.id.tte, "field 'tte'");
    target.tte = finder.castView(view, R.id.tte, "field 'tte'");
  }

  /**
   * Nulls exactly the fields that bind set; it runs through ButterKnife.unbind in the fragment's
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.huifangxiangqingBackBtn = null;
    target.huifangdexingming = null;
    target.huifangshijian = null;
    target.huifangNeirxiangqing = null;
    target.tte = null;
  }
}
