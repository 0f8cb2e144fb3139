/*
 * Connects a YeJianJiLuPaiNiaoFragment to its layout. bind finds six required views by id and
 * casts each into its field, and unbind sets the same six fields back to null. Only the month
 * selector gets a click listener.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianJiLuPaiNiaoFragment$$ViewBinder<T extends YeJianJiLuPaiNiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yejian_painiao_riqi_xuanze, "field 'yejianPainiaoRiqiXuanze' and method 'onClick'");
    target.yejianPainiaoRiqiXuanze = finder.castView(view, R.id.yejian_painiao_riqi_xuanze, "field 'yejianPainiaoRiqiXuanze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick takes no arguments, so the clicked view is dropped; the selector
        // is the only view routed here.
        target.onClick();
      }
    });
    // The chart and the four figure texts are bound without listeners; setPangGuang fills the
    // figure texts.
    view = finder.findRequiredView(source, R.id.yejian_painiao_chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.yejian_painiao_chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.yjjl_zdnl_1, "field 'yjjlZdnl1'");
    target.yjjlZdnl1 = finder.castView(view, R.id.yjjl_zdnl_1, "field 'yjjlZdnl1'");
    view = finder.findRequiredView(source, R.id.yejian_zuidaniaoliang_cankao_tv, "field 'yejianZuidaniaoliangCankaoTv'");
    target.yejianZuidaniaoliangCankaoTv = finder.castView(view, R.id.yejian_zuidaniaoliang_cankao_tv, "field 'yejianZuidaniaoliangCankaoTv'");
    view = finder.findRequiredView(source, R.id.yjjl_yjpgrl_1, "field 'yjjlYjpgrl1'");
    target.yjjlYjpgrl1 = finder.castView(view, R.id.yjjl_yjpgrl_1, "field 'yjjlYjpgrl1'");
    view = finder.findRequiredView(source, R.id.yejian_pangguang_nianling_tv, "field 'yejianPangguangNianlingTv'");
    target.yejianPangguangNianlingTv = finder.castView(view, R.id.yejian_pangguang_nianling_tv, "field 'yejianPangguangNianlingTv'");
  }

  @Override
  public void unbind(T target) {
    // These fields are cleared through ButterKnife.unbind in onDestroyView; after that the
    // fragment's reply handlers return on getView() == null instead of touching them.
    target.yejianPainiaoRiqiXuanze = null;
    target.mChart = null;
    target.yjjlZdnl1 = null;
    target.yejianZuidaniaoliangCankaoTv = null;
    target.yjjlYjpgrl1 = null;
    target.yejianPangguangNianlingTv = null;
  }
}
