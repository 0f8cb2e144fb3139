/*
 * Connects the contact fragment's layout to its six fields. The back button, the file-picking area
 * and the submit button each get a debouncing listener that calls the same target.onClick(View),
 * which tells them apart by id. The description text and the grid view are bound without
 * listeners. unbind clears all six fields when the fragment's view is torn down.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class LianXiGuanLiYuanFragment$$ViewBinder<T extends LianXiGuanLiYuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the click method, so if the id is absent, the error for
    // this required view points at both.
    view = finder.findRequiredView(source, R.id.lianxiguanliyuan_back_btn, "field 'lianxiguanliyuanBackBtn' and method 'onClick'");
    target.lianxiguanliyuanBackBtn = finder.castView(view, R.id.lianxiguanliyuan_back_btn, "field 'lianxiguanliyuanBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's switch on its id chooses between going
        // back, picking a file and submitting.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lianxiguanliyuan_contents, "field 'lianxiguanliyuanContents'");
    target.lianxiguanliyuanContents = finder.castView(view, R.id.lianxiguanliyuan_contents, "field 'lianxiguanliyuanContents'");
    // This view is bound as a RelativeLayout, and the whole area acts as the button for choosing a
    // file.
    view = finder.findRequiredView(source, R.id.lianxiguanliyuan_xuanzewenjian, "field 'lianxiguanliyuanXuanzewenjian' and method 'onClick'");
    target.lianxiguanliyuanXuanzewenjian = finder.castView(view, R.id.lianxiguanliyuan_xuanzewenjian, "field 'lianxiguanliyuanXuanzewenjian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lianxiguanyuan_submit, "field 'lianxiguanyuanSubmit' and method 'onClick'");
    target.lianxiguanyuanSubmit = finder.castView(view, R.id.lianxiguanyuan_submit, "field 'lianxiguanyuanSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenjianmingcheng, "field 'wenjianmingcheng'");
    target.wenjianmingcheng = finder.castView(view, R.id.wenjianmingcheng, "field 'wenjianmingcheng'");
    // The grid that shows the picked files; the fragment sets its adapter after the first file is
    // chosen.
    view = finder.findRequiredView(source, R.id.lianxiguanliyuan_gridview_iamage, "field 'lianxiguanliyuanGridviewIamage'");
    target.lianxiguanliyuanGridviewIamage = finder.castView(view, R.id.lianxiguanliyuan_gridview_iamage, "field 'lianxiguanliyuanGridviewIamage'");
  }

  /**
   * Nulls the same six fields that bind set, through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.lianxiguanliyuanBackBtn = null;
    target.lianxiguanliyuanContents = null;
    target.lianxiguanliyuanXuanzewenjian = null;
    target.lianxiguanyuanSubmit = null;
    target.wenjianmingcheng = null;
    target.lianxiguanliyuanGridviewIamage = null;
  }
}
