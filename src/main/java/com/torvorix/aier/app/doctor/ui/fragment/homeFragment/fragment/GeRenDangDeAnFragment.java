/*
 * Shows one patient's record page: basic details, a family-history grid, and summary figures with
 * their reference values. onCreateView restores the presenter, patient id and index from the
 * arguments, binds the views and issues three requests to the presenter with itself as receiver.
 * Replies come back through setFanHuiXinXi with a type from 1 to 3. A reply whose code is "0" is
 * posted to the handler, and handleMessage fills the matching views. The two clickable rows open
 * ShouZhenWenJuanJieGuoFragment or FenXiZongBiaoFragment with the same presenter and patient id.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.JiaZuBingShiAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.DiBuShuJuEntity;
import com.torvorix.aier.app.doctor.ui.pojo.GeRenEntity;
import com.torvorix.aier.app.doctor.ui.pojo.JiaZuBingEntity;

/**
 * 个人信息档案
 */
@SuppressLint("ValidFragment")
public class GeRenDangDeAnFragment extends BaseFragment {

    /**
     * Each bound field is null until ButterKnife.bind runs in onCreateView and is null again after
     * onDestroyView unbinds; code touching these fields outside that span fails.
     */
    @Bind(R.id.gerendangan_xingming_s)
    TextView gerendanganXingmingS;
    @Bind(R.id.gerendangan_xingbie_tv_s)
    TextView gerendanganXingbieTvS;
    @Bind(R.id.gerendangan_shengao_tv_s)
    TextView gerendanganShengaoTvS;
    @Bind(R.id.gerendangan_tizhong_tv_s)
    TextView gerendanganTizhongTvS;
    @Bind(R.id.gerendangan_shengri_tv_s)
    TextView gerendanganShengriTvS;
    @Bind(R.id.gerendangan_wenjuan_s)
    RelativeLayout gerendanganWenjuanS;
    @Bind(R.id.pangguang_tv_s)
    TextView pangguangTvS;
    @Bind(R.id.rijianzuidaniaoliang_tv_s)
    TextView rijianzuidaniaoliangTvS;
    @Bind(R.id.niaochuangpinlv_tv_s)
    TextView niaochuangpinlvTvS;
    @Bind(R.id.yejianzuidaniaoliang_tv_s)
    TextView yejianzuidaniaoliangTvS;
    @Bind(R.id.chakanzongfenxibiao_rel_s)
    RelativeLayout chakanzongfenxibiaoRelS;
    @Bind(R.id.jiazu_bingshi_gradview)
    GridView jiazuBingshiGradview;
    @Bind(R.id.anzhaonianling_gusuanzhi)
    TextView anzhaonianlingGusuanzhi;
    @Bind(R.id.rijianzuidacankaozhi_tv)
    TextView rijianzuidacankaozhiTv;
    @Bind(R.id.yejianzongniaoliangcankaozhi_tv)
    TextView yejianzongniaoliangcankaozhiTv;
    /**
     * The presenter is put into Bundles with putParcelable, so its type is Parcelable; it travels
     * to this page and on to the pages opened from it.
     */
    private HomFragmentInterfaceImp presenter;//logic数据
    private String huanzheid;//患者id
    private int index;

    /**
     * This constructor leaves every field unset, and onCreateView then takes all state from the
     * arguments, so a fragment made this way needs arguments holding presenter, huanzheid and
     * index.
     */
    public GeRenDangDeAnFragment() {
    }

    @SuppressLint("ValidFragment")
    public GeRenDangDeAnFragment(HomFragmentInterfaceImp presenter, String huanzheid, int index) {
        this.presenter = presenter;
        this.huanzheid = huanzheid;
        this.index = index;
        // Kept in the arguments too, where onCreateView reads them back: the system recreates the
        // fragment with the empty constructor and its saved arguments.
        Bundle b = new Bundle();
        b.putParcelable("presenter", presenter);
        b.putString("huanzheid", huanzheid);
        b.putInt("index", index);
        setArguments(b);
    }
    /**
     * No component is injected here; the presenter arrives through the arguments instead.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }
    /**
     * Fields are reloaded from the arguments on every view creation, so a recreated fragment gets
     * the same presenter and id. Binding comes before getData, so the views exist by the time any
     * reply is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = getArguments().getParcelable("presenter");
        huanzheid = getArguments().getString("huanzheid");
        index = getArguments().getInt("index");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ge_ren_dang_an, container, false);
        ButterKnife.bind(this, view);
        if (index == 1 ) {
        }
        getData();
        return view;
    }

    /**
     * The three requests go out back to back without waiting, and each section of the page fills
     * in when its own reply is handled, in whatever order the replies arrive.
     */
    private void getData() {
        presenter.getGeRendanAnJiBenXinxi(huanzheid,this);
        presenter.getJiaZubing(huanzheid,this);
        presenter.getPangGuangInfo(huanzheid,this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, so messages still queued are dropped first;
        // replies that come later are ignored in setFanHuiXinXi.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * Both rows hand the next page a fresh Bundle carrying the same presenter and patient id under
     * the keys "presenter" and "huanzheid". A click from any other id does nothing.
     */
    @OnClick({R.id.gerendangan_wenjuan_s, R.id.chakanzongfenxibiao_rel_s})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gerendangan_wenjuan_s:
                Bundle bundle = new Bundle();
                bundle.putParcelable("presenter",presenter);
                bundle.putString("huanzheid",huanzheid);
                getBaseActivity().setTabSelectionFragmentThrid(ShouZhenWenJuanJieGuoFragment.class,bundle,true);
                break;
            case R.id.chakanzongfenxibiao_rel_s:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("presenter",presenter);
                bundle1.putString("huanzheid",huanzheid);
                getBaseActivity().setTabSelectionFragmentThrid(FenXiZongBiaoFragment.class,bundle1,true);
                break;
        }
    }

    /**
     * 家族病史适配器
     * @param bingshi
     */
    private void setBingShiAdapter(JiaZuBingEntity bingshi) {
        jiazuBingshiGradview.setAdapter(new JiaZuBingShiAdapter(getContext(),bingshi.jsondata));
    }
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so view
     * updates run there rather than on whichever thread delivers a reply.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GeRenEntity gere = (GeRenEntity) msg.obj;
                    gerendanganXingmingS.setText(gere.jsondata.patientsName);
                    // Only codes 1 and 2 set the text; any other sex value leaves what the view
                    // already showed.
                    if (gere.jsondata.sex == 1) {
                        gerendanganXingbieTvS.setText(" 男");
                    }
                    if (gere.jsondata.sex == 2) {
                        gerendanganXingbieTvS.setText("女");
                    }
                    // A null height or weight leaves that field as it was instead of showing
                    // "null".
                    if (gere.jsondata.height != null) {
                        gerendanganShengaoTvS.setText(gere.jsondata.height);
                    }
                    if (gere.jsondata.weight != null) {
                        gerendanganTizhongTvS.setText(gere.jsondata.weight);
                    }
                    if(gere.jsondata.birthday != null){
                        // The first three '-' parts are joined with dots, so "a-b-c" shows as
                        // "a.b.c"; any further parts are dropped.
                        String[] sr = gere.jsondata.birthday.split("-");
                        gerendanganShengriTvS.setText(sr[0] + "." + sr[1] + "." + sr[2]);
                    }

                    break;
                case 2:
                    setBingShiAdapter((JiaZuBingEntity) msg.obj);
                    break;
                case 3:
                    DiBuShuJuEntity dibushuju = (DiBuShuJuEntity) msg.obj;
                    // Without jsondata, none of the figures change. Concatenating with "" turns
                    // each value into text before it is shown.
                    if(dibushuju.jsondata != null){
                        pangguangTvS.setText(dibushuju.jsondata.commonValue+"");
                        rijianzuidaniaoliangTvS.setText(dibushuju.jsondata.dayMaxBed+"");
                        niaochuangpinlvTvS.setText(dibushuju.jsondata.bed_freq+"");
                        yejianzuidaniaoliangTvS.setText(dibushuju.jsondata.nightSumMaxBed+"");
                        // These values are wrapped in fixed text: an age of 7 shows as "(7岁)" and
                        // a reference of 200 shows as "(参考值：200ml)".
                        anzhaonianlingGusuanzhi.setText("("+dibushuju.jsondata.memberAge+"岁)");
                        rijianzuidacankaozhiTv.setText("(参考值："+dibushuju.jsondata.dayMaxBed_common+"ml)");
                        yejianzongniaoliangcankaozhiTv.setText("(参考值："+dibushuju.jsondata.nightSumMaxBed_common+"ml)");

                    }

                    break;
            }
        }
    };
    /**
     * A null body or a code other than "0" is ignored, so the section keeps its previous content.
     * Only accepted replies reach the handler, with message what equal to type. An unknown type
     * does nothing.
     */
    public void setFanHuiXinXi(Object body, int type) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        switch (type) {
            case 1:
                if (body != null) {
                    GeRenEntity entity = (GeRenEntity) body;
                    if(entity.code.equals("0")){
                        Message message = new Message();
                        message.what=1;
                        message.obj=entity;
                        handler.sendMessage(message);

                    }
                }
                break;
            case 2:
                if (body != null) {
                    JiaZuBingEntity entity = (JiaZuBingEntity) body;
                    if(entity.code.equals("0")){
                        Message message = new Message();
                        message.what=2;
                        message.obj=entity;
                        handler.sendMessage(message);
                    }
                }
                break;
            case 3:
                if (body != null) {
                    DiBuShuJuEntity entity = (DiBuShuJuEntity) body;
                    if(entity.code.equals("0")){
                        Message message = new Message();
                        message.what=3;
                        message.obj=entity;
                        handler.sendMessage(message);
                    }
                }
                break;
        }
    }

}
