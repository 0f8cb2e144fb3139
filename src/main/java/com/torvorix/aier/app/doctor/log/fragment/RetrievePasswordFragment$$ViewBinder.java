/*
 * Connects RetrievePasswordFragment's five view fields to its layout for Butter Knife. bind finds
 * each required id in source and casts it into its field, and gives the back, code and next
 * buttons a debouncing listener that calls target.onClick; unbind nulls all five. A missing id
 * makes bind throw with the quoted description.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.TimeButton;

public class RetrievePasswordFragment$$ViewBinder<T extends RetrievePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.retrieve_back_btn, "field 'retrieveBackBtn' and method 'onClick'");
    target.retrieveBackBtn = finder.castView(view, R.id.retrieve_back_btn, "field 'retrieveBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_phone_number, "field 'retrievePhoneNumber'");
    target.retrievePhoneNumber = finder.castView(view, R.id.retrieve_phone_number, "field 'retrievePhoneNumber'");
    // The countdown button is both stored and clickable; like the other listeners, its listener
    // passes the view so that onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.retrieve_timebutton, "field 'retrieveTimebutton' and method 'onClick'");
    target.retrieveTimebutton = finder.castView(view, R.id.retrieve_timebutton, "field 'retrieveTimebutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.retrieve_verification_edit, "field 'retrieveVerificationEdit'");
    target.retrieveVerificationEdit = finder.castView(view, R.id.retrieve_verification_edit, "field 'retrieveVerificationEdit'");
    view = finder.findRequiredView(source, R.id.retrieve_next_btn, "field 'retrieveNextBtn' and method 'onClick'");
    target.retrieveNextBtn = finder.castView(view, R.id.retrieve_next_btn, "field 'retrieveNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * ButterKnife.unbind reaches this from onDestroyView, and any field read after it is null.
   */
  @Override public void unbind(T target) {
    target.retrieveBackBtn = null;
    target.retrievePhoneNumber = null;
    target.retrieveTimebutton = null;
    target.retrieveVerificationEdit = null;
    target.retrieveNextBtn = null;
  }
}
