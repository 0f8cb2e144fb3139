/*
 * Fills a grid of family-history items. getCount turns a null list into 0. getView inflates
 * jiazubingshi_item only when no view is recycled, then finds its TextView on every call and
 * writes the item's familystateValue.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.JiaZuBingEntity;

import java.util.List;

/**
 * 家族病史：one grid cell per family-history item, showing its familystateValue.
 */
public class JiaZuBingShiAdapter extends BaseAdapter {

    /**
     * The response list as given; it may be null when the server sends no jsondata.
     */
    private List<JiaZuBingEntity.JsondataBean> list;
    private LayoutInflater inflater;

    public JiaZuBingShiAdapter(Context context, List<JiaZuBingEntity.JsondataBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the grid has no positions for which to call getView
        // or getItem, and their unguarded list.get is never reached.
        return list == null ? 0 : list.size();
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
        // There is no holder, so the findViewById lookup below runs on every bind, recycled view
        // or not.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jiazubingshi_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.jiazubingshi_tv);
        // A null familystateValue shows as empty text.
        tv.setText(list.get(position).familystateValue);
        return convertView;
    }
}
