/*
 * Lets the user submit a password after verification. onViewCreated reads the verification code,
 * the phone number and a LoginfoServicedataImp presenter from the fragment arguments. onClick
 * validates the two edit fields, shows a loading dialog, and calls presenter.gengGaiMiMa with
 * phone, xinMiMa, verification and this fragment. setXinMiMa handles the reply and dismisses that
 * dialog, so it is expected once after each request that onClick starts.
 */
package com.torvorix.aier.app.doctor.log.fragment;

import android.app.Dialog;
import android.content.Intent;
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
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.XinMiMaEntity;
import com.torvorix.aier.app.doctor.util.Util;

public class FindPasswordFragment extends BaseFragment {
    @Bind(R.id.find_back_btn)
    Button findBackBtn;
    @Bind(R.id.find_phone_number)
    EditText findNewPasswordEdit;
    @Bind(R.id.find_verification_edit)
    EditText findRepeatPasswordEdit;
    @Bind(R.id.find_done)
    Button findDone;
    private String phone;
    private String xinMiMa;
    private String verification;
    private LoginfoServicedataImp presenter;
    private Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();

            }
        });

        // getArguments() must be non-null here; presenter arrives as a Parcelable, so
        // LoginfoServicedataImp is a Parcelable type.
        Bundle bundle = getArguments();
        verification = bundle.getString("verification");
        presenter = bundle.getParcelable("presenter");
        phone = bundle.getString("phone");
    }


    /**
     * Left empty; the presenter comes from the arguments instead.
     */
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.find_done)
    public void onClick() {
        // A null or empty verification only shows a toast, and no request is sent.
        if (verification != null && !verification.equals("")) {
            xinMiMa = findNewPasswordEdit.getText().toString().trim();
            String choFungMiMa = findRepeatPasswordEdit.getText().toString().trim();
            // Checks run in order: first field empty, then second field empty, then mismatch, and
            // only the first failing check sets an error. Example: "abc" and " abc " both trim to
            // "abc", so they match and the request goes out.
            if (xinMiMa.isEmpty()) {
                findNewPasswordEdit.setError("密码不能为空");
            } else if (choFungMiMa.isEmpty()) {
                findRepeatPasswordEdit.setError("密码不能为空");
            } else {
                if (xinMiMa.equals(choFungMiMa)) {
                    dialog = Util.showLoadingDialog(getContext());
                    presenter.gengGaiMiMa(phone, xinMiMa, verification, this);
                } else {
                    findRepeatPasswordEdit.setError("密码不一致");
                }
            }
        } else {
            getBaseActivity().showToastMessage(getContext(),"验证码不能为空");
        }
    }

    public void setXinMiMa(XinMiMaEntity body) {
        // Success needs a non-null body whose code is "0". The app then shows body.message, opens
        // HomeActivity and finishes the current activity; a null body or any other code shows the
        // failure toast.
        if (body != null && body.code.equals("0")) {
            getBaseActivity().showToastMessage(body.message);
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            getBaseActivity().showToastMessage("提交失败，请检查网络");
        }
        // Runs on both paths, so the dialog created in onClick must exist by now.
        dialog.dismiss();
    }
}
