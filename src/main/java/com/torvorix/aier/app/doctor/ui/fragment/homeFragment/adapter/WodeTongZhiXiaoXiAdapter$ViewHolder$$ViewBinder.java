package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;

public class WodeTongZhiXiaoXiAdapter$ViewHolder$$ViewBinder<T extends WodeTongZhiXiaoXiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tongzhi_item_title, "field 'tongzhiItemTitle'");
    target.tongzhiItemTitle = finder.castView(view, R.id.tongzhi_item_title, "field 'tongzhiItemTitle'");
    view = finder.findRequiredView(source, R.id.tongzhi_item_time, "field 'tongzhiItemTime'");
    target.tongzhiItemTime = finder.castView(view, R.id.tongzhi_item_time, "field 'tongzhiItemTime'");
  }

  @Override public void unbind(T target) {
    target.tongzhiItemTitle = null;
    target.tongzhiItemTime = null;
  }
}
