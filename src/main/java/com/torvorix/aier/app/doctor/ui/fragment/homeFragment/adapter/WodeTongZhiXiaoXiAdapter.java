package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;

import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;

import java.util.List;

/**
 * 我的通知: the same rows as the home page's notices. It keeps the caller's list, so pages the
 * screen appends show after notifyDataSetChanged.
 */
public class WodeTongZhiXiaoXiAdapter extends HomeListAdapter {

    public WodeTongZhiXiaoXiAdapter(Context context, List<ZhongYaoXiaoXi.JsondataBean> list) {
        super(context, list);
    }
}
