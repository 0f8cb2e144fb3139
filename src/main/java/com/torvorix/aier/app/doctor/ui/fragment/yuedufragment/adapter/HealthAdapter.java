/*
 * Backs a paged article list. addBottomData fills dataList, and getView binds rows from it,
 * reusing row views through ViewHolder and loading the pictures with Picasso.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读文章列表. Each row shows the article image and title.
 */
public class HealthAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until the first page arrives.
     */
    private List<ArticleEntity.JsondataEntity> dataList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public HealthAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<ArticleEntity.JsondataEntity> getData() {
        return dataList;
    }

    /**
     * Page 1 replaces the rows (first load and refresh); later pages are appended.
     */
    public void addBottomData(List<ArticleEntity.JsondataEntity> list, boolean firstPage) {
        if (firstPage) {
            dataList.clear();
        }
        // list must not be null. An empty first page leaves no rows at all.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against parent for its layout parameters but not attached; the ListView
            // adds the row itself.
            convertView = inflater.inflate(R.layout.item_health, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_health_image);
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_health_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ArticleEntity.JsondataEntity data = dataList.get(position);
        viewHolder.title.setText(data.getArticleTitle());
        // A recycled row keeps its old picture unless it is replaced here.
        if (TextUtils.isEmpty(data.getArticleImage())) {
            // Cancels any load still pending from the row's earlier use, so it cannot overwrite
            // the default picture.
            Picasso.with(context).cancelRequest(viewHolder.image);
            viewHolder.image.setImageResource(R.drawable.item_health_default);
        } else {
            // The placeholder shows until the picture loads.
            Picasso.with(context).load(data.getArticleImage())
                    .placeholder(R.drawable.item_health_default)
                    .into(viewHolder.image);
        }
        return convertView;
    }

    /**
     * Keeps the two child views of a row, so a reused row needs no findViewById.
     */
    static class ViewHolder {
        ImageView image;
        TextView title;
    }
}
