/*
 * Binds the notification-detail fragment's back button and five text views to its fields, and
 * sends back-button taps to the fragment's onClick. unbind nulls the same six fields, so bind has
 * to run against an inflated layout before any of them are used.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class TongZhiXiaoXiXiangQingFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.TongZhiXiaoXiXiangQingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from source, so a
    // layout without the button stops binding at this point.
    view = finder.findRequiredView(source, R.id.wodetongzhi_xiangxineirong_back_btn, "field 'wodetongzhiXiangxineirongBackBtn' and method 'onClick'");
    target.wodetongzhiXiangxineirongBackBtn = finder.castView(view, R.id.wodetongzhi_xiangxineirong_back_btn, "field 'wodetongzhiXiangxineirongBackBtn'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // trigger a single back navigation.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // Each remaining field uses the same find-then-cast pair, and castView casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.xiaoxileixings, "field 'xiaoxileixings'");
    target.xiaoxileixings = finder.castView(view, R.id.xiaoxileixings, "field 'xiaoxileixings'");
    view = finder.findRequiredView(source, R.id.xiaoxileixing_s1, "field 'xiaoxileixingS1'");
    target.xiaoxileixingS1 = finder.castView(view, R.id.xiaoxileixing_s1, "field 'xiaoxileixingS1'");
    view = finder.findRequiredView(source, R.id.xiaoxi_xiangqing_shijain, "field 'xiaoxiXiangqingShijain'");
    target.xiaoxiXiangqingShijain = finder.castView(view, R.id.xiaoxi_xiangqing_shijain, "field 'xiaoxiXiangqingShijain'");
    view = finder.findRequiredView(source, R.id.xiangxi_tongzhineirong, "field 'xiangxiTongzhineirong'");
    target.xiangxiTongzhineirong = finder.castView(view, R.id.xiangxi_tongzhineirong, "field 'xiangxiTongzhineirong'");
    view = finder.findRequiredView(source, R.id.xiangxi_tongzhi_title, "field 'xiangxiTongzhiTitle'");
    target.xiangxiTongzhiTitle = finder.castView(view, R.id.xiangxi_tongzhi_title, "field 'xiangxiTongzhiTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field that bind set lets the old view tree be collected while the fragment
    // instance lives on.
    target.wodetongzhiXiangxineirongBackBtn = null;
    target.xiaoxileixings = null;
    target.xiaoxileixingS1 = null;
    target.xiaoxiXiangqingShijain = null;
    target.xiangxiTongzhineirong = null;
    target.xiangxiTongzhiTitle = null;
  }
}
