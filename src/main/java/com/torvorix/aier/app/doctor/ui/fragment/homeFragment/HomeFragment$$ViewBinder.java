/*
 * Connects HomeFragment's layout views to its fields when bind runs, and clears those fields in
 * unbind. Each lookup uses findRequiredView, which fails when the ID is missing from the layout,
 * and then castView, which casts the view to the field's type. The four entry tabs and the more
 * link also get a listener that forwards to the fragment's single onClick, and that method
 * switches on the view ID. The banner and the list view are only assigned to fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description strings are used only in the error message when a view is missing or
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homee_fragmenttopbanner, "field 'homeeFragmenttopbanner'");
    target.homeeFragmenttopbanner = finder.castView(view, R.id.homee_fragmenttopbanner, "field 'homeeFragmenttopbanner'");
    view = finder.findRequiredView(source, R.id.daijiuzhenhuanyizhe_tv, "field 'daijiuzhenhuanyizheTv' and method 'onClick'");
    target.daijiuzhenhuanyizheTv = finder.castView(view, R.id.daijiuzhenhuanyizhe_tv, "field 'daijiuzhenhuanyizheTv'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wodehuanzhe_tv, "field 'wodehuanzheTv' and method 'onClick'");
    target.wodehuanzheTv = finder.castView(view, R.id.wodehuanzhe_tv, "field 'wodehuanzheTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chakangengduo, "field 'chakangengduo' and method 'onClick'");
    target.chakangengduo = finder.castView(view, R.id.chakangengduo, "field 'chakangengduo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.huanzhetiwen, "field 'huanzhetiwen' and method 'onClick'");
    target.huanzhetiwen = finder.castView(view, R.id.huanzhetiwen, "field 'huanzhetiwen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.huifangqu, "field 'huifangqu' and method 'onClick'");
    target.huifangqu = finder.castView(view, R.id.huifangqu, "field 'huifangqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_listview, "field 'homeListview'");
    target.homeListview = finder.castView(view, R.id.home_listview, "field 'homeListview'");
  }

  /**
   * Runs through ButterKnife.unbind from HomeFragment.onDestroyView. Nulling the fields drops the
   * fragment's references to the destroyed view tree, while the listeners set in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.homeeFragmenttopbanner = null;
    target.daijiuzhenhuanyizheTv = null;
    target.wodehuanzheTv = null;
    target.chakangengduo = null;
    target.huanzhetiwen = null;
    target.huifangqu = null;
    target.homeListview = null;
  }
}
