/*
 * Shows one month of a patient's daily amounts as a line chart built with MPAndroidChart.
 * onViewCreated sends the request for the current month and sets up the axes. The presenter
 * replies through setQuAnJiaYaSu, which hands the list to the handler. The handler stores it and
 * calls setdata, which builds the chart from getLiendata, getLabels and getCharData. Choosing a
 * month in the popup empties the list, relabels the picker and sends the request again.
 * onDestroyView removes pending messages and unbinds the views.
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
import com.torvorix.aier.app.doctor.ui.pojo.QuAnJiaYaSu;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Line chart of the daily amount for one patient and one month. presenter and huanzheid come from
 * the two-argument constructor, which keeps them in the arguments.
 */
@SuppressLint("ValidFragment")
public class YongYaoQuAnJiaYaSuJiLuFragment extends BaseFragment {
    private String huanzheid;
    private Util util;
    HomFragmentInterfaceImp presenter;
    @Bind(R.id.yongyao_quanjiayasu_riqixuanze)
    CheckedTextView yongyaoQuanjiayasuRiqixuanze;
    @Bind(R.id.yongyao_quanjiayasu_chart)
    LineChart yongyaoQuanjiayasuChart;
    /**
     * Holds the list from the latest successful reply. Entries and labels are read from it by
     * position, so both always cover the same days.
     */
    public List<QuAnJiaYaSu.JsondataBean> jsondata;
    /**
     * A new dialog is created by each getData call. It is dismissed by the handler, by the failure
     * branch of setQuAnJiaYaSu, or by onDestroyView.
     */
    private Dialog dialog;
    /**
     * setQuAnJiaYaSu posts here, so chart changes run on this handler's looper. what 0 carries the
     * list in obj and what 1 only clears the chart. The loading dialog is dismissed here, or in
     * setQuAnJiaYaSu when the request fails.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This cast matches what setQuAnJiaYaSu puts in obj for what 0.
                    jsondata = (List<QuAnJiaYaSu.JsondataBean>) msg.obj;
                    setdata();
                    break;
                case 1:
                    yongyaoQuanjiayasuChart.clear();
                    break;
            }
            // Dismissed for both message kinds, because each one answers a request that opened the
            // dialog.
            dialog.dismiss();
        }
    };
    /**
     * Filled in onViewCreated. Its first two elements are joined with "-" to make the month
     * argument of the first request.
     */
    private String[] dateNianYue;

    /**
     * The system uses this constructor when it recreates the fragment. presenter and huanzheid are
     * then read from the arguments in onCreateView.
     */
    public YongYaoQuAnJiaYaSuJiLuFragment() {
    }

    public YongYaoQuAnJiaYaSuJiLuFragment(HomFragmentInterfaceImp presenter, String huanzheid) {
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
    protected void setBaseComponent(BaseComponent baseComponent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the values back here lets a recreated fragment, which has only its arguments,
        // send requests the same way.
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        View view = inflater.inflate(R.layout.fragment_yong_yao_qu_an_jia_ya_su_ji_lu, container, false);
        ButterKnife.bind(this, view);
        util = new Util();
        // The label is set here, before the request goes out, so the picker shows the month being
        // loaded.
        yongyaoQuanjiayasuRiqixuanze.setText(util.getNowYearMonthLabel());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateNianYue = util.getNianYueShuZu();
        // The reply reaches the chart only through a posted handler message, so data is set after
        // this method has run setXYzhou. This holds when the presenter calls back on the handler's
        // own thread.
        getData(dateNianYue[0] + "-" + dateNianYue[1]);
        setXYzhou(yongyaoQuanjiayasuChart);
    }

    private void getData(String date) {
        // The dialog is shown before the request so that any reply path can dismiss it.
        dialog = Util.showLoadingDialog(getContext());
        presenter.getYongYaoJiLuQuAnJiaYa(huanzheid, date, this);
    }

    private void setXYzhou(LineChart mChart) {

        // The chart has a single data set, so the legend is turned off.
        mChart.getLegend().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setMarkerView(new MakerViewBai(getBaseActivity(), R.layout.item_marker_view));
        mChart.setDescription("去氨加压素");
        /** x轴  左轴 右轴 */
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        // The x labels are day numbers from getLabels. A day of 0 shows as an empty label, and
        // every other day shows as it is.
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                if (original.equals("0")) {
                    return "";
                }
                return original;
            }
        });
        /** 轴的文字颜色  》 设置为白色*/
        xAxis.setTextColor(getResources().getColor(R.color.baise));
        xAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // A skip count of 0 draws every label, one per day.
        xAxis.setLabelsToSkip(0);

        /** x轴 网格 》设置为颜色*/
        xAxis.setGridColor(Color.parseColor("#C0E7FF"));
        xAxis.setGridLineWidth(1);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(10f, 5f, 0f);

        /** 右轴 */
        YAxis mRightYAxis = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left axis shows values.
        mRightYAxis.setEnabled(false);   // 不启用

        /** 左轴 */
        YAxis mLeftYAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        mLeftYAxis.setTextColor(Color.parseColor("#98CFF6")); // 左轴文字颜色
        mLeftYAxis.setAxisLineColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridColor(Color.parseColor("#C0E7FF"));
        mLeftYAxis.setGridLineWidth(1);
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.enableGridDashedLine(6f, 5f, 0f);
        // Hides the zero gridline label. Other values use Java's float text, so 3 shows as "3.0"
        // and 2.5 as "2.5".
        mLeftYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                if (value == 0) {
                    return "";
                }
                return value + "";
            }
        });
    }

    /**
     * 获取线条
     *
     * @param label 数据集的 label
     */
    private LineData getLiendata(String label) {
        // Every point gets an index from 0 to DATA_COUNT-1, and the same count sizes the label
        // list in getLabels.
        int DATA_COUNT = jsondata.size();
        LineDataSet dataSetA = new LineDataSet(getCharData(DATA_COUNT, 1), label);

        /**
         * 设置线条的颜色
         */
        dataSetA.setColor(Color.parseColor("#FFA63E"));
        /**
         * 设置显示节点的颜色
         */
        dataSetA.setCircleColor(Color.parseColor("#FFA63E"));
        /**
         * 是否显示十字线
         */
        dataSetA.setDrawHighlightIndicators(true);
        /**
         * 设置十字线的颜色
         */
        dataSetA.setHighLightColor(Color.parseColor("#FFA63E"));
        /**
         * 设置十字线的宽度
         */
        dataSetA.setHighlightLineWidth(2f);
        /**
         * 是否填充曲线
         */
        dataSetA.setDrawFilled(false);
        /**
         * 设置填充曲线的颜色
         */
        dataSetA.setFillColor(Color.parseColor("#C0E7EE"));
        /**
         * 设置曲线填充颜色的透明度 0 完全透明 255 完全不透明
         */
        dataSetA.setFillAlpha(200);
        //设置折线上的文字颜色
        dataSetA.setValueTextColor(Color.parseColor("#FD5534"));
        //设置折线上数值的显示文字
        dataSetA.setValueFormatter(new FixedLabelFormatter());

        /**
         * 将数据集添加到集合
         */
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetA);

        // Labels and entries are built from the same count, so entry i sits under label i.
        return new LineData(getLabels(DATA_COUNT), dataSets);
    }

    /**
     * x坐标的值 （X坐标是根据数据生成的，所以传值个数就可）
     */
    private List<String> getLabels(int count) {
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // For example, a day of 5 becomes the label "5".
            chartLabels.add(jsondata.get(i).day + "");
        }
        return chartLabels;
    }

    /**
     * y 坐标 的值
     *
     * @param data_count 数据x 的个数
     * @param datasetIndex 未使用
     */
    private List<Entry> getCharData(int data_count, int datasetIndex) {
        List<Entry> charData = new ArrayList<>();

        for (int i = 0; i < data_count; i++) {
            /**
             * 设置 y 轴上面的值
             */
            charData.add(new Entry(jsondata.get(i).amount, i));
        }
        return charData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops messages still queued, so the handler never reaches the chart or dialog after the
        // views are unbound.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.yongyao_quanjiayasu_riqixuanze)
    public void onClick() {
        showPopu();
    }

    private ArrayList<String> dateList;

    private void showPopu() {
        Map<String, Object> map = util.showPopuwindows(getContext(), yongyaoQuanjiayasuRiqixuanze);
        ListView listviews = (ListView) map.get("listview");
        dateList = (ArrayList<String>) map.get("list");
        PopupWindow pop = (PopupWindow) map.get("pop");
        listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yongyaoQuanjiayasuRiqixuanze.setText(dateList.get(position));
                pop.dismiss();
                // Empties the list the chart was built from before the new month is requested.
                if (jsondata != null && jsondata.size() > 0) {
                    jsondata.clear();
                }
                getData(util.getGuDingRiQiGeShi(dateList.get(position)));
            }
        });
    }

    /**
     * Presenter callback. Non-empty data posts what 0, empty data posts what 1 with a toast, and
     * any other result shows a toast and closes the dialog.
     */
    public void setQuAnJiaYaSu(QuAnJiaYaSu body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A code of "0" counts as success. Success posts either what 0 or what 1, so the handler
        // dismisses the dialog in those cases.
        if (body != null && body.code.equals("0")) {
            if (body.jsondata != null && body.jsondata.size() > 0) {
                // obtainMessage puts body.jsondata in obj with what 0, which the handler casts
                // back.
                handler.sendMessage(handler.obtainMessage(0, body.jsondata));
            } else {
                handler.sendEmptyMessage(1);
                getBaseActivity().showToastMessage("暂无数据");
            }
        } else {
            getBaseActivity().showToastMessage("请检查网络");
            dialog.dismiss();
        }
    }

    private void setdata() {
        // Clears the old data first, and invalidate redraws the chart with the new set.
        yongyaoQuanjiayasuChart.clear();
        yongyaoQuanjiayasuChart.setData(getLiendata("去氨加压素"));
        yongyaoQuanjiayasuChart.invalidate();
    }

    /**
     * Ignores the value and returns the same text for every point.
     */
    class FixedLabelFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "去氨加压素";
        }
    }

    /**
     * 电子标签显示
     */
    class MakerViewBai extends MarkerView {

        private TextView tvContent;

        /**
         * Inflates the marker layout and keeps the text view that refreshContent fills on each
         * highlight.
         */
        public MakerViewBai(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        // callbacks every time the MarkerView is redrawn, can be used to
        // update the content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Shows the y value of the tapped entry as Java float text. For example, an amount of
            // 2 shows as "2.0".
            tvContent.setText("" + e.getVal());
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
}
