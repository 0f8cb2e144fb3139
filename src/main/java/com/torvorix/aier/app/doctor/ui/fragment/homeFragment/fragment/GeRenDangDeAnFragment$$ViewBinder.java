/*
 * Connects the fields of GeRenDangDeAnFragment to the views of an inflated layout and later
 * releases them. bind looks up each of the fifteen views by resource id inside source through the
 * Finder, casts it to the field's declared type and stores it on the target. For the two clickable
 * rows it also attaches a listener that forwards clicks to the target's onClick. unbind sets the
 * same fifteen fields back to null, so the fragment may read them only between the two calls.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torvorix.aier.app.doctor.R;

public class GeRenDangDeAnFragment$$ViewBinder<T extends GeRenDangDeAnFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, findRequiredView fails, and
   * the quoted text names the field in that error. The one local view variable is reused for each
   * lookup, so each listener is attached right after its own lookup, before the next one
   * overwrites the variable.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gerendangan_xingming_s, "field 'gerendanganXingmingS'");
    target.gerendanganXingmingS = finder.castView(view, R.id.gerendangan_xingming_s, "field 'gerendanganXingmingS'");
    view = finder.findRequiredView(source, R.id.gerendangan_xingbie_tv_s, "field 'gerendanganXingbieTvS'");
    target.gerendanganXingbieTvS = finder.castView(view, R.id.gerendangan_xingbie_tv_s, "field 'gerendanganXingbieTvS'");
    view = finder.findRequiredView(source, R.id.gerendangan_shengao_tv_s, "field 'gerendanganShengaoTvS'");
    target.gerendanganShengaoTvS = finder.castView(view, R.id.gerendangan_shengao_tv_s, "field 'gerendanganShengaoTvS'");
    view = finder.findRequiredView(source, R.id.gerendangan_tizhong_tv_s, "field 'gerendanganTizhongTvS'");
    target.gerendanganTizhongTvS = finder.castView(view, R.id.gerendangan_tizhong_tv_s, "field 'gerendanganTizhongTvS'");
    view = finder.findRequiredView(source, R.id.gerendangan_shengri_tv_s, "field 'gerendanganShengriTvS'");
    target.gerendanganShengriTvS = finder.castView(view, R.id.gerendangan_shengri_tv_s, "field 'gerendanganShengriTvS'");
    // The description also names onClick because this view both fills a field and receives the
    // click listener set just below.
    view = finder.findRequiredView(source, R.id.gerendangan_wenjuan_s, "field 'gerendanganWenjuanS' and method 'onClick'");
    target.gerendanganWenjuanS = finder.castView(view, R.id.gerendangan_wenjuan_s, "field 'gerendanganWenjuanS'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap opens the next page only once. doClick forwards the tapped view so that onClick can
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pangguang_tv_s, "field 'pangguangTvS'");
    target.pangguangTvS = finder.castView(view, R.id.pangguang_tv_s, "field 'pangguangTvS'");
    view = finder.findRequiredView(source, R.id.rijianzuidaniaoliang_tv_s, "field 'rijianzuidaniaoliangTvS'");
    target.rijianzuidaniaoliangTvS = finder.castView(view, R.id.rijianzuidaniaoliang_tv_s, "field 'rijianzuidaniaoliangTvS'");
    view = finder.findRequiredView(source, R.id.niaochuangpinlv_tv_s, "field 'niaochuangpinlvTvS'");
    target.niaochuangpinlvTvS = finder.castView(view, R.id.niaochuangpinlv_tv_s, "field 'niaochuangpinlvTvS'");
    view = finder.findRequiredView(source, R.id.yejianzuidaniaoliang_tv_s, "field 'yejianzuidaniaoliangTvS'");
    target.yejianzuidaniaoliangTvS = finder.castView(view, R.id.yejianzuidaniaoliang_tv_s, "field 'yejianzuidaniaoliangTvS'");
    // This is the second clickable row; it shares the same onClick, which tells the two rows apart
    // by view id.
    view = finder.findRequiredView(source, R.id.chakanzongfenxibiao_rel_s, "field 'chakanzongfenxibiaoRelS' and method 'onClick'");
    target.chakanzongfenxibiaoRelS = finder.castView(view, R.id.chakanzongfenxibiao_rel_s, "field 'chakanzongfenxibiaoRelS'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jiazu_bingshi_gradview, "field 'jiazuBingshiGradview'");
    target.jiazuBingshiGradview = finder.castView(view, R.id.jiazu_bingshi_gradview, "field 'jiazuBingshiGradview'");
    view = finder.findRequiredView(source, R.id.anzhaonianling_gusuanzhi, "field 'anzhaonianlingGusuanzhi'");
    target.anzhaonianlingGusuanzhi = finder.castView(view, R.id.anzhaonianling_gusuanzhi, "field 'anzhaonianlingGusuanzhi'");
    view = finder.findRequiredView(source, R.id.rijianzuidacankaozhi_tv, "field 'rijianzuidacankaozhiTv'");
    target.rijianzuidacankaozhiTv = finder.castView(view, R.id.rijianzuidacankaozhi_tv, "field 'rijianzuidacankaozhiTv'");
    view = finder.findRequiredView(source, R.id.yejianzongniaoliangcankaozhi_tv, "field 'yejianzongniaoliangcankaozhiTv'");
    target.yejianzongniaoliangcankaozhiTv = finder.castView(view, R.id.yejianzongniaoliangcankaozhi_tv, "field 'yejianzongniaoliangcankaozhiTv'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.gerendanganXingmingS = null;
    target.gerendanganXingbieTvS = null;
    target.gerendanganShengaoTvS = null;
    target.gerendanganTizhongTvS = null;
    target.gerendanganShengriTvS = null;
    target.gerendanganWenjuanS = null;
    target.pangguangTvS = null;
    target.rijianzuidaniaoliangTvS = null;
    target.niaochuangpinlvTvS = null;
    target.yejianzuidaniaoliangTvS = null;
    target.chakanzongfenxibiaoRelS = null;
    target.jiazuBingshiGradview = null;
    target.anzhaonianlingGusuanzhi = null;
    target.rijianzuidacankaozhiTv = null;
    target.yejianzongniaoliangcankaozhiTv = null;
  }
}
