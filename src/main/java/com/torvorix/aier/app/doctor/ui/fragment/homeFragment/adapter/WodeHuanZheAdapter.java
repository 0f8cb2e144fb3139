package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;

import java.util.List;

/**
 * 我的患者: the same rows as 待就诊患者 (name, sex and age, and the visit time). It keeps the
 * caller's list, so pages the screen appends show after notifyDataSetChanged.
 */
public class WodeHuanZheAdapter extends BaseAdapter {
    private List<WoDeHuanZheEntity.JsondataBean> list;
    private LayoutInflater inflater;

    public WodeHuanZheAdapter(Context context, List<WoDeHuanZheEntity.JsondataBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WoDeHuanZheEntity.JsondataBean entity = list.get(position);
        return DaiJiuZhenHuanZheAdapter.row(inflater, convertView, entity.patientsName, entity.truename,
                entity.nickname, entity.sex, entity.age, entity.rsvtime);
    }
}
