/*
 * Shows one month as a column of day rows, each colored by a wake level and optionally marked from
 * a second record list, plus two count totals. onViewCreated requests the current year-month.
 * getData fires two presenter requests. The reply to getNiaoChuangJiLu stores its list and only
 * then requests the wake records, whose reply reaches setdata through the handler, so the marks
 * are in place before rows are drawn. The month popup reruns the same chain, and every reply
 * callback returns early once the view is gone.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.JiaoXingCiShuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianJiaoXing;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangJiLu;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 夜间叫醒分析记录
 */
public class YeJianJiaoXingFenXiJiLuFragment extends BaseFragment {


    @Bind(R.id.yejianjilu_jiaoxing_rixuanze)
    CheckedTextView yejianjiluJiaoxingRixuanze;
    @Bind(R.id.yejian_jiaoxingjilu_linear)
    LinearLayout yejianJiaoxingjiluLinear;
    @Bind(R.id.yejianjiaoxing_inears)
    LinearLayout yejianjiaoxingInears;
    @Bind(R.id.jiaoxingcishu)
    TextView jiaoxingcishu;
    @Bind(R.id.qingxingcishu)
    TextView qingxingcishu;

    /**
     * Passed as the callback target in every request, so the presenter calls back into
     * setNiaoChuangJiLu, setJiaoXingJiludata and setJiaoXingCiShu.
     */
    HomFragmentInterfaceImp presenter;

    /**
     * Null when the last reply had no records, which makes setdata skip the marks.
     */
    private List<YeJianNiaoChuangJiLu.JsondataBean> niaoChuangList ;
    private String huanzheid;

    /**
     * Index 0 is the year and index 1 the month, as strings; joined with a dash for requests and
     * parsed to integers in setdata.
     */
    private String[] dateNianYue;
    private Util util;
    private Dialog dialog;


    /**
     * Created on the thread that builds the fragment. Message 0 carries the new list and redraws
     * the rows; message 1 only clears them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    jsondata=( List<YeJianJiaoXing.JsondataBean> )msg.obj;
                    setdata();
                    break;
                case 1:
                    yejianJiaoxingjiluLinear.removeAllViews();
                    break;
            }
        }
    };
    List<YeJianJiaoXing.JsondataBean> jsondata;
    private ArrayList<String> dateList;


    public YeJianJiaoXingFenXiJiLuFragment() {

    }


    /**
     * Callers pass the presenter and huanzheid here; the empty constructor (used by the system to
     * recreate the fragment) leaves both to be read back from the arguments.
     */
    @SuppressLint("ValidFragment")
    public YeJianJiaoXingFenXiJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid=huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // util is assigned in onCreateView, which runs before this, so it is already set.
        dateNianYue = util.getNianYueShuZu();
        getData(dateNianYue[0] + "-" + dateNianYue[1]);
    }

    private void getData(String date) {
        if (Util.isNetworkAvailable(getContext())) {//判断是有网络
            // This dialog is dismissed in setJiaoXingJiludata, or in setNiaoChuangJiLu when the
            // first request fails.
            dialog = Util.showLoadingDialog(getContext());
            presenter.getNiaoChuangJiLu(huanzheid,date,this);
            // The count request runs on its own and does not touch the dialog.
            presenter.getJiaoXingCishu(huanzheid,date,this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
            // 无网络执行的 代码
        }

    }

    @Override
    public void setNiaoChuangJiLu(YeJianNiaoChuangJiLu body, String date) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Only code "0" counts as success here.
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                niaoChuangList = body.jsondata;
            } else {
                niaoChuangList=null;
            }
            // Chained here with the same date, so the wake reply always sees this month's marks.
            presenter.getYeJianJiluJiaoxing(huanzheid,date,this);
        } else {
            // No wake-record request follows, so the dialog is closed here.
            getBaseActivity().showToastMessage("请检查网络");
            dialog.dismiss();
        }
    }


    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Overwrites the constructor's values with the same ones, and restores them after the
        // system recreates the fragment. The presenter goes through a Parcelable.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ye_jian_jiao_xing_fen_xi_ji_lu, container, false);
        ButterKnife.bind(this, view);
        util = new Util();


        // Starts on the current month's label, matching the month onViewCreated requests.
        yejianjiluJiaoxingRixuanze .setText(util.getNowYearMonthLabel());


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending messages keeps setdata from touching views after they are unbound
        // below.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        // The bound fields are null after this, which is why each callback checks getView first.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.yejianjilu_jiaoxing_rixuanze, R.id.yejianjiaoxing_inears})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yejianjilu_jiaoxing_rixuanze:
                showPopu();

                break;

        }
    }

    private void showPopu() {

        // The returned map has the keys "listview", "list" and "pop".
        Map<String, Object> map = util.showPopuwindows(getContext(), yejianjiluJiaoxingRixuanze);
        ListView listviews= (ListView) map.get("listview");
        dateList = (ArrayList<String>)map.get("list");
        PopupWindow pop = (PopupWindow) map.get("pop");

        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                yejianjiluJiaoxingRixuanze.setText(dateList.get(position));
                pop.dismiss();
                // Clears the previous month's list in place before the new request is made.
                if (jsondata != null && jsondata.size() > 0) {
                    jsondata.clear();
                }
                // Turns the picked label into the year/month pair, so both the request and
                // setdata's day count use the chosen month.
                dateNianYue = util.getGuDingRiQiShuZu(dateList.get(position));
                getData(dateNianYue[0] + "-" + dateNianYue[1]);
            }
        });
    }

    public void setJiaoXingJiludata(YeJianJiaoXing body) {
        if (getView() == null) {
            return;
        }



        if (body!=null&&body.code.equals("0")){
            if (body.jsondata !=null&&body.jsondata.size()>0){
                // Hands the list to the handler, which stores it in jsondata and runs setdata.
                handler.sendMessage(handler.obtainMessage(0,body.jsondata));
            }else {
                // Removes the previous month's rows so an empty month shows nothing.
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }
        }else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        // The dialog is closed on every path that reaches here: data, empty or failure.
        dialog.dismiss();
    }

    private void setdata() {
        yejianJiaoxingjiluLinear.removeAllViews();
        // One row per day. For a month with 30 days, rows 1 to 30 are built.
        int days = util.getMaxDay(Integer.valueOf(dateNianYue[0]), Integer.valueOf(dateNianYue[1]));
        for (int j = 1; j <= days; j++) {
            View view = getLayoutInflater(null).inflate(R.layout.paibian_baitian_iten2, null);
            LinearLayout ln = (LinearLayout) view.findViewById(R.id.baitianjilu_paiban_background);
            TextView tv = (TextView) view.findViewById(R.id.baitain_baibianriqi_tv);
            TextView tvs = (TextView) view.findViewById(R.id.biaozhi_tvs);
            ImageView image = (ImageView) view.findViewById(R.id.paibianimage_1);

            // Scans the whole list for each day. If several entries share a day, the last match
            // sets the color. Levels other than 0, 1 or 2 keep the layout's background.
            for (int i = 0; i < jsondata.size(); i++) {
                if (j == jsondata.get(i).day) {

                    YeJianJiaoXing.JsondataBean e=jsondata.get(i);
                    if (e.bedWakeLevel ==2 ) {
                        ln.setBackgroundColor(getResources().getColor(R.color.fenhongse_yuanjiao));
                    } else if (e.bedWakeLevel==1) {
                        ln.setBackgroundColor(getResources().getColor(R.color.mihuangse));
                    } else if (e.bedWakeLevel==0) {
                        ln.setBackgroundColor(getResources().getColor(R.color.qianlvse));
                    }
                }
            }

            if (niaoChuangList!=null){
                // The first record for the day shows the image and marker, and the loop stops.
                for (int i = 0; i <niaoChuangList.size() ; i++) {//尿床记录
                    if (j==niaoChuangList.get(i).day){
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.drawable.niaodi1);
                        tvs.setVisibility(View.VISIBLE);
                        break;
                    }

                }
            }


            tv.setText(j + "");

            yejianJiaoxingjiluLinear.addView(view);

        }

    }

    public void setJiaoXingCiShu(JiaoXingCiShuEntity body) {
        if (getView() == null) {
            return;
        }

        if (body!=null&&body.code.equals("0")){
            if (body.jsondata !=null){
                // Both totals are shown as plain numbers. When jsondata is missing, the old values
                // stay on screen.
                jiaoxingcishu.setText(body.jsondata.sumCount+"");
                qingxingcishu.setText(body.jsondata.sumWakeCount+"");
            }else {
                getBaseActivity().showToastMessage("暂无叫醒数据");
            }
        }else {
            getBaseActivity().showToastMessage("请检查网络");
        }

    }
}
