/*
 * Looks up FindPasswordFragment's four views by id in the source, assigns them to its fields and
 * connects the find_done button to target.onClick(). unbind clears the same four fields, so the
 * fragment keeps no views after teardown.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class FindPasswordFragment$$ViewBinder<T extends FindPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the last string names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.find_back_btn, "field 'findBackBtn'");
        target.findBackBtn = finder.castView(view, R.id.find_back_btn, "field 'findBackBtn'");
        view = finder.findRequiredView(source, R.id.find_phone_number, "field 'findNewPasswordEdit'");
        target.findNewPasswordEdit = finder.castView(view, R.id.find_phone_number, "field 'findNewPasswordEdit'");
        view = finder.findRequiredView(source, R.id.find_verification_edit, "field 'findRepeatPasswordEdit'");
        target.findRepeatPasswordEdit = finder.castView(view, R.id.find_verification_edit, "field 'findRepeatPasswordEdit'");
        view = finder.findRequiredView(source, R.id.find_done, "field 'findDone' and method 'onClick'");
        target.findDone = finder.castView(view, R.id.find_done, "field 'findDone'");
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled, so a fast double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind() set.
        target.findBackBtn = null;
        target.findNewPasswordEdit = null;
        target.findRepeatPasswordEdit = null;
        target.findDone = null;
    }
}
