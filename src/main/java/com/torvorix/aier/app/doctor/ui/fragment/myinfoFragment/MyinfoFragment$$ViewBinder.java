/*
 * Copies the five ButterKnife-bound views of a MyinfoFragment out of its inflated layout into the
 * fragment's fields, and clears them again. bind must run before the fragment touches any of those
 * fields, and unbind leaves them null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class MyinfoFragment$$ViewBinder<T extends MyinfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the field's declared type; a missing id or
   * a wrong view type stops binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
    target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
    view = finder.findRequiredView(source, R.id.fragment_aboutus_tv, "field 'aboutusTV'");
    target.aboutusTV = finder.castView(view, R.id.fragment_aboutus_tv, "field 'aboutusTV'");
    view = finder.findRequiredView(source, R.id.fragment_setting_tv, "field 'fragment_setting_tv'");
    target.fragment_setting_tv = finder.castView(view, R.id.fragment_setting_tv, "field 'fragment_setting_tv'");
    view = finder.findRequiredView(source, R.id.fragment_about_me_icon, "field 'fragment_about_me_icon'");
    target.fragment_about_me_icon = finder.castView(view, R.id.fragment_about_me_icon, "field 'fragment_about_me_icon'");
    view = finder.findRequiredView(source, R.id.fragment_about_me_nikename, "field 'fragment_about_me_nikename'");
    target.fragment_about_me_nikename = finder.castView(view, R.id.fragment_about_me_nikename, "field 'fragment_about_me_nikename'");
  }

  /**
   * Drops the references so the fragment no longer holds its old views.
   */
  @Override public void unbind(T target) {
    target.headerTextview = null;
    target.aboutusTV = null;
    target.fragment_setting_tv = null;
    target.fragment_about_me_icon = null;
    target.fragment_about_me_nikename = null;
  }
}
