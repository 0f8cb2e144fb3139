/*
 * Connects the back button and list view of the questionnaire-result layout to
 * ShouZhenWenJuanJieGuoFragment and sends back-button clicks to its no-argument onClick. bind
 * throws if either id is missing or has the wrong type, and unbind clears both fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class ShouZhenWenJuanJieGuoFragment$$ViewBinder<T extends ShouZhenWenJuanJieGuoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shouzhenjieguo_back_btn, "field 'shouzhenjieguoBackBtn' and method 'onClick'");
    target.shouzhenjieguoBackBtn = finder.castView(view, R.id.shouzhenjieguo_back_btn, "field 'shouzhenjieguoBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is not passed on because the target's onClick takes no argument; the
        // debouncing listener drops rapid repeat taps.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.shouzhenjieguo_listview, "field 'shouzhenjieguoListview'");
    target.shouzhenjieguoListview = finder.castView(view, R.id.shouzhenjieguo_listview, "field 'shouzhenjieguoListview'");
  }

  @Override public void unbind(T target) {
    target.shouzhenjieguoBackBtn = null;
    target.shouzhenjieguoListview = null;
  }
}
