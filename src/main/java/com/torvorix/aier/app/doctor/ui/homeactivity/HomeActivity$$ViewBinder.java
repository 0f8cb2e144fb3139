/*
 * Connects HomeActivity's three bottom-bar CheckedTextView fields to their views in the given
 * source. bind looks each one up by id and assigns it, and unbind sets all three back to null. The
 * quoted field names only describe a view that is missing or of the wrong type.
 */
package com.torvorix.aier.app.doctor.ui.homeactivity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_home_home, "field 'btnHomeHome'");
    target.btnHomeHome = finder.castView(view, R.id.btn_home_home, "field 'btnHomeHome'");
    view = finder.findRequiredView(source, R.id.btn_home_yuedu, "field 'btnHomeYuedu'");
    target.btnHomeYuedu = finder.castView(view, R.id.btn_home_yuedu, "field 'btnHomeYuedu'");
    view = finder.findRequiredView(source, R.id.btn_home_myinfo, "field 'btnHomeMyinfo'");
    target.btnHomeMyinfo = finder.castView(view, R.id.btn_home_myinfo, "field 'btnHomeMyinfo'");
  }

  @Override public void unbind(T target) {
    target.btnHomeHome = null;
    target.btnHomeYuedu = null;
    target.btnHomeMyinfo = null;
  }
}
