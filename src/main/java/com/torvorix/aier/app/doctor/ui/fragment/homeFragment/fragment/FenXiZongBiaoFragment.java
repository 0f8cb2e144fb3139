/*
 * Shows a horizontal list of data fetched through the presenter taken from the fragment's
 * arguments. onCreateView binds the views and reads huanzheid and the presenter. onViewCreated
 * then asks the presenter for the data, passing this fragment. setZongData fills the list with a
 * FenXiZbAdapter when the reply succeeds. The back button only forwards to the activity's back
 * handling.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.adapter.FenXiZbAdapter;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.ZongShuJu;
import com.torvorix.aier.app.doctor.widget.HorizontalListView;

/**
 * 分析总表
 */
public class FenXiZongBiaoFragment extends BaseFragment {


    @Bind(R.id.fenxizongbiao_back_btn)
    Button fenxizongbiaoBackBtn;

    @Bind(R.id.h_listview)
    HorizontalListView listView;

    private String huanzheid;
    private HomFragmentInterfaceImp presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fen_xi_zong_biao, container, false);

        ButterKnife.bind(this,view);

        getBundler();

        return view;


    }

    private void getBundler() {
        Bundle bundle=getArguments();
        // The arguments Bundle must hold "presenter" and "huanzheid", and the cast fails if the
        // stored Parcelable is another type.
        presenter= (HomFragmentInterfaceImp) bundle.getParcelable("presenter");

        huanzheid=bundle.getString("huanzheid");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request starts only after the view exists and the presenter has been read in
        // onCreateView; getData sends an empty yueFen.
        getData("");
    }

    private void getData(String yueFen) {
       presenter.getZongShu(huanzheid,yueFen,this);
    }



    @Override protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fenxizongbiao_back_btn)
    public void onClick() {
        getBaseActivity().onBackPressed();
    }


    /**
     * 处理返回的数据
     * @param body
     */
    public void setZongData(ZongShuJu body){
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if(body!=null&&body.getCode().equals("0")){
            // An empty or missing jsondata list leaves the list without an adapter and shows no
            // toast.
            if(body.getJsondata()!=null&&body.getJsondata().size()>0){
                listView.setAdapter(new FenXiZbAdapter(this.getContext(),body.getJsondata()));
            }

        }else{
            // A null body or any code other than "0" ends up here.
            getBaseActivity().showToastMessage("请求失败");
        }
    }
}
