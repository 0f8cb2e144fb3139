package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;

import java.util.ArrayList;

/**
 * Month list of the 日间排尿 popup, one row per label such as "2024年3月". The list is kept as
 * given, so changes the caller makes to it show after notifyDataSetChanged.
 */
public class PainNiaoDataListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public PainNiaoDataListAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.painiao_date_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.painiao_date_tv);
        tv.setText(list.get(position));
        return convertView;
    }
}
