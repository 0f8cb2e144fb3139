/*
 * Shows patient questions in a list, one row per HuanZheTiWen.JsondataBean, with a thumbnail,
 * title, reply count and description. getView takes a recycled row's ViewHolder from its tag, or
 * inflates R.layout.enuresis_equiry_item and binds a new holder. The imgs string is split on
 * commas, and only the first part decides the picture. When that part is not empty, the image
 * loads through Fresco at 30 by 30, passing the view's old controller so Fresco can reuse it.
 * Otherwise the picture and the description are hidden.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.HuanZheTiWen;

import java.util.List;

/**
 * 患者提问
 */
public class HuanZheTiWenAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read it directly, so the caller's later changes show
     * after notifyDataSetChanged.
     */
    private List<HuanZheTiWen.JsondataBean> dataList;
    private Context context;
    private LayoutInflater inflater;


    /**
     * One inflater is built from the context here and reused for every new row.
     */
    public HuanZheTiWenAdapter(Context context, List<HuanZheTiWen.JsondataBean> dataList) {

        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder = null;

        if (null == convertView) {

            //获取xml文件
            convertView = inflater.inflate(R.layout.enuresis_equiry_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }


        // The bean for this row; its imgs field must not be null, since split is called on it
        // directly.
        final HuanZheTiWen.JsondataBean data = dataList.get(position);

        /**
         * 先将字节型的字符串转化为字符串数组并判断字符串是否为空
         */
        String[] imgsArr = data.imgs.split(",");

        // String.split never returns null and keeps at least one element, so the real test is
        // imgsArr[0]. For "" or ",a.jpg" the first part is empty and the row hides its picture.
        // For "a.jpg,b.jpg" only a.jpg is loaded.
        if (imgsArr != null && imgsArr.length > 0 && !imgsArr[0].isEmpty()) {

            // Both views are made visible again because a recycled row may have been hidden by the
            // other branch.
            viewHolder.enuresisEquirySimpleDraweeView.setVisibility(View.VISIBLE);
            viewHolder.enuresisEquiryDedescribe.setVisibility(View.VISIBLE);

            //1、缩放对象的创建
            ResizeOptions resizeOptions = new ResizeOptions(30, 30);
            //2、ImageRequest对象
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgsArr[0]))
                    .setResizeOptions(resizeOptions)
                    .build();
            //3、Controller
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setOldController(viewHolder.enuresisEquirySimpleDraweeView.getController())
                    .setImageRequest(imageRequest)
                    .build();
            //4、设置控制器
            viewHolder.enuresisEquirySimpleDraweeView.setController(draweeController);

            // The description text is written only when there is an image; without one the view is
            // hidden, so its old text is never seen.
            viewHolder.enuresisEquiryDedescribe.setText(data.questionContent);
        } else {
            viewHolder.enuresisEquirySimpleDraweeView.setVisibility(View.GONE);
            viewHolder.enuresisEquiryDedescribe.setVisibility(View.GONE);
        }


        /**
         * 标题
         */
        viewHolder.enuresisEquiryTitle.setText(data.questionTitle);
        /**
         * 评论数
         */
        viewHolder.enuresisEquiryPinglunNumber.setText(data.questionReplyNum + "");
        // The title and the reply count are set on every row whatever the image branch; the count
        // becomes text by adding an empty string.
        return convertView;
    }


    /**
     * Holds the five views of one row, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder {

        @Bind(R.id.enuresis_equiry_simpleDraweeView)
        SimpleDraweeView enuresisEquirySimpleDraweeView;
        @Bind(R.id.enuresis_equiry_title)
        TextView enuresisEquiryTitle;
        @Bind(R.id.enuresis_equiry_pinglun_number)
        TextView enuresisEquiryPinglunNumber;
        @Bind(R.id.enuresis_equiry_top_linearlayou)
        RelativeLayout enuresisEquiryTopLinearlayou;
        @Bind(R.id.enuresis_equiry_dedescribe)
        TextView enuresisEquiryDedescribe;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
