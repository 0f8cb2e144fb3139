/*
 * Lists picked file paths in a grid, each cell showing the file name and a delete icon. A click on
 * the icon removes that path from the caller's list. It subtracts the file's size in MiB from the
 * static running total fileSzeSum, updates the summary label and refreshes the grid. fileSzeSum is
 * shared by every instance, and this class only ever subtracts from it.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;

import java.io.File;
import java.util.List;

public class LianXiGuanLiYuanGridviewAdapter extends BaseAdapter {

    private Context context;
    //定义文件大小总和

    public static double fileSzeSum;

    private TextView tv;
    private List<String> fileUrlList;
    private LayoutInflater inflater;

    /**
     * tv is the caller's summary label. fileUrlList is kept by reference, so removals here also
     * change the caller's list.
     */
    public LianXiGuanLiYuanGridviewAdapter(Context context, List<String> fileUrlList, TextView tv) {


        inflater = LayoutInflater.from(context);
        this.fileUrlList = fileUrlList;
        this.context = context;
        this.tv=tv;
    }

    @Override
    public int getCount() {
        return fileUrlList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileUrlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call and convertView is not used, so each cell's tag and
        // listener are set afresh.
        View view=inflater.inflate(R.layout.guanliyuan_wenjian_item,null);
        TextView fileNameTv = (TextView) view.findViewById(R.id.lianxiguanliy_wenjianming);
        String fileUrl =fileUrlList.get(position);

        //获取每个文件信息
        File file =new File(fileUrl);
        fileNameTv.setText(file.getName());

        //点击删除按钮时
        ImageView imageView= (ImageView) view.findViewById(R.id.image_shanchu);
        // The tag holds the index this cell was built for. notifyDataSetChanged rebuilds the
        // cells, so the tags are renumbered after each removal.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index=(Integer)view.getTag();
                //删除
                if (fileUrlList.size()>0){
                    // remove(int) shifts later paths down one. Removing index 1 of [a, b, c]
                    // leaves [a, c], and after the rebuild c's cell carries index 1.
                    String removeUrl = fileUrlList.remove(index);
                    File removedFile =new File(removeUrl);
                    // The size is read from disk at removal time through FormetFileSize. A file
                    // that no longer exists has length 0 and subtracts nothing.
                    fileSzeSum-=FormetFileSize(removedFile.length());
                    // With no files left the label goes back to the 20M limit text. Otherwise it
                    // shows count and total, e.g. 2 files totalling 3.5 gives 2个文件共3.5M, with the
                    // double printed unrounded.
                    if (fileUrlList.size()==0){
                        tv.setText("文件大小限制在20M");
                    }else{
                        tv.setText(fileUrlList.size()+"个文件共"+fileSzeSum+"M");
                    }

                }
                notifyDataSetChanged();
            }
        });



        return view;
    }
    /**
     * Turns bytes into the size in MiB. For example 1048576 bytes gives 1.0 and 0 gives 0.0.
     */
    public static Double FormetFileSize(long fileS) {//转换文件大小
        if (fileS == 0) {
            return 0.0;
        } else {
            return fileS / 1048576.0;
        }

    }



}
