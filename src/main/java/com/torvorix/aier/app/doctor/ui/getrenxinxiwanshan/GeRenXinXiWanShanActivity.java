/*
 * Lets a doctor enter a name and pick a hospital, department and title to complete a profile, then
 * submits it and moves to the home screen. onCreate pre-fills the fields from the saved login info
 * and asks the injected presenter for the three option lists. The public set… methods receive
 * those responses and store each list for its picker. Picking an option writes the label into the
 * field and the id or value into a private string, and submit checks those strings before sending.
 * A successful submit goes through the Handler, which saves the returned info, opens HomeActivity
 * and finishes this screen.
 */
package com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.component.DaggerWanShanGeRenXinXiCompon;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.moudle.WanShanXinXiMoudle;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.CallEntity;
import com.torvorix.aier.app.doctor.ui.pojo.ClassEntity;
import com.torvorix.aier.app.doctor.ui.pojo.HospitalEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 个人信息完善
 */
public class GeRenXinXiWanShanActivity extends BaseActivity  {

    /**
     * These fields are package-private because the view binder assigns them directly; they stay
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.zhuce_xuanzexingming)
        EditText zhuceXuanzexingming;
    @Bind(R.id.zhuce_xuanzeyiyuan)
        EditText zhuceXuanzeyiyuan;
    @Bind(R.id.zhuce_xuanzekeshi)
        EditText zhuceXuanzekeshi;
    @Bind(R.id.zhuce_xuanzezhicheng)
        EditText zhuceXuanzezhicheng;
    @Bind(R.id.wansahnxinxi_button)
        Button wansahnxinxiButton;
    /**
     * Each option list stays null until its response arrives with at least one item; until then,
     * onClick ignores taps on the matching field.
     */
    List<HospitalEntity.HospitalData> yiYuanList;
    List<ClassEntity.ClassData> keShiList;
    List<CallEntity.CallData> zhiChengList;
    /**
     * An empty string means not chosen, and submit checks for that. Pre-filled names from saved
     * info set only the field text, not these ids, so the user must pick each option before
     * submitting. docId stays empty when no login info was saved.
     */
    private String docId="";
    private String yiYuanId="";
    private String keshiId="";
    private String zhicheng="";
    /**
     * Package-private so the members injector can assign it. It must be set before onCreate
     * reaches getSelectData, or the presenter calls throw a NullPointerException.
     */
    @Inject
     GeRenXinXiWanShanService presenter;
    private LoginInfoEntity userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_xin_xi_wan_shan);
        // Binding has to follow setContentView, because the binder looks up views in the layout
        // just set.
        ButterKnife.bind(this);
        // When no login info is saved, this is null, nothing is pre-filled and docId stays empty.
        userData= Util.huoQuGeRenDeXInXiXiangQing(this);
        if (userData!=null){
            docId=userData.jsondata.doctorId;
            setYiYouShuJu();
        }
        // The three requests start independently and each checks the network itself. When offline,
        // the user therefore sees three "check network" toasts, one for each request.
        getSelectData();
        shiQuJiaoDian();
    }

    /***
     * 设置已有数据
     */
    private void setYiYouShuJu() {
        if (panDuanXinXi(userData.jsondata.doctorTruename)){
            zhuceXuanzexingming.setText(userData.jsondata.doctorTruename);
        }
        if (panDuanXinXi(userData.jsondata.hospitalName)){
            zhuceXuanzeyiyuan.setText(userData.jsondata.hospitalName);
        }
        if (panDuanXinXi(userData.jsondata.deptName)){
            zhuceXuanzekeshi.setText(userData.jsondata.deptName);
        }
        if (panDuanXinXi(userData.jsondata.doctorPosition)){
            zhuceXuanzezhicheng.setText(userData.jsondata.doctorPosition);
        }
    }

    /***
     * 获取下拉列表数据
     */
    private void getSelectData() {
        getYiYuan();
        getKeShi();
        getZhiCheng();
    }

    /***
     * 获取职称
     */
    private void getZhiCheng() {
        if (Util.isNetworkAvailable(this)){
            presenter.huoQuZhiCheng(this);
        }else {
            showToastMessage("请检查网络");
        }
    }

    /***
     * 获取科室信息
     */
    private void getKeShi() {
        if (Util.isNetworkAvailable(this)){
            presenter.huoQuKeShi(this);
        }else {
            showToastMessage("请检查网络");
        }
    }

    /***
     * 获取医院
     */
    private void getYiYuan() {
        if (Util.isNetworkAvailable(this)){
            presenter.huoQuYiYuan(this);
        }else {
            showToastMessage("请检查网络");
        }
    }

    /**
     * TYPE_NULL keeps the soft keyboard from editing the three picker fields, so their text
     * changes only through the pickers; the name field stays editable.
     */
    private void shiQuJiaoDian() {
        zhuceXuanzeyiyuan.setInputType(InputType.TYPE_NULL);
        zhuceXuanzekeshi.setInputType(InputType.TYPE_NULL);
        zhuceXuanzezhicheng.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        // Builds this screen's component on top of the app-wide component and injects presenter;
        // the WanShanXinXiMoudle instance supplies the screen's own bindings.
        DaggerWanShanGeRenXinXiCompon.builder().baseComponent(baseComponent).wanShanXinXiMoudle(new WanShanXinXiMoudle()).build().inject(this);
    }

    @OnClick({R.id.zhuce_xuanzeyiyuan, R.id.zhuce_xuanzekeshi, R.id.zhuce_xuanzezhicheng, R.id.wansahnxinxi_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhuce_xuanzeyiyuan:
                if (yiYuanList!=null){
                    showSelectYiYuan(yiYuanList);
                }
                break;
            case R.id.zhuce_xuanzekeshi:
                if (keShiList!=null){
                    showSelectKeShi(keShiList);
                }
                break;
            case R.id.zhuce_xuanzezhicheng:
                if (zhiChengList!=null){
                    showSelectZhiCheng(zhiChengList);
                }
                break;
            case R.id.wansahnxinxi_button:
                tiJiaoWanShanXinXi();
                break;
        }
    }
    /***
     * 提交完善信息
     */
    private void tiJiaoWanShanXinXi() {
        // The checks run in field order and stop at the first gap. For example, with a name given
        // but no hospital picked, only the hospital message shows. The network check comes last,
        // so connectivity is reported only once the form is complete. A name of only spaces
        // passes, since it is not trimmed.
        String name=zhuceXuanzexingming.getText().toString();
        if (name.isEmpty()){
            showToastMessage("请填写姓名");
        }else if (yiYuanId.isEmpty()){
            showToastMessage("请选择医院");
        }else if (keshiId.isEmpty()){
            showToastMessage("请选择科室");
        }else if (zhicheng.isEmpty()){
            showToastMessage("请选择职称");
        }else if (Util.isNetworkAvailable(this)){
            // docId is sent as it is, even when empty because no login info was saved.
            presenter.xiGaiXinXiWanShan(docId,name,yiYuanId,keshiId,zhicheng,this);
        }else {
            showToastMessage("请检查网络");
        }
    }
    /***
     * 选择医院
     */
    private void showSelectYiYuan(List<HospitalEntity.HospitalData> yiYuanList) {
        // Labels are added in list order, so the position the picker reports indexes the same
        // entry of yiYuanList when looking up the id.
        ArrayList<String> list=new ArrayList<>();
        for (int i=0;i<yiYuanList.size();i++){
            list.add(yiYuanList.get(i).hospitalName);
        }
        OptionPicker yiYuanPicker = new OptionPicker(this,list);
        yiYuanPicker.setCancelTextColor(getResources().getColor(R.color.md_material_blue));
        yiYuanPicker.setSubmitTextColor(getResources().getColor(R.color.md_material_blue));
        yiYuanPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                zhuceXuanzeyiyuan.setText(option);
                // Submit sends the id, not the label; picking again overwrites both.
                yiYuanId=yiYuanList.get(position).hospitalId;
            }
        });
        yiYuanPicker.show();
    }
    /***
     * 选择科室
     */
    private void showSelectKeShi(List<ClassEntity.ClassData> keshilist) {
        ArrayList<String> list=new ArrayList<>();
        for (int i=0;i<keshilist.size();i++){
            list.add(keshilist.get(i).deptName);
        }
        OptionPicker keShiPicker = new OptionPicker(this,list);
        keShiPicker.setCancelTextColor(getResources().getColor(R.color.md_material_blue));
        keShiPicker.setSubmitTextColor(getResources().getColor(R.color.md_material_blue));
        keShiPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                zhuceXuanzekeshi.setText(option);
                // Same position-to-entry rule as the hospital picker; deptId is what submit later
                // sends.
                keshiId=keshilist.get(position).deptId;
            }
        });
        keShiPicker.show();
    }
    /***
     * 选择职称
     */
    private void showSelectZhiCheng(List<CallEntity.CallData> zhiChengList) {
        ArrayList<String> list=new ArrayList<>();
        for (int i=0;i<zhiChengList.size();i++){
            list.add(zhiChengList.get(i).dictionaryName);
        }
        OptionPicker zhiChengPicker = new OptionPicker(this,list);
        zhiChengPicker.setCancelTextColor(getResources().getColor(R.color.md_material_blue));
        zhiChengPicker.setSubmitTextColor(getResources().getColor(R.color.md_material_blue));
        zhiChengPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                zhuceXuanzezhicheng.setText(option);
                // For titles, the stored value is the dictionaryValue of the entry, not an id
                // field.
                zhicheng=zhiChengList.get(position).dictionaryValue;
            }
        });
        zhiChengPicker.show();
    }

    /***
     * 医院返回数据
     */
    public void setYiYuanfanHuiShuJu(HospitalEntity body) {
        // A null body or a code other than "0" is ignored with no message, so the list stays as it
        // was and taps on the field still do nothing while it is null.
        if (body!=null&&body.code.equals("0")) {
            // An empty list counts the same as a missing one: a toast shows and the stored list is
            // not replaced.
            if (body.jsondata!=null&&body.jsondata.size()>0){
                yiYuanList=body.jsondata;
            }else {
                showToastMessage("无医院列表信息");
            }
        }
    }
    /***
     * 科室返回信息
     */
    public void setKeShiFanhuiXinXi(ClassEntity body) {
        // Same rules as the hospital response: code "0" plus a non-empty list replaces keShiList;
        // anything else leaves it unchanged.
        if (body!=null&&body.code.equals("0")) {
            if (body.jsondata!=null&&body.jsondata.size()>0){
                keShiList=body.jsondata;
            }else {
                showToastMessage("无医院列表信息");
            }
        }
    }
    /***
     * 职称列表信息
     */
    public void setZhiChengList(CallEntity body) {
        // Same rules again for titles: only a "0" code with a non-empty list replaces
        // zhiChengList.
        if (body!=null&&body.code.equals("0")) {
            if (body.jsondata!=null&&body.jsondata.size()>0){
                zhiChengList=body.jsondata;
            }else {
                showToastMessage("无医院列表信息");
            }
        }
    }
    /***
     * 完善信息返回
     */
    public void setWanShanXinXiFanHui(LoginInfoEntity body) {
        // Unlike the list handlers, a failed submit shows a toast. A success is passed through the
        // handler instead of being acted on here.
        if (body!=null&&body.code.equals("0")) {
            if (body.jsondata!=null){
                    // The Handler was created with the activity, on the main thread's Looper, so
                    // the save and the navigation run there even if this method is called from
                    // another thread. what = 0 is the only case handleMessage acts on.
                    handler.sendMessage(handler.obtainMessage(0,body));
            }else {
                showToastMessage("无医院列表信息");
            }
        }else {
            showToastMessage("提交失败");
        }
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    LoginInfoEntity entity=(LoginInfoEntity)msg.obj;
                    // Saves the returned info first, then opens HomeActivity and finishes, so Back
                    // does not lead back to this form.
                    Util.baoCunGeRenDeXInXiXiangQing1(entity,GeRenXinXiWanShanActivity.this);
                    Intent intent=new Intent(GeRenXinXiWanShanActivity.this,HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };
    /**
     * Returns true only for a non-null, non-empty string; a string of spaces counts as present.
     */
    private boolean panDuanXinXi(String value) {
        if (value!=null&&!value.isEmpty()){
            return true;
        }
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

            }
        }
        // Returning true consumes every key press that reaches the activity, Back included, so
        // Back cannot leave this screen and the user leaves only through a successful submit.
        return true;
    }
}
