/*
 * Shows follow-up visit records as lishi_huifang_item rows. getView reuses a recycled row's
 * ViewHolder or inflates a new one, picks a display name from three bean fields, and writes the
 * name, dateTime and content. The list belongs to the caller and is read afresh on every getCount
 * and getView.
 */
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
import com.torvorix.aier.app.doctor.ui.pojo.LiShiHuiFang;

import java.util.List;

/**
 * 历史回访: patient name, visit time and the first line of the visit note. It keeps the caller's
 * list, so pages the screen appends show after notifyDataSetChanged.
 */
public class LiShiHuiFangAdapter extends BaseAdapter {
    /**
     * Must not be null, because getCount reads its size without a check.
     */
    private List<LiShiHuiFang.Entity> list;
    private LayoutInflater inflater;

    public LiShiHuiFangAdapter(Context context, List<LiShiHuiFang.Entity> list) {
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
            // Inflated with no parent. The holder goes into the tag so that recycled rows skip
            // ButterKnife.bind.
            convertView = inflater.inflate(R.layout.lishi_huifang_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiShiHuiFang.Entity entity = list.get(position);
        // memberNickname is the name the detail screen shows; the others stand in when it is empty.
        String name = entity.memberNickname;
        // Null and "" both count as missing. For example, memberNickname "" with patientsName "李四"
        // shows 李四; if patientsName is also null, memberTruename is used; if that is null too, the
        // name shows blank.
        if (name == null || name.isEmpty()) {
            name = entity.patientsName;
        }
        if (name == null || name.isEmpty()) {
            name = entity.memberTruename;
        }
        holder.huifangItemName.setText(name);
        holder.huifangItemTime.setText(entity.dateTime);
        // The content is set exactly as it comes; this code does no trimming or line cutting.
        holder.huifangItemContent.setText(entity.content);
        return convertView;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @Bind(R.id.huifang_item_name)
        TextView huifangItemName;
        @Bind(R.id.huifang_item_time)
        TextView huifangItemTime;
        @Bind(R.id.huifang_item_content)
        TextView huifangItemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
