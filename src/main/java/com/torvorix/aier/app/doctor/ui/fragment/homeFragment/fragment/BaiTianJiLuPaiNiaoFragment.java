/*
 * Shows one patient's daytime urination records for a chosen month, with summary figures in text
 * views and per-day amounts on a line chart. onViewCreated sets the month label, asks the
 * presenter for both the daily records and the summary figures, and styles the chart axes. The
 * records go through the handler, which stores them in the shared list field and rebuilds the
 * chart; the summary fills the text views directly. Tapping the month selector opens a popup of
 * this year's twelve months, and picking one repeats both requests for that month.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.PainNiaoDataListAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.BaiTianDangYuePaiNiaoEntity1;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.BaiTianTongJiGaiKuang;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 白天排尿记录
 */
@SuppressLint("ValidFragment")
public class BaiTianJiLuPaiNiaoFragment extends BaseFragment {
    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreateView, and set back to
     * null by unbind in onDestroyView.
     */
    @Bind(R.id.baitian_rijianzuidapainiaoliang_tv)
    TextView baitianRijianzuidapainiaoliangTv;
    @Bind(R.id.baitian_chengnian_cankaonianling)
    TextView baitianChengnianCankaonianling;
    @Bind(R.id.baitian_yujipangguangrongliang_tv)
    TextView baitianYujipangguangrongliangTv;
    @Bind(R.id.btjl_painiao_linears)
    LinearLayout btjlPainiaoLinears;
    @Bind(R.id.btjl_zdpnl_1)
    TextView btjlZdpnl1;
    @Bind(R.id.btjl_cn_1)
    TextView btjlCn1;
    @Bind(R.id.btjl_yjpgrl_1)
    TextView btjlYjpgrl1;
    @Bind(R.id.baitian_painiao_riqi_xuanze)
    CheckedTextView baitianPainiaoRiqiXuanze;
    @Bind(R.id.chart_1)
    LineChart mChart;
    private HomFragmentInterfaceImp presenter;
    private String huanzheid;
    private Util util;
    private PopupWindow popupWindow;
    /**
     * Per-day records of the month on screen; written only by the handler, and read by
     * getLineData, getLabels and getChartData, which index it by position.
     */
    private List<BaiTianDangYuePaiNiaoEntity1.BenData> list;

    /**
     * A Handler built with no arguments uses the looper of the thread creating the fragment,
     * normally the main thread, so chart updates posted here run there. The list must be stored
     * before getLineData runs, because that method reads the field, and clear() drops the old data
     * before the new set is installed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    list = (List<BaiTianDangYuePaiNiaoEntity1.BenData>) msg.obj;
                    mChart.clear();
                    mChart.setData(getLineData("排尿"));
                    mChart.invalidate();
                    break;
            }
        }
    };

    public BaiTianJiLuPaiNiaoFragment() {
    }

    public BaiTianJiLuPaiNiaoFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_bai_tian_ji_lu_pai_niao, container, false);
        ButterKnife.bind(this, view);
        // Setting a listener makes the layout clickable, so taps on it are consumed here and lead
        // nowhere.
        btjlPainiaoLinears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        util = new Util();
        baitianPainiaoRiqiXuanze.setText(util.getNowYearMonthLabel());
        getData(util.getNowYearMonth());
        setXYZhou();
    }

    private void getData(String nianYue) {
        // Both requests use the same patient id and month and pass this fragment along with them.
        presenter.getBaiTianPaiNiaoJiLu(huanzheid, nianYue, 0, this);
        presenter.getZuiDaPaiNiaoChenNiaoPangGuang(huanzheid, nianYue, 0, this);

    }

    private void setXYZhou() {
        mChart.setPinchZoom(true);
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("白天排尿统计");//设置文字描述
        //设置x轴
        XAxis xAxis = mChart.getXAxis();
        // Each label is shown exactly as given, which is the record's day string from getLabels;
        // setLabelsToSkip(0) below puts a label on every point instead of letting the chart thin
        // them out.
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                return original;
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.baise));//设置X轴标签字体颜色
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setLabelsToSkip(0);
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));//X轴网格线颜色
        xAxis.setGridLineWidth(1f);//X轴网格线宽度
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10, 5, 0);//网格线设置成虚线
        //设置y轴
        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        mRightYAxis.setEnabled(false);
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));//Y轴网格线颜色
        mLeftYAxis.setGridLineWidth(1f);//Y轴网格线宽度
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6, 5, 0);
        // The zero tick shows the unit instead of a number, so the bottom of the axis reads (ml);
        // any other value is printed as a float, for example 50.0.
        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return value == 0 ? "(ml)" : value + "";
            }
        });
    }

    private LineData getLineData(String lineName) {
        // Labels and entries are built with the same count, so entry i sits above the label for
        // record i; an empty list gives a data set with no points.
        int DATA_COUNT = list.size();
        LineDataSet dataSetA = new LineDataSet(getChartData(DATA_COUNT), lineName);
        dataSetA.setColor(Color.parseColor("#FFA63E"));//折线
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        dataSetA.setDrawHighlightIndicators(true);
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2f);//高亮线宽度
        dataSetA.setDrawFilled(false);
        dataSetA.setFillColor(Color.parseColor("#C0E7EE"));
        dataSetA.setFillAlpha(200);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        dataSetA.setValueFormatter(new FixedLabelFormatter());
        List<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(dataSetA);
        return new LineData(getLabels(DATA_COUNT), dataSets);
    }

    private List<String> getLabels(int count) {
        List<String> chartLabels = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            chartLabels.add(list.get(i).day);
        }
        return chartLabels;
    }

    private List<Entry> getChartData(int count) {
        List<Entry> chartData = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            // Entry takes the y value first and the x index second: the record's amount becomes
            // the height, and its position in the list becomes the x position.
            chartData.add(new Entry(list.get(i).amount, i));
        }
        return chartData;
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending chart updates are dropped before unbinding, since handling one afterwards would
        // reach the nulled mChart.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.baitian_painiao_riqi_xuanze)
    public void onClick() {
        showPopuwindows();
    }

    private void showPopuwindows() {
        popupWindow = new PopupWindow();
        // A new popup and list are built on every tap, and the adapter and item handler are
        // attached before the popup is shown.
        ListView contentView = (ListView) getLayoutInflater(null).inflate(R.layout.baitian_painiao_listdate_item, null);
        setListViewAdapter(contentView);
        popupWindow.setContentView(contentView);
        // Height and width are fixed pixel sizes; the popup opens below the selector, shifted 20
        // pixels left and 20 down.
        popupWindow.setHeight(300);
        popupWindow.setWidth(280);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gerendanganbeijingtu));
        popupWindow.showAsDropDown(baitianPainiaoRiqiXuanze, -20, 20);

    }

    private void setListViewAdapter(ListView contentView) {
        // Only months of the current calendar year are offered, each labelled as the year, 年, the
        // unpadded month number, then 月.
        String year = getNowYear();
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(year + "年" + i + "月");
        }
        contentView.setAdapter(new PainNiaoDataListAdapter(getContext(), list));
        contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                baitianPainiaoRiqiXuanze.setText(list.get(position));
                String riqi = list.get(position);
                // The label is parsed back into a year and month: the year is the first four
                // characters, and the month starts after 年 at index 5. A one-digit month gives a
                // seven-character label, so "YYYY年3月" yields "3", which is padded to "03"; a
                // two-digit month gives eight characters, so "YYYY年11月" yields "11".
                String nian = riqi.substring(0, 4);
                String yue;
                if (riqi.length() == 8) {
                    yue = riqi.substring(5, 7);
                } else {
                    yue = riqi.substring(5, 6);
                }
                if (Integer.valueOf(yue) < 10) {
                    yue = "0" + yue;
                }
                // The list cleared here is the local month list, which shadows the field of the
                // same name; the chart's record field is not touched.
                if (list != null && list.size() != 0) {
                    list.clear();
                }
                // The new month is requested as year, hyphen and two-digit month, for example
                // "YYYY-03", and the popup closes after both requests are issued.
                getData(nian + "-" + yue);
                popupWindow.dismiss();
            }
        });
    }

    private String getNowYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "";

    }

    public void setDiBuShu(BaiTianTongJiGaiKuang body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A null body, a non-zero code and a missing payload all give the same network toast; only
        // code "0" with a payload fills the figures.
        if (body == null) {
            getBaseActivity().showToastMessage("请检查网络");
        } else {
            if (!body.code.equals("0") || body.jsondata == null) {
                getBaseActivity().showToastMessage("请检查网络");
            } else {
                btjlZdpnl1.setText(body.jsondata.dayMaxBed + "");//每日最大排尿量
                btjlCn1.setText(body.jsondata.sumMornbed + "");//成年参考
                btjlYjpgrl1.setText(body.jsondata.commonValue + "");//膀胱容量预计
                // The bracketed labels add context: the first shows the dayMaxBed_common value in
                // ml, and the other two both show the member's age in years.
                baitianRijianzuidapainiaoliangTv.setText("(" + body.jsondata.dayMaxBed_common + "ml)");
                baitianChengnianCankaonianling.setText("(" + body.jsondata.memberAge + "岁)");
                baitianYujipangguangrongliangTv.setText("(" + body.jsondata.memberAge + "岁)");
            }
        }
    }

    public void setBaiTianPaiNiao(BaiTianDangYuePaiNiaoEntity1 body) {
        if (getView() == null) {
            return;
        }
        if (body == null) {
            getBaseActivity().showToastMessage("请检查网络");
        } else {
            if (body.code.equals("0") && body.jsondata != null) {
                // The records are not drawn here but passed to the handler as message 0, which
                // installs them and redraws the chart.
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                // A non-zero code or a missing payload leaves the previous chart in place and
                // shows a no-data toast.
                getBaseActivity().showToastMessage("暂无数据");
            }
        }
    }

    /**
     * Gives every point's value label the same fixed text, whatever the amount; value, entry and
     * data-set index are ignored, and the number itself appears only in the marker.
     */
    class FixedLabelFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "尿床";
        }
    }

    /**
     * Marker shown over a tapped point, displaying its raw y value as text.
     */
    class MakerViewBai extends MarkerView {
        private TextView tvContent;

        public MakerViewBai(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            tvContent.setText("" + e.getVal());//设置点击点内容
        }


        @Override
        public int getXOffset() {
            // Negative half width and negative full height place the marker centred over the point
            // and directly above it; a marker 100 pixels wide and 40 high is drawn 50 pixels left
            // and 40 pixels up.
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            return -getHeight();
        }


    }
}
