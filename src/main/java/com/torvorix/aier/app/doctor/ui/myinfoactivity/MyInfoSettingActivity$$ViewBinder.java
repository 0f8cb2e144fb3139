/*
 * Wires MyInfoSettingActivity to its layout. bind finds seven required views by id and assigns
 * them to the matching fields. It then attaches a click listener to seven setting rows, and every
 * row calls the single onclick method, which tells them apart by view id. unbind clears the seven
 * fields.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.CircleImageView;

public class MyInfoSettingActivity$$ViewBinder<T extends MyInfoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description if
    // the id is not in source, and castView does the same if the view is not of the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
    target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_hospital_local, "field 'tv_hospital_local'");
    target.tv_hospital_local = finder.castView(view, R.id.tv_hospital_local, "field 'tv_hospital_local'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.fragment_about_me_icon, "field 'fragment_about_me_icon'");
    target.fragment_about_me_icon = finder.castView(view, R.id.fragment_about_me_icon, "field 'fragment_about_me_icon'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
    target.rl_main = finder.castView(view, R.id.rl_main, "field 'rl_main'");
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // has run, so a quick double tap on a row is handled only once.
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_avater, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_nickname, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_password, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_hosipital_local, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_class, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_call, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_myinfo_setting_logout, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the row listeners set in bind keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.headerTextview = null;
    target.tv_nickname = null;
    target.tv_hospital_local = null;
    target.tv_class = null;
    target.tv_call = null;
    target.fragment_about_me_icon = null;
    target.rl_main = null;
  }
}
