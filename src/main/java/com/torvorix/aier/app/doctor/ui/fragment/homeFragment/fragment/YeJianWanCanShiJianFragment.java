/*
 * Fetches one month of dinner-time records through the presenter and draws them as a single line
 * on a chart whose Y axis covers hours 16 to 24. onCreateView restores presenter and huanzheid
 * from the arguments and shows the current month label. onViewCreated styles the chart and then
 * requests the current month. setWanCanShiJian takes the reply and posts it to handler, which
 * stores it in jsondata and rebuilds the chart, or clears the chart when there are no records.
 * Picking a month in the popup empties jsondata and requests that month.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.WancanShiJian;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc：晚餐时间
 */
public class YeJianWanCanShiJianFragment extends BaseFragment {

    @Bind(R.id.yj_wancanshijian_riqixuanze)
    CheckedTextView yjWancanshijianRiqixuanze;
    @Bind(R.id.yj_wancanshijian_chart)
    LineChart yjWancanshijianChart;
    @Bind(R.id.yejianwancanshijian)
    RelativeLayout yejianwancanshijian;

    /**
     * Sent with every getWanCanShiJian request; set by the two-argument constructor or read back
     * from the arguments.
     */
    private String huanzheid;
    /**
     * Loading dialog from the latest getData call; setWanCanShiJian and onDestroyView dismiss it,
     * and it stays null until the first request.
     */
    private Dialog dialog;
    HomFragmentInterfaceImp presenter;
    public YeJianWanCanShiJianFragment() {
    }

    /**
     * The presenter and huanzheid are set by this constructor and kept in the arguments, so an
     * instance the system makes with the no-argument constructor reads both back; getData calls
     * through presenter.
     */
    @SuppressLint("ValidFragment")
    public YeJianWanCanShiJianFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        setArguments(b);
    }

    /**
     * Month labels of the open popup, read back by the clicked position.
     */
    private ArrayList<String> dateList;

    /**
     * Created in onCreateView, before onViewCreated and showPopu use it.
     */
    private Util util;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Precondition: the fragment was given arguments, which only the two-argument constructor
        // does here.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ye_jian_wan_can_shi_jian, container, false);
        // Fills the @Bind fields through the generated ViewBinder; the label set below and the
        // chart setup in onViewCreated need them.
        ButterKnife.bind(this, view);

        util = new Util();

        // The label uses getNowYearMonthLabel while the first request uses getNowYearMonth. Display
        // text and request format are kept apart, just as showPopu converts the picked label with
        // getGuDingRiQiGeShi before requesting.
        yjWancanshijianRiqixuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart is styled before the first request, so the reply is drawn into a configured
        // chart.
        setXYzhou(yjWancanshijianChart);
        getData(util.getNowYearMonth());
    }

    /**
     * 获取数据
     *
     * @param date
     */
    private void getData( String date) {
        // The dialog is shown before the request goes out; setWanCanShiJian dismisses it once a
        // reply arrives for a live view.
        dialog = Util.showLoadingDialog(getContext());
        presenter.getWanCanShiJian(huanzheid, date, this);
    }

    /**
     * 绘制数据
     */
    private void setCharData() {
        // Drops the previous month's data before the new set is attached; invalidate then redraws.
        yjWancanshijianChart.clear();
        yjWancanshijianChart.setData(getLiendata("晚餐时间"));
        yjWancanshijianChart.invalidate();
    }

    /**
     * 设置XY轴
     *
     * @param mChart
     */
    private void setXYzhou(LineChart mChart) {
        // Only horizontal zoom is allowed, so the fixed hour range on Y stays whole; the legend is
        // hidden for the single series.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("晚餐时间");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        // A day value of "0" gets an empty label; any other value is shown as it is.
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                String label = "";
                if (original.equals("0")) {
                    label = "";
                } else {
                    label = original;
                }
                return label;
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.baise));
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setLabelsToSkip(0); //间距
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(5f, 5f, 0f);


        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        mRightYAxis.setEnabled(false);
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        // With the count forced to 9 over 16 to 24, labels fall every hour: 16, 17, … 24.
        mLeftYAxis.setLabelCount(9, true); //y轴的数据个数
        // Keeps the axis from being pulled down to 0, so the fixed minimum of 16 applies.
        mLeftYAxis.setStartAtZero(false);
        mLeftYAxis.setAxisMaxValue(24f); //y轴最大值
        mLeftYAxis.setAxisMinValue(16f); //最小值
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6"));
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF")); //网格颜色
        mLeftYAxis.setGridLineWidth(1f); //网格宽度
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6f, 5f, 0f);

        // Y labels are blanked; the hourly grid lines stay, and the marker view shows the exact
        // time of a touched point.
        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return "";
            }
        });
    }

    /**
     * 获取数据
     *
     * @param label
     * @return
     */
    private LineData getLiendata(String label) {
        // One point per record in jsondata, which handler sets before calling setCharData; the
        // same count sizes the entries and the labels, so index i in both refers to one record.
        int DATA_COUNT = jsondata.size();
        LineDataSet dataSetA = new LineDataSet(getCharData(DATA_COUNT, 1), label);
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        // No highlight lines are drawn; a touched point shows only the marker view.
        dataSetA.setDrawHighlightIndicators(false);
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        dataSetA.setHighlightLineWidth(2f);
        dataSetA.setDrawFilled(false);
        dataSetA.setFillColor(Color.parseColor("#C0E7EE"));
        dataSetA.setFillAlpha(200);
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        // Every point gets the same fixed text instead of its numeric value.
        dataSetA.setValueFormatter(new FixedLabelFormatter());

        List<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(dataSetA);
        // LineData pairs the labels with the entries by their x index.
        return new LineData(getLabels(DATA_COUNT), dataSets);
    }

    /**
     * 构建X轴标签
     *
     * @param count
     * @return
     */
    private List<String> getLabels(int count) {
        // Each label is the record's day field in order, so day 5 gives "5".
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            chartLabels.add("" + jsondata.get(i).day);
        }
        return chartLabels;
    }

    /**
     * 纵坐标值
     *
     * @return
     */
    private List<Entry> getCharData(int data_count, int seriesIndex) {
        List<Entry> charData = new ArrayList<>();
        for (int i = 0; i < data_count; i++) {
            WancanShiJian.JsondataBean e = jsondata.get(i);
            String[] hourMinute = e.nightdinner_hourtime.split(":");
            // Hours with the minutes as a fraction: "19:30" gives 19.5. Values outside 16 to 24
            // lie beyond the fixed Y range.
            float val = Integer.valueOf(hourMinute[0]) + Integer.valueOf(hourMinute[1]) / 60f;
            // The x index is the record's position, matching its label from getLabels.
            charData.add(new Entry(val, i));
        }
        return charData;
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued chart messages so handleMessage never reaches the views that unbind clears
        // next.
        handler.removeCallbacksAndMessages(null);
        // Null when no request was ever made.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.yj_wancanshijian_riqixuanze, R.id.yejianwancanshijian})
    public void onClick(View view) {
        // Only the date text opens the popup; a click on yejianwancanshijian reaches here and does
        // nothing.
        switch (view.getId()) {
            case R.id.yj_wancanshijian_riqixuanze: //日期选择
                showPopu();
                break;
        }
    }

    /**
     * 日期弹窗选择
     */
    private void showPopu() {
        // The returned map carries the popup, its list view and its label list under "pop",
        // "listview" and "list".
        Map<String, Object> map = util.showPopuwindows(getContext(), yjWancanshijianRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        final PopupWindow pop = (PopupWindow) map.get("pop");
        //日期选择点击事件
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is shown as picked, while getGuDingRiQiGeShi below turns it into the
                // request format.
                yjWancanshijianRiqixuanze.setText(dateList.get(position));
                pop.dismiss();
                // Empties the previous month's records before the next request.
                if (jsondata != null && jsondata.size() > 0) {
                    jsondata.clear();
                }
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }


    class MakerViewBai extends MarkerView {

        /**
         * 构造函数
         *
         * @param context  上下文
         * @param layoutId 布局
         */
        public MakerViewBai(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Field initializers run after the super constructor has received layoutId, so this lookup
         * searches the marker layout.
         */
        private TextView tvContent = (TextView) findViewById(R.id.tvContent);


        /**
         * Converts to whole minutes first and then splits: 19.499 gives 1170 minutes, shown as
         * 19:30.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Shows the time again, for example 19:30 for 19.5.
            tvContent.setText(String.format("%02d:%02d", Math.round(e.getVal() * 60) / 60, Math.round(e.getVal() * 60) % 60));
        }

        @Override
        public int getXOffset() {
            // this will center the marker-view horizontally
            return -(getWidth() / 2);
        }

        @Override
        public int getYOffset() {
            // this will cause the marker-view to be above the selected value
            return -getHeight();
        }
    }

    /**
     * Ignores value and entry, so every point shows the same label.
     */
    class FixedLabelFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "晚餐";
        }
    }


    /**
     * 接口返回的数据
     */
    List<WancanShiJian.JsondataBean> jsondata;

    /**
     * Code "0" with records posts message 0, and code "0" without records posts message 1 to clear
     * the old curve. Any other code or a null body shows a toast and leaves the chart as it is.
     * Past the view check, the dialog is dismissed in every case.
     */
    public void setWanCanShiJian(WancanShiJian body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
        dialog.dismiss();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; message 0 carries the record list and message 1 clears the chart.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // jsondata must be set before setCharData reads its size and entries.
                    jsondata = (List<WancanShiJian.JsondataBean>) msg.obj;
                    setCharData();
                    break;
                case 1:
                    yjWancanshijianChart.clear();
                    break;
            }
        }
    };
}
