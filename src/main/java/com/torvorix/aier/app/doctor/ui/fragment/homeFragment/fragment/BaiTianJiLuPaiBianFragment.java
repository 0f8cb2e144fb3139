/*
 * Shows one patient's month of daytime defecation records as a list of day rows, with bed-wetting
 * days marked. onViewCreated picks the current year and month, and getData opens a loading dialog
 * and asks the presenter for bed-wetting records. setNiaoChuangJiLu stores those and starts a
 * second request, which ends in setPaiBiandata. That method posts the records to the handler,
 * which calls setdata to rebuild the rows. Choosing a month in the popup updates dateNianYue and
 * restarts the same chain, so dateNianYue must always name the month whose reply is arriving.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.BaiTianPaiBianEntity;
import com.torvorix.aier.app.doctor.ui.pojo.YeJianNiaoChuangJiLu;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 排便
 */
@SuppressLint("ValidFragment")
public class BaiTianJiLuPaiBianFragment extends BaseFragment {
    /**
     * Sends both requests and calls back into this fragment; onCreateView replaces it with the
     * copy kept in the arguments.
     */
    private HomFragmentInterfaceImp presenter;
    @Bind(R.id.baitian_paibian_riqi_xuanze)
    CheckedTextView baitianPaibianRiqiXuanze;

    @Bind(R.id.baitianjilu_paibian_linear)
    LinearLayout baitianjiluPaibianLinear;//日历表格
    /**
     * Month labels from the latest popup, indexed by the clicked row position.
     */
    private ArrayList<String> dateList;
    private Util util;
    private Dialog dialog;
    private String huanzheid;
    /**
     * Holds the year at index 0 and the month at index 1; they are joined for requests and parsed
     * as ints when drawing.
     */
    private String[] dateNianYue;
    @Bind(R.id.bian_relative)
    RelativeLayout bianRelative;
    /**
     * Null when the reply held no entries, so setdata adds no marks.
     */
    private List<YeJianNiaoChuangJiLu.JsondataBean> niaoChuangList;//尿床
    public BaiTianJiLuPaiBianFragment() {
    }

    /**
     * The presenter and huanzheid are set through this constructor and read back from the arguments
     * it keeps them in.
     */
    public BaiTianJiLuPaiBianFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments written by the two-argument constructor; the empty constructor sets
        // none.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_bai_tian_ji_lu_pai_bian, container, false);
        ButterKnife.bind(this, view);
        // A click listener makes the view clickable, so taps on it are taken by it and not passed
        // to views behind it.
        bianRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        util = new Util();
        baitianPaibianRiqiXuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateNianYue = util.getNianYueShuZu();
        // For year Y and month M this requests "Y-M".
        getData(dateNianYue[0]+"-"+dateNianYue[1]);
    }

    /**
     * The dialog is created only when a request is actually sent. It is dismissed in
     * setPaiBiandata and again in the handler, or in setNiaoChuangJiLu when the first request
     * fails.
     */
    private void getData(String date) {
        if (Util.isNetworkAvailable(getContext())) {//判断网络
            dialog = Util.showLoadingDialog(getContext());
            // Passing this lets the presenter answer through setNiaoChuangJiLu.
            presenter.getNiaoChuangJiLu(huanzheid, date, BaiTianJiLuPaiBianFragment.this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    @Override
    public void setNiaoChuangJiLu(YeJianNiaoChuangJiLu niaoChuang, String dates) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (niaoChuang != null && niaoChuang.code.equals("0")) {
            if (niaoChuang.jsondata != null && niaoChuang.jsondata.size() > 0) {
                niaoChuangList = niaoChuang.jsondata;
            } else {
                niaoChuangList = null;
            }
            // Uses the date the presenter hands back, so both replies refer to the same month.
            presenter.getBaiTianJiluPaiBaiBian(huanzheid, dates, BaiTianJiLuPaiBianFragment.this);//发送请求
        } else {
            // No second request follows, so the dialog is closed here.
            getBaseActivity().showToastMessage("请检查网络");
            dialog.dismiss();
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued messages so the handler never draws into views that are about to be
        // unbound.
        handler.removeCallbacksAndMessages(null);
        // Null if no request was ever sent, for example when the network was unavailable from the
        // start.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.baitian_paibian_riqi_xuanze)
    public void onClick() {
        Map<String, Object> map = util.showPopuwindows(getContext(), baitianPaibianRiqiXuanze);
        ListView listviews = (ListView) map.get("listview");
        // Kept so the item listener can map the clicked position back to its label.
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        //listview点击事件
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                baitianPaibianRiqiXuanze.setText(dateList.get(i));

               // Drops the previous month's records before the new request.
               if(jsondata!=null&&jsondata.size()>0){
                   jsondata.clear();
               }
                // Set before the request, so the handler parses the chosen month rather than the
                // old one.
                dateNianYue=util.getGuDingRiQiShuZu(dateList.get(i));
                getData(dateNianYue[0]+"-"+dateNianYue[1]);
                pop.dismiss();
            }
        });
    }

    List<BaiTianPaiBianEntity.JsondataBean> jsondata;
    /**
     * Runs on the looper of the thread that creates the fragment. Message 0 carries the records to
     * draw and message 1 empties the grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what){
                case 0:
                    jsondata = (List<BaiTianPaiBianEntity.JsondataBean>) message.obj;
                    setdata(Integer.valueOf(dateNianYue[0]), Integer.valueOf(dateNianYue[1]), jsondata);
                    break;
                case 1:
                    baitianjiluPaibianLinear.removeAllViews();
                    break;
            }
            // Runs for both message kinds.
            dialog.dismiss();
        }
    };
    /**
     * 网络请求回来 设置数据
     * @param paiBianEntity
     */
    public void setPaiBiandata(BaiTianPaiBianEntity paiBianEntity) {
        if (getView() == null) {
            return;
        }
        //成功
        if (paiBianEntity != null && paiBianEntity.code.equals("0") ) {
            if (paiBianEntity.jsondata != null && paiBianEntity.jsondata.size() > 0) {
                // Drawing is deferred to the handler; by then this method has already dismissed
                // the dialog.
                handler.sendMessage(handler.obtainMessage(0,paiBianEntity.jsondata));
            } else {
                getBaseActivity().showToastMessage("暂无数据");
                // An empty month clears the old rows instead of leaving the previous month on
                // screen.
                handler.sendEmptyMessage(1);
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        dialog.dismiss();
    }

    /**
     * 设置数据
     * @param year
     * @param yue
     * @param jsondata
     */
    private void setdata(int year, int yue, List<BaiTianPaiBianEntity.JsondataBean> jsondata) {
        // Rows are rebuilt from scratch, so the number of children always equals the days in the
        // month.
        baitianjiluPaibianLinear.removeAllViews();
        // A 30-day month gives 30 rows, numbered 1 to 30.
        int dayNum = util.getMaxDay(year, yue);
        for (int i = 1; i <= dayNum; i++) {
            // Inflated with no parent, so the row gets default layout params when addView adds it.
            View view = getLayoutInflater(null).inflate(R.layout.paibian_baitian_iten2, null);
            LinearLayout ln=(LinearLayout)view.findViewById(R.id.baitianjilu_paiban_background);
            TextView biantv=(TextView) view.findViewById(R.id.biaozhi_tvs);
            TextView tv = (TextView) view.findViewById(R.id.baitain_baibianriqi_tv);
            ImageView image = (ImageView) view.findViewById(R.id.paibianimage_1);
            //排便
            for (int j = 0; j < jsondata.size(); j++) {
                if (i == jsondata.get(j).day) {
                    if(jsondata.get(j).isDefecate==1){
                        ln.setBackgroundColor(getResources().getColor(R.color.fenhongse_yuanjiao));
                    }else{
                        ln.setBackgroundColor(getResources().getColor(R.color.wpaibian));
                    }
                    break;
                }
            }
            //尿床
            if(niaoChuangList!=null){
                for (int j = 0; j < niaoChuangList.size(); j++) {
                    if (i == niaoChuangList.get(j).day) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(R.drawable.niaodi1);
                        biantv.setVisibility(View.VISIBLE);
                        break;
                    }

                }
            }
            // The day number is set last, after both the colour and the mark have been decided.
            tv.setText(i + "");
            baitianjiluPaibianLinear.addView(view);
        }
    }
}
