/*
 * Connects a GeRenDanAnZongFragment to its inflated layout. bind finds seven required views by id,
 * casts each into the matching field and gives the six clickable ones one shared listener; unbind
 * clears the same seven fields. The fragment's onCreateView calls ButterKnife.bind, which runs
 * bind, and its onDestroyView calls ButterKnife.unbind, which runs unbind, so the fields hold
 * views only between those two calls.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class GeRenDanAnZongFragment$$ViewBinder<T extends GeRenDanAnZongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every clickable view routes to onClick(View), which switches on the id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound here must exist in fragment_ge_ren_dan_an_zong.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn' and method 'onClick'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view.setOnClickListener(listener);
    // The title text only gets a field; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.header_textview, "field 'headerTextview'");
    target.headerTextview = finder.castView(view, R.id.header_textview, "field 'headerTextview'");
    view = finder.findRequiredView(source, R.id.gerendananzong_dangan, "field 'gerendananzongDangan' and method 'onClick'");
    target.gerendananzongDangan = finder.castView(view, R.id.gerendananzong_dangan, "field 'gerendananzongDangan'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.gerendananzong_baitian, "field 'gerendananzongBaitian' and method 'onClick'");
    target.gerendananzongBaitian = finder.castView(view, R.id.gerendananzong_baitian, "field 'gerendananzongBaitian'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.gerendananzong_yejian, "field 'gerendananzongYejian' and method 'onClick'");
    target.gerendananzongYejian = finder.castView(view, R.id.gerendananzong_yejian, "field 'gerendananzongYejian'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.gerendananzong_yongyao, "field 'gerendananzongYongyao' and method 'onClick'");
    target.gerendananzongYongyao = finder.castView(view, R.id.gerendananzong_yongyao, "field 'gerendananzongYongyao'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.gerendananzong_wanchengjiuzhen, "field 'gerendananzongWanchengjiuzhen' and method 'onClick'");
    target.gerendananzongWanchengjiuzhen = finder.castView(view, R.id.gerendananzong_wanchengjiuzhen, "field 'gerendananzongWanchengjiuzhen'");
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the destroyed view tree; after this any field access would hit
    // null, so the fragment's reply handlers check getView() first.
    target.headerBackBtn = null;
    target.headerTextview = null;
    target.gerendananzongDangan = null;
    target.gerendananzongBaitian = null;
    target.gerendananzongYejian = null;
    target.gerendananzongYongyao = null;
    target.gerendananzongWanchengjiuzhen = null;
  }
}
