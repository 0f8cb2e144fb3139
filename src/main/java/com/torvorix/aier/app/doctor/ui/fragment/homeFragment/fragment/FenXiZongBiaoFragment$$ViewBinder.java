/*
 * Connects FenXiZongBiaoFragment's fields to views under a given source. bind finds the back
 * button and the horizontal list by id and wires the button's debounced click to the target's
 * no-argument onClick(). unbind clears both fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.widget.HorizontalListView;

public class FenXiZongBiaoFragment$$ViewBinder<T extends FenXiZongBiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fenxizongbiao_back_btn, "field 'fenxizongbiaoBackBtn' and method 'onClick'");
    target.fenxizongbiaoBackBtn = finder.castView(view, R.id.fenxizongbiao_back_btn, "field 'fenxizongbiaoBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list gets no listener here and only its field is set; a missing h_listview id stops
    // binding just as a missing button would.
    view = finder.findRequiredView(source, R.id.h_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.h_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.fenxizongbiaoBackBtn = null;
    target.listView = null;
  }
}
