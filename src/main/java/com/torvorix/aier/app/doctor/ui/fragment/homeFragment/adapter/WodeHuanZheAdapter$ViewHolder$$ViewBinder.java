package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class WodeHuanZheAdapter$ViewHolder$$ViewBinder<T extends WodeHuanZheAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.huanzhe_item_name, "field 'huanzheItemName'");
    target.huanzheItemName = finder.castView(view, R.id.huanzhe_item_name, "field 'huanzheItemName'");
    view = finder.findRequiredView(source, R.id.huanzhe_item_xingbie, "field 'huanzheItemXingbie'");
    target.huanzheItemXingbie = finder.castView(view, R.id.huanzhe_item_xingbie, "field 'huanzheItemXingbie'");
    view = finder.findRequiredView(source, R.id.huanzhe_item_time, "field 'huanzheItemTime'");
    target.huanzheItemTime = finder.castView(view, R.id.huanzhe_item_time, "field 'huanzheItemTime'");
  }

  @Override public void unbind(T target) {
    target.huanzheItemName = null;
    target.huanzheItemXingbie = null;
    target.huanzheItemTime = null;
  }
}
