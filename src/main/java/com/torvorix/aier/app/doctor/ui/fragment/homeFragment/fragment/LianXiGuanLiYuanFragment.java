/*
 * Lets the user write a message, attach files picked through the system chooser and submit both
 * through the presenter. Picked paths collect in fileUrlList, while their sizes add up in the
 * adapter's static fileSzeSum, which the constructor resets so each new instance starts from zero.
 * Picking is allowed while there are fewer than 9 files and the total is under 20, and submitting
 * is allowed while the total is under 20. Files appear in a grid through
 * LianXiGuanLiYuanGridviewAdapter and are counted in wenjianmingcheng. setFanhuiXinXi handles the
 * reply by toasting, going back on success and dismissing the loading dialog.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.LianXiGuanLiYuanGridviewAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.LianxiGuanYuanEntity;
import com.torvorix.aier.app.doctor.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LianXiGuanLiYuanFragment extends BaseFragment {

    /**
     * The request code for the chooser; onActivityResult acts only on results that carry it.
     */
    private int SELECT_FILE = 100;
    /**
     * Nothing in this class reassigns title, so every submit sends an empty title.
     */
    private String title = "";


    public LianXiGuanLiYuanFragment() {
        // Required empty public constructor
        LianXiGuanLiYuanGridviewAdapter.fileSzeSum = 0;
    }


    @Bind(R.id.lianxiguanliyuan_back_btn)
    Button lianxiguanliyuanBackBtn;
    @Bind(R.id.lianxiguanliyuan_contents)
    EditText lianxiguanliyuanContents;
    @Bind(R.id.lianxiguanliyuan_xuanzewenjian)
    RelativeLayout lianxiguanliyuanXuanzewenjian;
    @Bind(R.id.lianxiguanyuan_submit)
    Button lianxiguanyuanSubmit;
    @Bind(R.id.wenjianmingcheng)
    TextView wenjianmingcheng;
    @Bind(R.id.lianxiguanliyuan_gridview_iamage)
    GridView lianxiguanliyuanGridviewIamage;
    /**
     * Holds the local paths of the picked files. The adapter receives this same list, so adding a
     * path and calling notifyDataSetChanged updates the grid.
     */
    List<String> fileUrlList = new ArrayList<>();


    HomFragmentInterfaceImp presenter;
    private String doctorId;
    private Dialog dialog;
    private LianXiGuanLiYuanGridviewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lian_xi_guan_li_yuan,
                container, false);
        ButterKnife.bind(this, view);

        // Reads the presenter and doctorId before any click can reach tiJiaoShuJu.
        getBundler();
        return view;
    }

    private void getBundler() {
        //获取上一个页面传过来的值
        Bundle bundle = getArguments();
        presenter = bundle.getParcelable("presenter");
        doctorId = bundle.getString("doctorId");
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply arriving later no longer closes the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lianxiguanliyuan_back_btn, R.id.lianxiguanliyuan_xuanzewenjian, R.id.lianxiguanyuan_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lianxiguanliyuan_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.lianxiguanliyuan_xuanzewenjian:
                // Both limits are checked before a pick, not after it. For example, with 8 files
                // totalling 19.5, picking is allowed, and a large ninth file can push the total
                // past 20. Submit then blocks that total at the check below.
                if (fileUrlList.size() < 9 && LianXiGuanLiYuanGridviewAdapter.fileSzeSum < 20.0) {
                    selectFile();
                } else {
                    getBaseActivity().showToastMessage("最大上传9个文件");
                }
                break;
            case R.id.lianxiguanyuan_submit:
                // The size is checked again here, because the last pick may have pushed the total
                // over 20.
                if (LianXiGuanLiYuanGridviewAdapter.fileSzeSum < 20.0) {
                    tiJiaoShuJu();
                } else {
                    getBaseActivity().showToastMessage("大小超出范围,请分两次上传");
                }
                break;
        }
    }

    //提交数据
    private void tiJiaoShuJu() {
        String contents = lianxiguanliyuanContents.getText().toString();

        // isEmpty does not trim, so whitespace counts as content, while attachments with no text
        // are refused.
        if (contents.isEmpty()) {
            getBaseActivity().showToastMessage("请填写内容");
        } else {
            if (Util.isNetworkAvailable(getContext())) {
                dialog = Util.showLoadingDialog(getContext());
                Util.verifyStoragePermissions(getBaseActivity());
                // The list itself is handed over, holding every path picked so far in pick order.
                presenter.lianXiGuanLiYuanTiJiaoShuJu(doctorId,
                        title, contents, fileUrlList, this);
            } else {
                getBaseActivity().showToastMessage("请检查网络");
            }
        }


    }


    private void selectFile() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(
                Intent.createChooser(intent, "Select a File to Upload"),
                SELECT_FILE);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK
                && requestCode == SELECT_FILE) {
            Uri uri = data.getData();
            String path = new Util().getPath(getContext(), uri);
            // A pick for which getPath gives no usable path is dropped without any message and
            // adds nothing to the list or the size total.
            if (path != null && !path.isEmpty()) {
                fileUrlList.add(path);
                wenjianmingcheng.setText(fileUrlList.size()+"个文件");
                //文件大小
                File file = new File(path);
                // Adds this file's length, as converted by FormetFileSize, to the shared static
                // total; the text below shows the file count followed by that total and "M".
                LianXiGuanLiYuanGridviewAdapter.fileSzeSum += LianXiGuanLiYuanGridviewAdapter.FormetFileSize(file.length());
                wenjianmingcheng.setText(fileUrlList.size() + "个文件" +
                        LianXiGuanLiYuanGridviewAdapter.fileSzeSum +"M");

                setGridView();
            }
        }
    }

    /**
     * The adapter is created on the first pick with the shared list and the count text view; later
     * picks only notify it, so the list it holds stays the same.
     */
    private void setGridView() {

        if (adapter == null) {
            adapter = new LianXiGuanLiYuanGridviewAdapter(getBaseActivity(), fileUrlList, wenjianmingcheng);
            lianxiguanliyuanGridviewIamage.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取数据回调
     */
    public void setFanhuiXinXi(LianxiGuanYuanEntity body) {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        // Only code "0" counts as success, and on success the page is left through onBackPressed;
        // a null body or any other code shows the failure toast.
        if (body != null && body.code.equals("0")) {
            getBaseActivity().showToastMessage("提交成功");
            getBaseActivity().onBackPressed();
        } else {
            getBaseActivity().showToastMessage("提交失败");
        }
        // Runs on both outcomes; on success it comes after the back navigation has already been
        // requested.
        dialog.dismiss();
    }


}
