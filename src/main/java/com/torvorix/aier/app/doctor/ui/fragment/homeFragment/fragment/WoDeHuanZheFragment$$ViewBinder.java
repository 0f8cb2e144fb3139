/*
 * Looks up the patient-list fragment's header back button, header title, list view and pull
 * layout, and assigns them to its fields. Taps on the back button go to onClick, and unbind nulls
 * all four fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class WoDeHuanZheFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.WoDeHuanZheFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because one required view feeds both,
    // and binding fails with this text when the id is missing.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onClick'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
    target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
    view = finder.findRequiredView(source, R.id.wodehuanzhe_listView, "field 'wodehuanzheListView'");
    target.wodehuanzheListView = finder.castView(view, R.id.wodehuanzhe_listView, "field 'wodehuanzheListView'");
    // castView has to yield the PullLayout type that the field declares.
    view = finder.findRequiredView(source, R.id.wodehuanzhe_pull_layout, "field 'wodehuanzhePullLayout'");
    target.wodehuanzhePullLayout = finder.castView(view, R.id.wodehuanzhe_pull_layout, "field 'wodehuanzhePullLayout'");
  }

  @Override
  public void unbind(T target) {
    // Releasing the four views lets the old layout be collected once the fragment's view is gone.
    target.headerBackBtn = null;
    target.headerTextview = null;
    target.wodehuanzheListView = null;
    target.wodehuanzhePullLayout = null;
  }
}
