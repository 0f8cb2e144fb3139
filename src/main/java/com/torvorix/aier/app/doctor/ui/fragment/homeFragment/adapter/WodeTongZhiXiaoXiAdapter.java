package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;

import java.util.List;

/**
 * 我的通知: one row per notice with its title and time. It keeps the caller's list, so pages the
 * screen appends show after notifyDataSetChanged.
 */
public class WodeTongZhiXiaoXiAdapter extends BaseAdapter {
    private List<ZhongYaoXiaoXi.JsondataBean> list;
    private LayoutInflater inflater;

    public WodeTongZhiXiaoXiAdapter(Context context, List<ZhongYaoXiaoXi.JsondataBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tongzhi_xiaoxi_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZhongYaoXiaoXi.JsondataBean entity = list.get(position);
        holder.tongzhiItemTitle.setText(entity.news_titile);
        holder.tongzhiItemTime.setText(entity.dateTime);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tongzhi_item_title)
        TextView tongzhiItemTitle;
        @Bind(R.id.tongzhi_item_time)
        TextView tongzhiItemTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
