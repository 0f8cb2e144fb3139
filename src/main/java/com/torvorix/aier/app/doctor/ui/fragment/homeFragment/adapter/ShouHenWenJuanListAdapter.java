/*
 * Shows a finished questionnaire read-only, one row per question in data.jsondata.questionInfo.
 * Each row shows the question's number, its title, and radio buttons labelled with the answer
 * choices. getView takes a recycled row's ViewHolder from its tag, or inflates
 * R.layout.shouzhen_wenjuan_item_6 and binds a new holder. It then resets the RadioGroup and
 * checks each choice whose answerId appears as an answer_id in data.jsondata.reanswerInfo. The
 * buttons are set unclickable, so the recorded answers cannot be changed from the list.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.pojo.WenJuanJieGuo;

public class ShouHenWenJuanListAdapter extends BaseAdapter {

    private Context context;
    /**
     * 问卷结果：题目列表与已选答案
     */
    public WenJuanJieGuo data;
    private LayoutInflater inflater;

    public ShouHenWenJuanListAdapter(Context context, WenJuanJieGuo data) {
        this.context = context;
        this.data = data;


        //初始化
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // The row count is the number of questions, so data and data.jsondata must be set before
        // the list asks.
        return data.jsondata.questionInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return data.jsondata.questionInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {

            //获取布局文件


            convertView = inflater.inflate(R.layout.shouzhen_wenjuan_item_6, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WenJuanJieGuo.JsondataBean.QuestionInfoBean questionInfoBean = data.jsondata.questionInfo.get(position);


        // Numbers are 1-based: position 0 shows 1.
        viewHolder.biaohao.setText(""+(position+1));
        viewHolder.diaochajieguoWenti2.setText(questionInfoBean.quesTitle);

        // A reused row first hides its buttons and clears its check.
        for (int i=0;i<viewHolder.diaochajieguoRadiogroup1.getChildCount();i++){
            viewHolder.diaochajieguoRadiogroup1.getChildAt(i).setVisibility(View.GONE);
        }
        // Clearing after hiding starts the group with nothing checked before this question's
        // choices are matched.
        viewHolder.diaochajieguoRadiogroup1.clearCheck();
        // Choice i goes to group child i, so a question may have no more choices than the group
        // has children. The row binds four buttons, and each child is cast to RadioButton.
        for (int i=0;i<questionInfoBean.answerlist.size();i++){
            RadioButton btn= (RadioButton) viewHolder.diaochajieguoRadiogroup1.getChildAt(i);
            btn.setVisibility(View.VISIBLE);
            btn.setText(questionInfoBean.answerlist.get(i).answerTitle);
            btn.setClickable(false);
            String id=questionInfoBean.answerlist.get(i).answerId;
            // Linear search over all recorded answers for each choice, stopping at the first
            // match. For choices "3" and "5" with one recorded answer "5", only the second button
            // is checked. If two choices both match, the RadioGroup keeps only the later check.
            for (int j=0;j<data.jsondata.reanswerInfo.size();j++){
                if (id.equals(data.jsondata.reanswerInfo.get(j).answer_id)){
                    btn.setChecked(true);
                    break;
                }
            }
        }


        return convertView;

    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.biaohao)
        TextView biaohao;
        @Bind(R.id.diaochajieguo_wenti_2)
        TextView diaochajieguoWenti2;
        @Bind(R.id.daochajieguo_radiobtn_1)
        RadioButton daochajieguoRadiobtn1;
        @Bind(R.id.daochajieguo_radiobtn_2)
        RadioButton daochajieguoRadiobtn2;
        @Bind(R.id.daochajieguo_radiobtn_3)
        RadioButton daochajieguoRadiobtn3;
        @Bind(R.id.daochajieguo_radiobtn_4)
        RadioButton daochajieguoRadiobtn4;
        @Bind(R.id.diaochajieguo_radiogroup1)
        RadioGroup diaochajieguoRadiogroup1;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

}
