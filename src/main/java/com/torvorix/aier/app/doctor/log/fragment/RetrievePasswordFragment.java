/*
 * Runs the first step of password recovery. A phone number is checked and sent to the presenter
 * for a recovery code, and setYanZhengMa reports the reply and closes the loading dialog. The next
 * button passes the entered code, the presenter and the stored phone number in a Bundle to
 * FindPasswordFragment. The presenter is read from the fragment arguments in onViewCreated, after
 * the views are bound.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.log.LoginfoServicedataImp;
import com.torvorix.aier.app.doctor.ui.pojo.WangJiMiMaEntity;
import com.torvorix.aier.app.doctor.util.Util;
import com.torvorix.aier.app.doctor.widget.TimeButton;

public class RetrievePasswordFragment extends BaseFragment {


    @Bind(R.id.retrieve_back_btn)
    Button retrieveBackBtn;
    @Bind(R.id.retrieve_phone_number)
    EditText retrievePhoneNumber;
    @Bind(R.id.retrieve_timebutton)
    TimeButton retrieveTimebutton;
    @Bind(R.id.retrieve_verification_edit)
    EditText retrieveVerificationEdit;
    @Bind(R.id.retrieve_next_btn)
    Button retrieveNextBtn;
    /**
     * Read from the arguments in onViewCreated; it stays null if none were given.
     */
    LoginfoServicedataImp presenter;
    /**
     * Holds the number read at the last tap of the code button, not at the next tap; it is null if
     * that button was never tapped, and this value is what goes to FindPasswordFragment.
     */
    private String retrievePhone;
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retrieve_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundle();
    }

    private void getBundle() {
        Bundle b = getArguments();
        if (b != null) {
            presenter = b.getParcelable("presenter");
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A late code reply no longer reaches the dialog, so it is closed here.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.retrieve_back_btn, R.id.retrieve_timebutton, R.id.retrieve_next_btn})
    public void onClick(View view) {
        Bundle retrieveBundle ;
        switch (view.getId()) {
            case R.id.retrieve_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.retrieve_timebutton:
                // The number is stored before validation, so an invalid entry still replaces the
                // value passed on later.
                retrievePhone = retrievePhoneNumber.getText().toString().trim();
                // An invalid number marks the field with an error instead of showing a toast. When
                // offline, only a toast is shown, and neither the countdown nor the dialog starts.
                if (new Util().matchingPhone(retrievePhone)) {
                    if (Util.isNetworkAvailable(getContext())) {
                        retrieveTimebutton.initTime();
                        dialog = Util.showLoadingDialog(getContext());
                        presenter.getWangJiMiMaYanZhengMa(retrievePhone, this);
                    } else {
                        getBaseActivity().showToastMessage("请检查网络");
                    }

                } else {
                    retrievePhoneNumber.setError("请输入正确的手机号码!");
                }
                break;
            // Only the code is checked here; the phone number is not re-read from the field.
            case R.id.retrieve_next_btn:
                String retrieveVerification = retrieveVerificationEdit.getText().toString().trim();
                if (retrieveVerification.isEmpty()) {
                    retrieveVerificationEdit.setError("验证码不能为空");
                    return;
                }
                retrieveBundle = new Bundle();//下一步时把验证码和手机号传给找回密码界面
                retrieveBundle.putString("verification", retrieveVerification);
                // The presenter travels on as a Parcelable under the same key this class reads it
                // from.
                retrieveBundle.putParcelable("presenter",presenter);
                retrieveBundle.putString("phone", retrievePhone);
                getBaseActivity().selectRegistFragment( FindPasswordFragment.class, retrieveBundle, true);
                break;
        }
    }

    public void setYanZhengMa(WangJiMiMaEntity body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // A refusal shows the server's reason (an unregistered number, say), a failed request a
        // plain failure.
        if(body!=null&&body.code.equals("0")){
            getBaseActivity().showToastMessage("验证码已经发送");
        }else{
            getBaseActivity().showToastMessage(body != null ? body.message : "验证码发送失败");
        }
        // Closes the dialog opened with the request in onClick.
        dialog.dismiss();

    }
}
