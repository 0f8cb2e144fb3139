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
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;

import java.util.List;

/**
 * 我的患者: name, sex and age, and the visit time. It keeps the caller's list, so pages the
 * screen appends show after notifyDataSetChanged.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.huanzhe_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WoDeHuanZheEntity.JsondataBean entity = list.get(position);
        // The patient's name first, then the account's real name, then its nickname.
        String name = entity.patientsName;
        if (name == null || name.isEmpty()) {
            name = entity.truename;
        }
        if (name == null || name.isEmpty()) {
            name = entity.nickname;
        }
        holder.huanzheItemName.setText(name);
        String sex = entity.sex == 1 ? "男 " : entity.sex == 2 ? "女 " : "";
        holder.huanzheItemXingbie.setText(sex + entity.age + "岁");
        holder.huanzheItemTime.setText(entity.rsvtime);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.huanzhe_item_name)
        TextView huanzheItemName;
        @Bind(R.id.huanzhe_item_xingbie)
        TextView huanzheItemXingbie;
        @Bind(R.id.huanzhe_item_time)
        TextView huanzheItemTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
