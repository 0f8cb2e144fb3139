/*
 * Binds the fragment's four views from its layout by id. findRequiredView stops binding when an id
 * is missing, and castView gives the view the field's type. The back button and the share button
 * both send clicks to the fragment's single onClick, which tells them apart by view id. unbind
 * clears the same four fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class HomeWebViewFragment$$ViewBinder<T extends HomeWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onClick'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jkkp_fenxiang, "field 'jkkpFenxiang' and method 'onClick'");
    target.jkkpFenxiang = finder.castView(view, R.id.jkkp_fenxiang, "field 'jkkpFenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
    target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView, so the fields are null once the
   * view is gone.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.jkkpFenxiang = null;
    target.webview = null;
    target.headerTextview = null;
  }
}
