/*
 * Connects FaBuHuiFangNeiRongFragment's annotated fields to views found under a given source. bind
 * looks up the back button, the text box and the submit button by id and stores each in the
 * target. It routes both buttons' clicks to the target's onClick(View). unbind clears the three
 * fields again.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class FaBuHuiFangNeiRongFragment$$ViewBinder<T extends FaBuHuiFangNeiRongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error ButterKnife raises when the id is absent from
    // the layout, and a missing required view stops binding.
    view = finder.findRequiredView(source, R.id.post_changjian_back_btn, "field 'postChangjianBackBtn' and method 'onClick'");
    target.postChangjianBackBtn = finder.castView(view, R.id.post_changjian_back_btn, "field 'postChangjianBackBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_changjianwenti_contents, "field 'postChangjianwentiContents'");
    target.postChangjianwentiContents = finder.castView(view, R.id.post_changjianwenti_contents, "field 'postChangjianwentiContents'");
    view = finder.findRequiredView(source, R.id.post_changjian_submit, "field 'postChangjianSubmit' and method 'onClick'");
    target.postChangjianSubmit = finder.castView(view, R.id.post_changjian_submit, "field 'postChangjianSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.postChangjianBackBtn = null;
    target.postChangjianwentiContents = null;
    target.postChangjianSubmit = null;
  }
}
