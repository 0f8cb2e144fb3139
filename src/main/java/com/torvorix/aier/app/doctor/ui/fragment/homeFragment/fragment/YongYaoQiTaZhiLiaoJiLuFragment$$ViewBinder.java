/*
 * Connects the views of a YongYaoQiTaZhiLiaoJiLuFragment layout to its fields and its click
 * handler. bind looks up each view by id, and findRequiredView throws if an id is missing from the
 * source. It then casts each view to its field type. unbind clears the same three fields, so the
 * fragment holds no views once its layout is gone.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YongYaoQiTaZhiLiaoJiLuFragment$$ViewBinder<T extends YongYaoQiTaZhiLiaoJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zuoce_biaotou, "field 'zuoceBiaotou'");
    target.zuoceBiaotou = finder.castView(view, R.id.zuoce_biaotou, "field 'zuoceBiaotou'");
    view = finder.findRequiredView(source, R.id.youceshuju, "field 'youceshuju'");
    target.youceshuju = finder.castView(view, R.id.youceshuju, "field 'youceshuju'");
    view = finder.findRequiredView(source, R.id.yongyao_qitazhiliaohuizong_riqixuanze, "field 'yongyaoQitazhiliaohuizongRiqixuanze' and method 'onClick'");
    target.yongyaoQitazhiliaohuizongRiqixuanze = finder.castView(view, R.id.yongyao_qitazhiliaohuizong_riqixuanze, "field 'yongyaoQitazhiliaohuizongRiqixuanze'");
    // A DebouncingOnClickListener drops further clicks that come in the same burst, so a fast
    // double tap opens the month popup only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.zuoceBiaotou = null;
    target.youceshuju = null;
    target.yongyaoQitazhiliaohuizongRiqixuanze = null;
  }
}
