/*
 * Lets the doctor change the password. The save button checks only that both fields are filled,
 * then puts them in a Bundle under oldPasswd and newPasswd and hands that to the presenter's
 * changePersonInfoPassword with a new listener. updateOK shows a success toast and closes the
 * page; updateError shows a failure toast and leaves the fields as typed.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment.MyInfoFragmentLisennerImp;
import com.torvorix.aier.app.doctor.ui.pojo.BaseEntity;
import com.torvorix.aier.app.doctor.util.ToastUtil;

/**
 * 修改密码: sends the old and the new password, and closes on success.
 */
public class PatientUpdatePasswordActivity extends Activity {

    private EditText oldEdit;
    private EditText newEdit;
    private MyInfoFragmentInterfaceImp presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_update_password);
        MyApp.registActivity(this);
        // One presenter per created page, built on the app-wide API service; every save tap goes
        // through it.
        presenter = new MyInfoFragmentInterfaceImp(MyApp.getAppMoudles().provideApiService());

        ((TextView) findViewById(R.id.header_textview)).setText("修改密码");
        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        oldEdit = (EditText) findViewById(R.id.update_password_old_et);
        newEdit = (EditText) findViewById(R.id.update_password_new_et);
        findViewById(R.id.update_password_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPasswd = oldEdit.getText().toString();
                String newPasswd = newEdit.getText().toString();
                // The old field is tested first, so when both are empty only the 请输入原密码 toast
                // appears.
                if (oldPasswd.isEmpty()) {
                    ToastUtil.show(PatientUpdatePasswordActivity.this, "请输入原密码");
                } else if (newPasswd.isEmpty()) {
                    ToastUtil.show(PatientUpdatePasswordActivity.this, "请输入新密码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("oldPasswd", oldPasswd);
                    bundle.putString("newPasswd", newPasswd);
                    // A new listener is made for each tap that passes the checks, and each such
                    // tap sends its own request.
                    presenter.changePersonInfoPassword(new MyInfoFragmentLisennerImp(), PatientUpdatePasswordActivity.this, bundle);
                }
            }
        });
    }

    public void updateOK(BaseEntity entity) {
        ToastUtil.show(this, "修改成功");
        finish();
    }

    /**
     * The page stays open so the doctor can edit the fields and tap save again.
     */
    public void updateError() {
        ToastUtil.show(this, "修改失败");
    }
}
