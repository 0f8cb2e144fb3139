/*
 * Binds HealthDetailsFragment's back button, title text, share button and WebView from the
 * inflated layout, and routes clicks on both buttons to the fragment's onClick. unbind clears
 * those fields again.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class HealthDetailsFragment$$ViewBinder<T extends HealthDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field description, when the id is absent from the
        // layout, so all four ids must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onClick'");
        target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
        target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
        view = finder.findRequiredView(source, R.id.jkkp_fenxiang, "field 'jkkpFenxiang' and method 'onClick'");
        target.jkkpFenxiang = finder.castView(view, R.id.jkkp_fenxiang, "field 'jkkpFenxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fenxiang_webview, "field 'fenxiangWebview'");
        target.fenxiangWebview = finder.castView(view, R.id.fenxiang_webview, "field 'fenxiangWebview'");
    }

    /**
     * Only the four fields are reset; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.headerBackBtn = null;
        target.headerTextview = null;
        target.jkkpFenxiang = null;
        target.fenxiangWebview = null;
    }
}
