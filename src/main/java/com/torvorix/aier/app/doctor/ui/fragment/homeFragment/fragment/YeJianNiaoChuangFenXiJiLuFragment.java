/*
 * Shows, for one patient id and one selected year-month, a column of day rows whose background and
 * marker reflect each day's flag, plus two summary values. onCreateView restores the presenter and
 * id from the arguments, binds the views and labels the selector with the current year-month.
 * onViewCreated stores that year-month in dateNianYue, and getData then sends two requests to the
 * presenter, passing this fragment, whose setNiaoChuanData and setNiaoChuanPinLv take the two
 * reply types. The day list goes through the handler to setdata, which rebuilds the rows from
 * dateNianYue and jsondata. Picking another month in the popup resets both and requests again.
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
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangJiLu;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangPinLv;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YeJianNiaoChuangFenXiJiLuFragment extends BaseFragment {


    @Bind(R.id.yejianjilu_niaochuang_rixuanze)
    CheckedTextView yejianjiluNiaochuangRixuanze;
    @Bind(R.id.bryjx_tv)
    TextView bryjxTv;
    @Bind(R.id.paibian)
    TextView paibian;
    @Bind(R.id.wupaibian_biaozhi)
    TextView wupaibianBiaozhi;
    @Bind(R.id.wupaibian)
    TextView wupaibian;
    @Bind(R.id.yejian_niaochuangjilu_linear)
    LinearLayout yejianNiaochuangjiluLinear;
    @Bind(R.id.yejian_niaochuang_inears)
    LinearLayout yejianNiaochuangInears;
    @Bind(R.id.niaochuangcishu)
    TextView niaochuangcishu;
    @Bind(R.id.niaocpinlv)
    TextView niaocpinlv;


    HomFragmentInterfaceImp presenter;
    private String huanzheid;
    private Util util;
    private ArrayList<String> dateList;
    /**
     * Holds the year at [0] and the month at [1] as strings. The request key and setdata both read
     * it, and setdata parses both with Integer.valueOf, so they must be numeric.
     */
    private String[] dateNianYue;
    private Dialog dialog;
    List<YeJianNiaoChuangJiLu.JsondataBean> jsondata;

    public YeJianNiaoChuangFenXiJiLuFragment() {

    }

    @SuppressLint("ValidFragment")
    public YeJianNiaoChuangFenXiJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // These are read back from the arguments, not taken from the constructor fields, so a
        // fragment rebuilt from saved arguments still has them. For that to work, the presenter
        // must be Parcelable.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        // Inflate the layout for this fragment
        View  view = inflater.inflate(R.layout.fragment_ye_jian_niao_chuang_fen_xi_ji_lu,container,false);
        ButterKnife.bind(this,view);
        util = new Util();
        yejianjiluNiaochuangRixuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateNianYue = util.getNianYueShuZu();
        getData(dateNianYue[0]+"-"+dateNianYue[1]);
    }

    private void getData(String nianyue) {
        // One dialog covers both requests. setNiaoChuanData dismisses it, so it stays up until
        // the day list answers or the page is left.
        dialog = Util.showLoadingDialog(getContext());
        presenter.getYeJianNiaoChuangdata(huanzheid,nianyue,this);
        presenter.getYeJianNiaoChuangpinLvdata(huanzheid,nianyue,this);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued messages are dropped first, so a reply that arrived just before teardown cannot
        // run setdata on views that unbind is about to null. The dialog is dismissed so it does
        // not outlive the page.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }



    @OnClick({R.id.yejianjilu_niaochuang_rixuanze, R.id.yejian_niaochuang_inears})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yejianjilu_niaochuang_rixuanze:
                showPopu();
                break;
            case R.id.yejian_niaochuang_inears:

                break;
        }
    }

    private void showPopu() {
        Map<String,Object> map = util.showPopuwindows(getContext(),yejianjiluNiaochuangRixuanze);
        ListView listviews= (ListView) map.get("listview");
        // Kept in a field because the item listener reads the chosen label from it by position.
        dateList= (ArrayList<String>) map.get("list");
        final PopupWindow pop= (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yejianjiluNiaochuangRixuanze.setText(dateList.get(position));
                pop.dismiss();
                // Empties the previous month's list in place. The rows already drawn stay until
                // the new reply redraws or clears them.
                if (jsondata!=null&&jsondata.size()>0){
                    jsondata.clear();
                }
                // Turns the chosen label back into the year/month array, so the new request and
                // setdata both use the new month.
                dateNianYue = util.getGuDingRiQiShuZu(dateList.get(position));
                getData(dateNianYue[0]+"-"+dateNianYue[1]);
            }
        });
    }


    public void setNiaoChuanData(YeJianNiaoChuangJiLu body){
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Code "0" marks success. A null body or any other code is reported as a network problem.
        // On success, an empty or null list clears the rows through message 1.
        if (body != null&&body.code.equals("0")){

            if (body.jsondata != null&&body.jsondata.size()>0){
                // Posting through the handler runs setdata on the handler's looper, whatever
                // thread the reply comes in on.
                handler.sendMessage(handler.obtainMessage(0,body.jsondata));
            }else {
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }
        }else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        // Reached on every path except the early return, so the loading dialog from getData closes
        // once the day list has answered.
        dialog.dismiss();
    }

    private void setdata(){
        yejianNiaochuangjiluLinear.removeAllViews();
        /**
         *总的天数
         */
        int total = util.getMaxDay(Integer.valueOf(dateNianYue[0]),Integer.valueOf(dateNianYue[1]));
        for (int j = 1; j <= total; j++) {
            View view = getLayoutInflater(null).inflate(R.layout.paibian_baitian_iten2, null);//实例化外层elinearlayout布局
            LinearLayout ln= (LinearLayout) view.findViewById(R.id.baitianjilu_paiban_background);
            TextView tv= (TextView) view.findViewById(R.id.baitain_baibianriqi_tv);
            TextView niaochuangtv= (TextView) view.findViewById(R.id.biaozhi_tvs);
            ImageView image= (ImageView) view.findViewById(R.id.paibianimage_1);
            LinearLayout layout= (LinearLayout) view.findViewById(R.id.yaoyincangdeview);
            tv.setText(j+"");
            // Looks for the entry whose day equals j, and the break keeps only the first match. A
            // day with no entry keeps the row layout's default look. The work is days times
            // entries, so at most 31 times the list size.
            for (int i = 0; i < jsondata.size(); i++) {
                if (j==jsondata.get(i).day){
                    // Flag 0 sets one background color. Flag 1 sets another and also shows the
                    // image and the marker text. Any other value changes nothing but still ends
                    // the search.
                    if (jsondata.get(i).isBed == 0){
                        ln.setBackgroundColor(getResources().getColor(R.color.baihuise));
                    }else if (jsondata.get(i).isBed == 1){
                        ln.setBackgroundColor(getResources().getColor(R.color.mihuangse));
                        if (jsondata.get(i).isBed == 1){
                            image.setVisibility(View.VISIBLE);
                            image.setImageResource(R.drawable.niaodi1);
                            niaochuangtv.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }

            }
            yejianNiaochuangjiluLinear.addView(view);
        }

    }

    public void setNiaoChuanPinLv(YeJianNiaoChuangPinLv body) {
        if (getView() == null) {
            return;
        }
        if (body!=null&&body.code.equals("0")){
            if (body.jsondata != null){
                // Prefixing "" turns the values into text whatever their type, since an int passed
                // to setText would be read as a resource id.
                niaocpinlv.setText(""+body.jsondata.bed_freq);
                niaochuangcishu.setText(""+body.jsondata.bed_cout);
            }else {
                //一堆数据都空
                getBaseActivity().showToastMessage("暂无尿床频率数据");
            }
        }else {
            getBaseActivity().showToastMessage("请检查网络");
        }

    }

    /**
     * Message 0 carries the day list and redraws the rows, while message 1 only empties them. The
     * handler is built with the no-argument constructor, so it uses the looper of the thread that
     * creates the fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    jsondata = (List<YeJianNiaoChuangJiLu.JsondataBean>) msg.obj;
                    setdata();
                    break;
                case 1:
                    yejianNiaochuangjiluLinear.removeAllViews();
                    break;
            }
        }
    };
}
