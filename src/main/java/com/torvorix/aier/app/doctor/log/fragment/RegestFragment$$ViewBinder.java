/*
 * Connects RegestFragment's fields and click handling to its inflated layout for Butter Knife.
 * bind looks up each required view by id in source and casts it into the matching target field.
 * For seven of the eleven views it also attaches a debouncing listener that forwards to
 * target.onClick, and unbind sets all eleven fields back to null. bind must complete before the
 * fragment reads any field, and after unbind every field the fragment reads is null.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.TimeButton;

public class RegestFragment$$ViewBinder<T extends RegestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method if the id is absent
    // from the layout, so every id used here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.regist_back_btn, "field 'registBackBtn' and method 'onClick'");
    // castView casts to the field's declared type; because the field is written directly, it must
    // stay non-private and in this package.
    target.registBackBtn = finder.castView(view, R.id.regist_back_btn, "field 'registBackBtn'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once; onClick then tells the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_head_portrait_image, "field 'registHeadPortraitImage' and method 'onClick'");
    target.registHeadPortraitImage = finder.castView(view, R.id.regist_head_portrait_image, "field 'registHeadPortraitImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.new_regist_phone, "field 'newRegistPhone'");
    target.newRegistPhone = finder.castView(view, R.id.new_regist_phone, "field 'newRegistPhone'");
    view = finder.findRequiredView(source, R.id.new_regist_timebutton, "field 'newRegistTimebutton' and method 'onClick'");
    target.newRegistTimebutton = finder.castView(view, R.id.new_regist_timebutton, "field 'newRegistTimebutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.new_regist_verification_edit, "field 'newRegistVerificationEdit'");
    target.newRegistVerificationEdit = finder.castView(view, R.id.new_regist_verification_edit, "field 'newRegistVerificationEdit'");
    // The password field also gets a click listener, which makes it clickable, but onClick has no
    // case for its id, so the tap ends there.
    view = finder.findRequiredView(source, R.id.new_regist_password_edit, "field 'newRegistPasswordEdit' and method 'onClick'");
    target.newRegistPasswordEdit = finder.castView(view, R.id.new_regist_password_edit, "field 'newRegistPasswordEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_red_chechbox, "field 'registRedChechbox'");
    target.registRedChechbox = finder.castView(view, R.id.regist_red_chechbox, "field 'registRedChechbox'");
    view = finder.findRequiredView(source, R.id.regist_clause_tv, "field 'registClauseTv' and method 'onClick'");
    target.registClauseTv = finder.castView(view, R.id.regist_clause_tv, "field 'registClauseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.new_regist_button, "field 'newRegistButton' and method 'onClick'");
    target.newRegistButton = finder.castView(view, R.id.new_regist_button, "field 'newRegistButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.existing_login, "field 'existingLogin' and method 'onClick'");
    target.existingLogin = finder.castView(view, R.id.existing_login, "field 'existingLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The root scroll view gets no listener here; the fragment sets its own right after binding.
    view = finder.findRequiredView(source, R.id.zhuce_genbuju_id, "field 'zhuceGenbujuId'");
    target.zhuceGenbujuId = finder.castView(view, R.id.zhuce_genbuju_id, "field 'zhuceGenbujuId'");
  }

  /**
   * Clearing the references releases the fragment's hold on the destroyed view hierarchy while the
   * fragment instance itself lives on.
   */
  @Override public void unbind(T target) {
    target.registBackBtn = null;
    target.registHeadPortraitImage = null;
    target.newRegistPhone = null;
    target.newRegistTimebutton = null;
    target.newRegistVerificationEdit = null;
    target.newRegistPasswordEdit = null;
    target.registRedChechbox = null;
    target.registClauseTv = null;
    target.newRegistButton = null;
    target.existingLogin = null;
    target.zhuceGenbujuId = null;
  }
}
