/*
 * Connects the back button, list view and pull layout of HuanZheTiWenFragmwnt to the views of an
 * inflated layout, with each lookup required by id. bind gives the back button a debouncing click
 * listener that calls the target's argument-free onClick, and unbind sets the three fields back to
 * null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class HuanZheTiWenFragmwnt$$ViewBinder<T extends HuanZheTiWenFragmwnt> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EnuresisEquiry_back_btn, "field 'EnuresisEquiryBackBtn' and method 'onClick'");
    target.EnuresisEquiryBackBtn = finder.castView(view, R.id.EnuresisEquiry_back_btn, "field 'EnuresisEquiryBackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is dropped because this onClick takes no argument.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.enuresis_equiry_listview1, "field 'enuresisEquiryListview1'");
    target.enuresisEquiryListview1 = finder.castView(view, R.id.enuresis_equiry_listview1, "field 'enuresisEquiryListview1'");
    view = finder.findRequiredView(source, R.id.niaochuangwenda_pull_layout, "field 'niaochuangwendaPullLayout'");
    target.niaochuangwendaPullLayout = finder.castView(view, R.id.niaochuangwenda_pull_layout, "field 'niaochuangwendaPullLayout'");
  }

  /**
   * Only the fields are cleared; the listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.EnuresisEquiryBackBtn = null;
    target.enuresisEquiryListview1 = null;
    target.niaochuangwendaPullLayout = null;
  }
}
