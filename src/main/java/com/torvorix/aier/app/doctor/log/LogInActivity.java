/*
 * Login screen. The button checks the phone number and password, shows a loading dialog and hands
 * both to the injected presenter, whose callback calls setLogInfo. setLogInfo sends a successful
 * reply to the handler, which saves the doctor record through Util, reads it back, and opens
 * HomeActivity when name, department, hospital and position are all non-empty, or
 * GeRenXinXiWanShanActivity otherwise. The two text links open the password and registration
 * fragments, with the same presenter in their bundle. The activity registers on MyApp.bus in
 * onCreate and unregisters in onDestroy.
 */
package com.torvorix.aier.app.doctor.log;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.log.component.DaggerLoginfComponent;
import com.torvorix.aier.app.doctor.log.fragment.RegestFragment;
import com.torvorix.aier.app.doctor.log.fragment.RetrievePasswordFragment;
import com.torvorix.aier.app.doctor.log.moudle.LoginfoMoudle;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.Util;

import javax.inject.Inject;

public class LogInActivity extends BaseActivity {

    /**
     * Filled by setBaseComponent through the login component, and also put into the fragments'
     * argument bundles.
     */
    @Inject
    LoginfoServicedataImp presenter;

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        MyApp.registActivity(this);
        initView();
        Util.verifyStoragePermissions(this);
        MyApp.bus.register(this);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {
        // Builds the login component on top of the shared base component, then injects presenter
        // into this activity.
        DaggerLoginfComponent.builder()
                .baseComponent(baseComponent)
                .loginfoMoudle(new LoginfoMoudle())
                .build().inject(this);
    }

    private void initView() {
        final EditText loginPhone = (EditText) this.findViewById(R.id.login_phone_number);
        final EditText loginPassword = (EditText) this.findViewById(R.id.login_password);

        Button loginButton = (Button) this.findViewById(R.id.lonin_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = loginPhone.getText().toString().trim();
                // The checks run in order and stop at the first failure: the phone must pass
                // Util.matchingPhone, the trimmed password must be non-empty, and the network must
                // be available. Only then is a request sent.
                if (!new Util().matchingPhone(phone)) {
                    loginPhone.setError("请输入正确的手机号码！");
                } else {
                    String password = loginPassword.getText().toString().trim();
                    if (password.isEmpty()) {
                        loginPassword.setError("密码不能为空！");
                    } else {
                        if (Util.isNetworkAvailable(LogInActivity.this)) {
                            // Kept in the field so that setLogInfo can dismiss it when the
                            // presenter reports back.
                            dialog = Util.showLoadingDialog(LogInActivity.this);
                            presenter.getData(phone, password, LogInActivity.this);
                        } else {
                            showToastMessage("请检查网络");
                        }
                    }
                }

            }
        });

        final TextView wjmmTv = (TextView) this.findViewById(R.id.login_wjmm_textview);
        wjmmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Stored under the key "presenter", the same key the registration link below uses.
                bundle.putParcelable("presenter", presenter);
                selectRegistFragment(RetrievePasswordFragment.class, bundle, true);
            }
        });


        final TextView yhxzcTv = (TextView) this.findViewById(R.id.login_zxxyh_textview);
        yhxzcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("presenter", presenter);
                selectRegistFragment(RegestFragment.class, bundle, true);

            }
        });

    }

    /**
     * Handles only what == 0, which setLogInfo sends with the reply body as obj. Other what values
     * are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://登录成功
                    LoginInfoEntity body = (LoginInfoEntity) msg.obj;
                    // The record is saved and then read back, so the check below uses what Util
                    // stored rather than the raw reply.
                    Util.baoCunGeRenDeXInXiXiangQing(body, LogInActivity.this);
                    final LoginInfoEntity logInfoData = Util.huoQuGeRenDeXInXiXiangQing(LogInActivity.this);

                    // All four fields must be non-null and non-empty. One gap, for example an
                    // empty deptName, sends the user to GeRenXinXiWanShanActivity instead of
                    // HomeActivity.
                    if (panDuanXinXi(logInfoData.jsondata.doctorTruename) && panDuanXinXi(logInfoData.jsondata.deptName) && panDuanXinXi(logInfoData.jsondata.hospitalName) && panDuanXinXi(logInfoData.jsondata.doctorPosition)) {
                        MyApp.bus.post("0");
                        Intent intent = new Intent(LogInActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LogInActivity.this, GeRenXinXiWanShanActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;

            }
        }
    };

    /**
     * 设置返回的医生信息
     *
     * @param body
     */
    public void setLogInfo(LoginInfoEntity body) {
        // There are three outcomes. A null body (network failure, or a reply without a body) shows
        // a failure toast. A code other than "0" shows the server's message. Code "0" counts as
        // success. The dialog is dismissed after each of them.
        if (body != null) {
            if (body.code.equals("0")) {
                // The message is handled after this method returns, so the avatar request, the
                // toast and the dialog dismissal below come before navigation.
                handler.sendMessage(handler.obtainMessage(0, body));
                Util.setFirstLogin(false, this, null, null);
                // The avatar is requested only when the reply has a non-empty doctorAvatar and
                // Util.isFirstLogin, read right after the flag is set to false, returns false.
                if (!Util.isFirstLogin(this) && !TextUtils.isEmpty(body.jsondata.doctorAvatar)) {
                    presenter.dowmloadpic(body.jsondata.doctorAvatar);
                }
                showToastMessage("登录成功");
            } else {
                showToastMessage(body.message);
            }
        } else {
            showToastMessage("请求失败");
        }
        dialog.dismiss();
    }


    /**
     * True only for a non-null, non-empty string. Whitespace alone counts as content.
     */
    private boolean panDuanXinXi(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * A back press on key down finishes the activity and consumes the event. Every other key
     * returns false without calling super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.bus.unregister(this);
    }

}
