/*
 * Shows one notification that the caller passes in. After the layout is inflated and bound,
 * onViewCreated reads a serialized entry under the "xiaoxi" argument key. It copies the entry's
 * time, content, title and type label into the bound text views. The back button returns through
 * the hosting activity, and onDestroyView unbinds the views.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;

/**
 * A simple fragment showing the details of a notification message.
 */
public class TongZhiXiaoXiXiangQingFragment extends BaseFragment {
    @Bind(R.id.wodetongzhi_xiangxineirong_back_btn)
    ImageButton wodetongzhiXiangxineirongBackBtn;
    @Bind(R.id.xiaoxileixings)
    TextView xiaoxileixings;
    @Bind(R.id.xiaoxileixing_s1)
    TextView xiaoxileixingS1;
    @Bind(R.id.xiaoxi_xiangqing_shijain)
    TextView xiaoxiXiangqingShijain;
    @Bind(R.id.xiangxi_tongzhineirong)
    TextView xiangxiTongzhineirong;
    @Bind(R.id.xiangxi_tongzhi_title)
    TextView xiangxiTongzhiTitle;

    public TongZhiXiaoXiXiangQingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tong_zhi_xiao_xi_xiang_qing, container, false);
        // Binding here, before onViewCreated runs, means the fields are already set when
        // getBundler fills them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundler();
    }

    private void getBundler() {
        // This needs arguments that hold an entry under "xiaoxi", and the cast must match the type
        // the caller stored there.
        ZhongYaoXiaoXi.JsondataBean entity = (ZhongYaoXiaoXi.JsondataBean) getArguments().getSerializable("xiaoxi");
        setViewTextView(entity);
    }

    private void setViewTextView(ZhongYaoXiaoXi.JsondataBean entity) {
        xiaoxiXiangqingShijain.setText(entity.dateTime);
        xiangxiTongzhineirong.setText(entity.news_content);
        xiangxiTongzhiTitle.setText(entity.news_titile);
        // news_type picks one label and writes it to both type views. Only 0, 1 and 2 have text;
        // any other value leaves both views with whatever the layout gave them. For example,
        // news_type 1 puts the second label in both views.
        if (entity.news_type == 0) {
            xiaoxileixings.setText("系统消息");
            xiaoxileixingS1.setText("系统消息");
        } else if (entity.news_type == 1) {
            xiaoxileixings.setText("问答消息");
            xiaoxileixingS1.setText("问答消息");
        } else if (entity.news_type == 2) {
            xiaoxileixings.setText("交流圈帖子回复");
            xiaoxileixingS1.setText("交流圈帖子回复");
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields here stops the fragment from holding the destroyed views.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.wodetongzhi_xiangxineirong_back_btn)
    public void onClick() {
        // Pops back the same way the system back key would.
        getBaseActivity().onBackPressed();
    }
}
