/*
 * Fills the name, time and content TextViews of a LiShiHuiFangAdapter.ViewHolder from a
 * lishi_huifang_item row, and clears them in unbind.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class LiShiHuiFangAdapter$ViewHolder$$ViewBinder<T extends LiShiHuiFangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row has no such id. castView then casts the view to the
    // field's declared TextView type and names the field if the cast fails.
    view = finder.findRequiredView(source, R.id.huifang_item_name, "field 'huifangItemName'");
    target.huifangItemName = finder.castView(view, R.id.huifang_item_name, "field 'huifangItemName'");
    view = finder.findRequiredView(source, R.id.huifang_item_time, "field 'huifangItemTime'");
    target.huifangItemTime = finder.castView(view, R.id.huifang_item_time, "field 'huifangItemTime'");
    view = finder.findRequiredView(source, R.id.huifang_item_content, "field 'huifangItemContent'");
    target.huifangItemContent = finder.castView(view, R.id.huifang_item_content, "field 'huifangItemContent'");
  }

  /**
   * After this the holder has no views left, so filling a row through it would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.huifangItemName = null;
    target.huifangItemTime = null;
    target.huifangItemContent = null;
  }
}
