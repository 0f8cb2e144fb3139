/*
 * Shows the signed-in doctor's avatar and name on the "my info" page, and opens the settings or
 * about-us screen on tap. onCreateView binds the views and reads the saved login info once.
 * onStart then fills the avatar and name from local data, and only when no avatar is known does it
 * ask the injected presenter for the doctor's profile. setDocInfo takes that profile, shows its
 * avatar and caches it, so later starts use the cache. onResume and onPause bracket the page for
 * the analytics agent.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.component.DaggerMyInfoComponent;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.moyules.MyInfoMoudle;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.AboutUsActivity;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.MyInfoSettingActivity;
import com.torvorix.aier.app.doctor.ui.pojo.DoctorInfoEntity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.SharedPreferencesUtils;
import com.torvorix.aier.app.doctor.util.Util;
import com.torvorix.aier.app.doctor.widget.CircleImageView;
import com.torvorix.aier.app.doctor.widget.SettingItemTextView;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class MyinfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the Dagger injection in setBaseComponent; onStart uses it only on the path that
     * requests the profile.
     */
    @Inject
    MyInfoFragmentInterfaceImp presenter;

    @Bind(R.id.header_textview)
    TextView headerTextview;

    @Bind(R.id.fragment_aboutus_tv)
    SettingItemTextView aboutusTV;

    @Bind(R.id.fragment_setting_tv)
    SettingItemTextView fragment_setting_tv;

    //用户头像
    @Bind(R.id.fragment_about_me_icon)
    CircleImageView fragment_about_me_icon;

    //用户姓名
    @Bind(R.id.fragment_about_me_nikename)
    TextView fragment_about_me_nikename;

    /**
     * Snapshot taken in onCreateView and not refreshed in onStart, so it reflects the login info
     * as saved when the view was created; it may be null.
     */
    private LoginInfoEntity loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myinfo, container, false);
        // Must come before any use of the bound fields, since onViewCreated and onStart rely on
        // them being set.
        ButterKnife.bind(this, view);

        loginInfo= Util.huoQuGeRenDeXInXiXiangQing(getContext());


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerTextview.setText("我的信息");
        aboutusTV.setOnClickListener(this);

        fragment_setting_tv.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Read from shared preferences on every start, so an avatar saved by setDocInfo is picked
        // up the next time the page starts.
        String touxiang= SharedPreferencesUtils.getString("userTouxiangLocal", MyApp.getAppMoudles().provideContext());
        String name= Util.getUserName(getContext());
        // Avatar order is the cached value, then the login avatar, then a server request. Name
        // order is the stored user name, then doctorTruename, then doctorName; without a saved
        // login info only the stored user name can show.
        if(touxiang!=null&&!TextUtils.isEmpty(touxiang)){//本地保存的头像信息

            Picasso.with(getContext()).load(touxiang).into(fragment_about_me_icon);
            if(name!=null&&!name.isEmpty()){
                fragment_about_me_nikename.setText(name);
            }else if(loginInfo!=null&&loginInfo.jsondata.doctorTruename!=null&&!loginInfo.jsondata.doctorTruename.isEmpty()){
                fragment_about_me_nikename.setText(loginInfo.jsondata.doctorTruename);
            }else if(loginInfo!=null){
                fragment_about_me_nikename.setText(loginInfo.jsondata.doctorName);
            }

        }else {//本地没有保存头像信息
            // Example: there is no cached avatar, but the login info has an avatar URL. That URL
            // is shown, and the name comes from doctorTruename, else doctorName; the stored user
            // name is skipped on this path.
            if(loginInfo!=null&&loginInfo.jsondata.doctorAvatar!=null&&!loginInfo.jsondata.doctorAvatar.isEmpty()){
                Picasso.with(getContext()).load(loginInfo.jsondata.doctorAvatar).into(fragment_about_me_icon);

                if(loginInfo.jsondata.doctorTruename!=null&&!loginInfo.jsondata.doctorTruename.isEmpty()){
                    fragment_about_me_nikename.setText(loginInfo.jsondata.doctorTruename);
                }else {
                    fragment_about_me_nikename.setText(loginInfo.jsondata.doctorName);
                }

            }else {
                // No avatar is known yet, but the stored name shows while the profile is requested.
                if(name!=null&&!name.isEmpty()){
                    fragment_about_me_nikename.setText(name);
                }else if(loginInfo!=null&&loginInfo.jsondata.doctorTruename!=null&&!loginInfo.jsondata.doctorTruename.isEmpty()){
                    fragment_about_me_nikename.setText(loginInfo.jsondata.doctorTruename);
                }else if(loginInfo!=null){
                    fragment_about_me_nikename.setText(loginInfo.jsondata.doctorName);
                }
                //去请求下我得信息回来
                String  docId= Util.getUserId(getContext());
                if(docId!=null&&!docId.isEmpty()){
                    presenter.getYiShengInfo(docId,MyinfoFragment.this);
                }
            }
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        // MyInfoMoudle is passed but the builder ignores it; the presenter is built from the
        // ApiService that baseComponent exposes.
        DaggerMyInfoComponent.builder().baseComponent(baseComponent).myInfoMoudle(new MyInfoMoudle()).build().inject(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent serves both cases and only its target class differs; clicks on any other id
        // start nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_setting_tv://设置

                intent.setClass(getActivity(), MyInfoSettingActivity.class);
                startActivity(intent);

                break;
            case R.id.fragment_aboutus_tv://关于我们

                intent.setClass(getActivity(), AboutUsActivity.class);
                startActivity(intent);

                break;
        }
    }

    //设置医生自己的信息
    public void setDocInfo(DoctorInfoEntity body) {
        // Every level of the response is checked, so a missing or empty avatar leaves both the
        // image and the cache as they were; the name is never changed here.
        if(body!=null&&body.jsondata!=null&&body.jsondata.doctorInfo!=null
                &&body.jsondata.doctorInfo.doctorAvatar!=null&&!body.jsondata.doctorInfo.doctorAvatar.isEmpty()){
            Picasso.with(getContext()).load(body.jsondata.doctorInfo.doctorAvatar).into(fragment_about_me_icon);
            //将本地的头像文件替换了
            SharedPreferencesUtils.putString("userTouxiangLocal",body.jsondata.doctorInfo.doctorAvatar,getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded under this class's own name; onPause ends the page under the same string.
        MobclickAgent.onPageStart(getClass().getName());
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
