/*
 * Connects the views of the question-detail layout to the fields of
 * NiaoChuangWenDaXiangQingFragment and routes clicks on its two buttons to the fragment's onClick.
 * bind looks up each view by resource id in the source, casts it to the field's declared type and
 * stores it on the target, so it must run before the fragment touches any of those fields. unbind
 * later sets the same thirteen fields back to null. The description string passed with each lookup
 * only names the field or method in the error raised when a view is missing or has the wrong type.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvorix.aier.app.doctor.R;

public class NiaoChuangWenDaXiangQingFragment$$ViewBinder<T extends NiaoChuangWenDaXiangQingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from the inflated layout, findRequiredView
   * throws instead of leaving the field null, so the layout must contain all thirteen ids with
   * views of matching types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.patriarch_post_back_btn, "field 'patriarchPostBackBtn' and method 'onClick'");
    target.patriarchPostBackBtn = finder.castView(view, R.id.patriarch_post_back_btn, "field 'patriarchPostBackBtn'");
    // The debouncing listener ignores clicks arriving in quick succession until its re-enable
    // step, posted to the main thread, has run, so a fast double tap calls onClick once; the
    // clicked view is passed through so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wen, "field 'wen'");
    target.wen = finder.castView(view, R.id.wen, "field 'wen'");
    view = finder.findRequiredView(source, R.id.patriarch_post_title_tv, "field 'patriarchPostTitleTv'");
    target.patriarchPostTitleTv = finder.castView(view, R.id.patriarch_post_title_tv, "field 'patriarchPostTitleTv'");
    view = finder.findRequiredView(source, R.id.patriarch_post_nickname_simpledraweeview, "field 'patriarchPostNicknameSimpledraweeview'");
    target.patriarchPostNicknameSimpledraweeview = finder.castView(view, R.id.patriarch_post_nickname_simpledraweeview, "field 'patriarchPostNicknameSimpledraweeview'");
    view = finder.findRequiredView(source, R.id.patriarch_post_nickname_tv, "field 'patriarchPostNicknameTv'");
    target.patriarchPostNicknameTv = finder.castView(view, R.id.patriarch_post_nickname_tv, "field 'patriarchPostNicknameTv'");
    view = finder.findRequiredView(source, R.id.patriarch_post_wenzimiaoshu, "field 'patriarchPostWenzimiaoshu'");
    target.patriarchPostWenzimiaoshu = finder.castView(view, R.id.patriarch_post_wenzimiaoshu, "field 'patriarchPostWenzimiaoshu'");
    view = finder.findRequiredView(source, R.id.patriarch_post_iamge_listview, "field 'patriarchPostIamgeListview'");
    target.patriarchPostIamgeListview = finder.castView(view, R.id.patriarch_post_iamge_listview, "field 'patriarchPostIamgeListview'");
    view = finder.findRequiredView(source, R.id.patriarch_post_fabu_time, "field 'patriarchPostFabuTime'");
    target.patriarchPostFabuTime = finder.castView(view, R.id.patriarch_post_fabu_time, "field 'patriarchPostFabuTime'");
    view = finder.findRequiredView(source, R.id.patriarch_post_commentnumber_tv, "field 'patriarchPostCommentnumberTv'");
    target.patriarchPostCommentnumberTv = finder.castView(view, R.id.patriarch_post_commentnumber_tv, "field 'patriarchPostCommentnumberTv'");
    view = finder.findRequiredView(source, R.id.patriarch_post_battom_listview2, "field 'patriarchPostBattomListview2'");
    target.patriarchPostBattomListview2 = finder.castView(view, R.id.patriarch_post_battom_listview2, "field 'patriarchPostBattomListview2'");
    view = finder.findRequiredView(source, R.id.patriarch_post_input_content_etv, "field 'patriarchPostInputContentEtv'");
    target.patriarchPostInputContentEtv = finder.castView(view, R.id.patriarch_post_input_content_etv, "field 'patriarchPostInputContentEtv'");
    // The send button shares the back button's onClick; the fragment picks the action from the
    // view's id.
    view = finder.findRequiredView(source, R.id.patrarch_post_dend_btn, "field 'patrarchPostDendBtn' and method 'onClick'");
    target.patrarchPostDendBtn = finder.castView(view, R.id.patrarch_post_dend_btn, "field 'patrarchPostDendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_post_linearlayout, "field 'bottomPostLinearlayout'");
    target.bottomPostLinearlayout = finder.castView(view, R.id.bottom_post_linearlayout, "field 'bottomPostLinearlayout'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.patriarchPostBackBtn = null;
    target.wen = null;
    target.patriarchPostTitleTv = null;
    target.patriarchPostNicknameSimpledraweeview = null;
    target.patriarchPostNicknameTv = null;
    target.patriarchPostWenzimiaoshu = null;
    target.patriarchPostIamgeListview = null;
    target.patriarchPostFabuTime = null;
    target.patriarchPostCommentnumberTv = null;
    target.patriarchPostBattomListview2 = null;
    target.patriarchPostInputContentEtv = null;
    target.patrarchPostDendBtn = null;
    target.bottomPostLinearlayout = null;
  }
}
