/*
 * Fills list rows from a list of ZongShuJu.JsondataEntity, one row of seven cells per entry.
 * getView reuses a row offered by the list view and picks up its ViewHolder from the view tag, or
 * else inflates R.layout.h_listview_item and binds a new holder. It then tints the cells by row
 * parity and writes the date, five amounts and a yes/no flag. An amount of "0" or a flag of 0
 * shows the no-record text. The list is held by reference, so changes to the caller's list show
 * after notifyDataSetChanged.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.ZongShuJu;

import java.util.List;

public class FenXiZbAdapter extends BaseAdapter {
    private List<ZongShuJu.JsondataEntity> list;
    private Context context;
    /**
     * The list is kept as passed, not copied; getCount and getView read it on every call, so it
     * must not be null.
     */
    public FenXiZbAdapter(Context context, List<ZongShuJu.JsondataEntity> list){
        this.context=context;
        this.list=list;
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
        // The row position doubles as the item id, so ids are not stable across changes to the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v;
        // Storing the holder as the tag lets a recycled row skip both inflation and the id
        // lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.h_listview_item,null);
            v=new ViewHolder(convertView);
            convertView.setTag(v);
        }else{
            v=(ViewHolder) convertView.getTag();
        }

        // Even positions (0, 2, …) get the shade-3 colours and odd ones the shade-2 colours, so
        // neighbouring rows alternate. Both branches set every cell because a recycled row still
        // carries the colours of its last position.
        if (position%2==0){
            v.tv01.setBackgroundColor(ContextCompat.getColor(context,R.color.colorOrange3));
            v.tv02.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
            v.tv03.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
            v.tv04.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
            v.tv05.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
            v.tv06.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
            v.tv07.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan3));
        }else{
            v.tv01.setBackgroundColor(ContextCompat.getColor(context,R.color.colorOrange2));
            v.tv02.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));
            v.tv03.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));
            v.tv04.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));
            v.tv05.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));
            v.tv06.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));
            v.tv07.setBackgroundColor(ContextCompat.getColor(context,R.color.colorCyan2));

        }

        // Each getter result is written as is; the amount checks below compare strings, not
        // numbers.
        v.tv01.setText(list.get(position).getDateTime());
        // Only the exact string "0" counts as no record. Any other value gets an ml suffix, so
        // "250" shows as 250ml.
        if (list.get(position).getDrinkwaterSumamount().equals("0")){
            v.tv02.setText("无记录");
        }else{
            v.tv02.setText(list.get(position).getDrinkwaterSumamount()+"ml");
        }
        if (list.get(position).getNightdinnerwaterAmount().equals("0")){
            v.tv03.setText("无记录");
        }else{
            v.tv03.setText(list.get(position).getNightdinnerwaterAmount()+"ml");
        }
        if (list.get(position).getMaxDayamount().equals("0")){
            v.tv04.setText("无记录");
        }else{
            v.tv04.setText(list.get(position).getMaxDayamount()+"ml");
        }
        if (list.get(position).getNightSumbedamount().equals("0")){
            v.tv05.setText("无记录");
        }else {
            v.tv05.setText(list.get(position).getNightSumbedamount()+"ml");
        }
        if (list.get(position).getDoseAmount().equals("0")){
            v.tv06.setText("无记录");
        }else{
            v.tv06.setText(list.get(position).getDoseAmount()+"ml");
        }
        // isBed codes: 1 shows 是, 2 shows 否, and 0 shows the no-record text.
        int isBed=list.get(position).getIsBed();
        if (1==isBed){
            v.tv07.setText("是");
        }else if (2==isBed){
            v.tv07.setText("否");
        }else if (isBed==0){
            v.tv07.setText("无记录");
        }
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.tv_001)
        TextView tv01;
        @Bind(R.id.tv_002)
        TextView tv02;
        @Bind(R.id.tv_003)
        TextView tv03;
        @Bind(R.id.tv_004)
        TextView tv04;
        @Bind(R.id.tv_005)
        TextView tv05;
        @Bind(R.id.tv_006)
        TextView tv06;
        @Bind(R.id.tv_007)
        TextView tv07;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
