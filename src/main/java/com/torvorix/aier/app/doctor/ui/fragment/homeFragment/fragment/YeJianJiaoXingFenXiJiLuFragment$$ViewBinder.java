/*
 * Connects the fragment's view fields to the views in its layout and sends clicks back to it. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. The two clickable views also get a listener that forwards to the target's onClick.
 * unbind clears the same five fields.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class YeJianJiaoXingFenXiJiLuFragment$$ViewBinder<T extends YeJianJiaoXingFenXiJiLuFragment>
        implements ButterKnife.ViewBinder<T> {
    public YeJianJiaoXingFenXiJiLuFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an exception when the id is absent, and this description string
        // names the field and method in that message.
        View view = (View)finder.findRequiredView(source, R.id.yejianjilu_jiaoxing_rixuanze, "field \'yejianjiluJiaoxingRixuanze\' and method \'onClick\'");
        target.yejianjiluJiaoxingRixuanze = (CheckedTextView)finder.castView(view, R.id.yejianjilu_jiaoxing_rixuanze, "field \'yejianjiluJiaoxingRixuanze\'");
        // The debouncing listener drops a click that arrives right after one it has just handled,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.yejian_jiaoxingjilu_linear, "field \'yejianJiaoxingjiluLinear\'");
        target.yejianJiaoxingjiluLinear = (LinearLayout)finder.castView(view, R.id.yejian_jiaoxingjilu_linear, "field \'yejianJiaoxingjiluLinear\'");
        view = (View)finder.findRequiredView(source, R.id.yejianjiaoxing_inears, "field \'yejianjiaoxingInears\' and method \'onClick\'");
        target.yejianjiaoxingInears = (LinearLayout)finder.castView(view, R.id.yejianjiaoxing_inears, "field \'yejianjiaoxingInears\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.jiaoxingcishu, "field \'jiaoxingcishu\'");
        target.jiaoxingcishu = (TextView)finder.castView(view, R.id.jiaoxingcishu, "field \'jiaoxingcishu\'");
        view = (View)finder.findRequiredView(source, R.id.qingxingcishu, "field \'qingxingcishu\'");
        target.qingxingcishu = (TextView)finder.castView(view, R.id.qingxingcishu, "field \'qingxingcishu\'");
    }

    /**
     * Nulling the fields leaves the fragment holding no references to a destroyed view tree; this
     * runs through ButterKnife.unbind in onDestroyView.
     */
    public void unbind(T target) {
        target.yejianjiluJiaoxingRixuanze = null;
        target.yejianJiaoxingjiluLinear = null;
        target.yejianjiaoxingInears = null;
        target.jiaoxingcishu = null;
        target.qingxingcishu = null;
    }
}
