/*
 * Attaches the tab bar and the pager of YeJianJiLuFragment's layout to its fields in bind, and
 * clears both in unbind. Neither view gets a click listener.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class YeJianJiLuFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianJiLuFragment>
  implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.yejianjilu_tabs, "field 'yejianjiluTabs'");
    target.yejianjiluTabs = finder.castView(view, R.id.yejianjilu_tabs, "field 'yejianjiluTabs'");
    view = finder.findRequiredView(source, R.id.yejianjilufenxi_viewpage, "field 'yejianjilufenxiViewpage'");
    target.yejianjilufenxiViewpage = finder.castView(view, R.id.yejianjilufenxi_viewpage, "field 'yejianjilufenxiViewpage'");
  }

  @Override public void unbind(T target) {
    target.yejianjiluTabs = null;
    target.yejianjilufenxiViewpage = null;
  }
}
