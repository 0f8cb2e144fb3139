/*
 * Backs a ListView of patients waiting for a visit. getView takes the bean at a position and
 * passes its fields to the static row method. row recycles or inflates a huanzhe_item view, keeps
 * a ViewHolder in its tag, and fills in the name, sex-and-age and time. WodeHuanZheAdapter calls
 * row too, so both lists share one layout and one set of name fallbacks.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;

import java.util.List;

/**
 * 待就诊患者: name, sex and age, and the booked time. It keeps the caller's list, so pages the
 * screen appends show after notifyDataSetChanged.
 */
public class DaiJiuZhenHuanZheAdapter extends BaseAdapter {
    /**
     * Not copied and never null-checked, so a null list makes getCount throw.
     */
    private List<DaiJiuZhenHuanZhe.JsondataBean> list;
    private LayoutInflater inflater;

    public DaiJiuZhenHuanZheAdapter(Context context, List<DaiJiuZhenHuanZhe.JsondataBean> list) {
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
        // The position doubles as the id, so an id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DaiJiuZhenHuanZhe.JsondataBean entity = list.get(position);
        return row(inflater, convertView, entity.patientsName, entity.truename, entity.nickname,
                entity.sex, entity.age, entity.rsvtime);
    }

    /**
     * A huanzhe_item row, also used by 我的患者. The patient's name first, then the account's real
     * name, then its nickname.
     */
    static View row(LayoutInflater inflater, View convertView, String patientsName, String truename,
                    String nickname, int sex, int age, String time) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.huanzhe_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A row this list recycles carries the holder that was stored in its tag when it was
            // first inflated, so ButterKnife.bind is not run again.
            holder = (ViewHolder) convertView.getTag();
        }
        // Fallback order is patientsName, then truename, then nickname, with null and "" both
        // counting as missing. For example, patientsName "" with truename "张三" shows 张三; if all
        // three are missing, the name is blank.
        String name = TextUtils.isEmpty(patientsName) ? truename : patientsName;
        holder.huanzheItemName.setText(TextUtils.isEmpty(name) ? nickname : name);
        // Sex 1 gives "男 " and 2 gives "女 ". Any other value drops the sex part: sex 2 with age 30
        // shows "女 30岁", sex 0 with age 30 shows "30岁".
        String sexText = sex == 1 ? "男 " : sex == 2 ? "女 " : "";
        holder.huanzheItemXingbie.setText(sexText + age + "岁");
        // A null time shows as empty text. Every field is set on every call, so nothing from a
        // recycled row's old patient is left behind.
        holder.huanzheItemTime.setText(time);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.huanzhe_item_name)
        TextView huanzheItemName;
        @Bind(R.id.huanzhe_item_xingbie)
        TextView huanzheItemXingbie;
        @Bind(R.id.huanzhe_item_time)
        TextView huanzheItemTime;

        /**
         * Fills the three fields through the matching ViewBinder. It must run before row writes
         * any text.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
