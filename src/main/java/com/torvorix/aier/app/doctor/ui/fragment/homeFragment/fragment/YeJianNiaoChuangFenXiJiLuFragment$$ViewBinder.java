/*
 * Wires nine views of the fragment's layout to its fields and sends taps on two of them to its
 * onClick. bind looks each id up in source, casts the view to the field's type, stores it on the
 * target and attaches the click listeners as it goes. unbind sets the same nine fields back to
 * null, so the fragment keeps no references to views that are gone. bind must run after the layout
 * is inflated and before any of these fields is used.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianNiaoChuangFenXiJiLuFragment$$ViewBinder<T extends com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YeJianNiaoChuangFenXiJiLuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming this field and method if the layout lacks the
    // id, so a removed or renamed view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.yejianjilu_niaochuang_rixuanze, "field 'yejianjiluNiaochuangRixuanze' and method 'onClick'");
    target.yejianjiluNiaochuangRixuanze = finder.castView(view, R.id.yejianjilu_niaochuang_rixuanze, "field 'yejianjiluNiaochuangRixuanze'");
    // Repeat taps that arrive before the debouncing listener re-enables itself on the main thread
    // are dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bryjx_tv, "field 'bryjxTv'");
    target.bryjxTv = finder.castView(view, R.id.bryjx_tv, "field 'bryjxTv'");
    view = finder.findRequiredView(source, R.id.paibian, "field 'paibian'");
    target.paibian = finder.castView(view, R.id.paibian, "field 'paibian'");
    view = finder.findRequiredView(source, R.id.wupaibian_biaozhi, "field 'wupaibianBiaozhi'");
    target.wupaibianBiaozhi = finder.castView(view, R.id.wupaibian_biaozhi, "field 'wupaibianBiaozhi'");
    view = finder.findRequiredView(source, R.id.wupaibian, "field 'wupaibian'");
    target.wupaibian = finder.castView(view, R.id.wupaibian, "field 'wupaibian'");
    view = finder.findRequiredView(source, R.id.yejian_niaochuangjilu_linear, "field 'yejianNiaochuangjiluLinear'");
    target.yejianNiaochuangjiluLinear = finder.castView(view, R.id.yejian_niaochuangjilu_linear, "field 'yejianNiaochuangjiluLinear'");
    view = finder.findRequiredView(source, R.id.yejian_niaochuang_inears, "field 'yejianNiaochuangInears' and method 'onClick'");
    target.yejianNiaochuangInears = finder.castView(view, R.id.yejian_niaochuang_inears, "field 'yejianNiaochuangInears'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.niaochuangcishu, "field 'niaochuangcishu'");
    target.niaochuangcishu = finder.castView(view, R.id.niaochuangcishu, "field 'niaochuangcishu'");
    view = finder.findRequiredView(source, R.id.niaocpinlv, "field 'niaocpinlv'");
    target.niaocpinlv = finder.castView(view, R.id.niaocpinlv, "field 'niaocpinlv'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields stay null until the next bind.
    target.yejianjiluNiaochuangRixuanze = null;
    target.bryjxTv = null;
    target.paibian = null;
    target.wupaibianBiaozhi = null;
    target.wupaibian = null;
    target.yejianNiaochuangjiluLinear = null;
    target.yejianNiaochuangInears = null;
    target.niaochuangcishu = null;
    target.niaocpinlv = null;
  }
}
