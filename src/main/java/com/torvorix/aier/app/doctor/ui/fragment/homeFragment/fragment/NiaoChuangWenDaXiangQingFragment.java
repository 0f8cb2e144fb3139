/*
 * Shows one question with its author, avatar, text, images, post time and reply count, lists the
 * replies below it, and lets the user post a new reply. onCreateView inflates and binds the views,
 * then reads the question id, doctor id and presenter from the arguments; onViewCreated asks the
 * presenter for the question and its replies, passing this fragment along. The public setWenTi and
 * setHuiFuLieBiao take the two server replies and fill the views: the first adds one image row per
 * comma-separated URL, the second rebuilds the reply rows from scratch. Because these methods and
 * JiaYi can run after onDestroyView has unbound the views, each first returns when getView() is
 * null.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata.HomFragmentInterfaceImp;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXi;
import com.torvorix.aier.app.doctor.ui.pojo.WenTiXinXiHuiFuLiBiao;
import com.torvorix.aier.app.doctor.util.Util;
import com.torvorix.aier.app.doctor.widget.ProportionTransformation;

import java.util.List;

/**
 * 尿床问答详情fragment
 */
public class NiaoChuangWenDaXiangQingFragment extends BaseFragment {


    @Bind(R.id.patriarch_post_back_btn)
    Button patriarchPostBackBtn;
    @Bind(R.id.wen)
    TextView wen;
    @Bind(R.id.patriarch_post_title_tv)
    TextView patriarchPostTitleTv;
    @Bind(R.id.patriarch_post_nickname_simpledraweeview)
    SimpleDraweeView patriarchPostNicknameSimpledraweeview;
    @Bind(R.id.patriarch_post_nickname_tv)
    TextView patriarchPostNicknameTv;
    @Bind(R.id.patriarch_post_wenzimiaoshu)
    TextView patriarchPostWenzimiaoshu;
    @Bind(R.id.patriarch_post_iamge_listview)
    LinearLayout patriarchPostIamgeListview;
    @Bind(R.id.patriarch_post_fabu_time)
    TextView patriarchPostFabuTime;
    @Bind(R.id.patriarch_post_commentnumber_tv)
    TextView patriarchPostCommentnumberTv;
    @Bind(R.id.patriarch_post_battom_listview2)
    LinearLayout patriarchPostBattomListview2;
    @Bind(R.id.patriarch_post_input_content_etv)
    EditText patriarchPostInputContentEtv;
    @Bind(R.id.patrarch_post_dend_btn)
    Button patrarchPostDendBtn;
    @Bind(R.id.bottom_post_linearlayout)
    LinearLayout bottomPostLinearlayout;
    private String questionId, doctorId;
    HomFragmentInterfaceImp presenter;
    /**
     * Nothing in this class assigns page, so unless it is set from outside it stays 0 and replies
     * are requested as page 0 with up to pageSize (100) entries.
     */
    int page;//页码
    int pageSize = 100;//每页数
    /**
     * Holds the last reply list handed to sethuiFuData; each call replaces it rather than merging.
     */
    private List<WenTiXinXiHuiFuLiBiao.HuiFuEntity> listComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_niao_chuang_wen_da_xiang_qing, container, false);
        ButterKnife.bind(this, view);
        getBundler();
        return view;
    }

    /**
     * 接收数据
     */
    private void getBundler() {
        // getArguments() is null when the fragment was created without arguments, so it must be
        // given a bundle; the ids come from the keys "wentiid" and "doctorId", and presenter is
        // needed by every later request and by posting.
        Bundle b = getArguments();
        questionId = b.getString("wentiid");
        doctorId = b.getString("doctorId");
        presenter = b.getParcelable("presenter");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views and read the arguments, so presenter,
        // doctorId and questionId are set before the first request.
        getServiceData();
    }

    /**
     * 获取问题的服务数据
     */
    public void getServiceData() {
        // With no network both requests are skipped and a single toast is shown; otherwise the
        // question request and the reply request are issued back to back without waiting for each
        // other.
        if (Util.isNetworkAvailable(getContext())) {
            presenter.getWenTiData(doctorId, questionId, this);
            // getHuiDaServiceData has its own view guard and network check, so it can also be
            // called alone to reload just the replies.
            getHuiDaServiceData();//获取问题的回答数据
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * 获取问题回答的服务数据
     */
    public void getHuiDaServiceData() {
        // The reply came after the page's views were destroyed.
        if (getView() == null) {
            return;
        }
        if (Util.isNetworkAvailable(getContext())) {
            // Asks for the replies to this question for this doctor, page number and page size,
            // handing over this fragment as well.
            presenter.getWenTiHuiDaLiebiao(doctorId, questionId, page, pageSize, this);
        } else {
            getBaseActivity().showToastMessage("请检查网络");
        }
    }

    /**
     * 评论数加一并清空输入框
     */
    public void JiaYi() {
        if (getView() == null) {
            return;
        }
        // The counter text must be a plain decimal integer, as setWenTi writes it from
        // questionReplyNum: "5" becomes "6", while empty or non-numeric text makes Integer.valueOf
        // throw NumberFormatException. Only the shown count changes; the reply list is not
        // reloaded here.
        int num = Integer.valueOf(patriarchPostCommentnumberTv.getText().toString());
        num++;
        patriarchPostCommentnumberTv.setText("" + num);
        // With the field cleared, the next tap on send finds it empty and shows the prompt instead
        // of sending the same text again.
        patriarchPostInputContentEtv.setText("");
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, and getView() is null from here on, which is what the
        // guards in the callbacks test.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.patriarch_post_back_btn, R.id.patrarch_post_dend_btn})
    public void onClick(View view) {
        // Only the two ids bound to this method reach it; any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.patriarch_post_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.patrarch_post_dend_btn:
                tiJiaoHuiFuXinXi();
                break;
        }
    }

    /**
     * 提交回复信息
     */
    private void tiJiaoHuiFuXinXi() {
        Editable text = patriarchPostInputContentEtv.getText();
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces,
        // such as "  ", passes and is sent as it is.
        if (TextUtils.isEmpty(text)) {
            getBaseActivity().showToastMessage("请输入评论内容");
        } else {
            // Nothing here clears the field or changes the count; JiaYi does both.
            presenter.tiJiaoHuiFu(doctorId,questionId,text.toString(),this);
        }
    }

    /**
     * 数据到了接收数据并设置界面数据
     */
    public void setWenTi(WenTiXinXi body) {
        if (getView() == null) {
            return;
        }
        // Only code "0" counts as success; a null body or any other code shows the failure toast
        // and leaves the views as laid out.
        if (body!=null&&body.code.equals("0")){
            patriarchPostNicknameTv.setText(body.jsondata.memberNickname);
            patriarchPostTitleTv.setText(body.jsondata.questionTitle);
            patriarchPostWenzimiaoshu.setText(body.jsondata.questionContent);
            patriarchPostFabuTime.setText(body.jsondata.dateTime);
            // Written as a bare number because JiaYi later parses this text back to an int.
            patriarchPostCommentnumberTv.setText(""+body.jsondata.questionReplyNum);
            // A null or empty avatar URL leaves whatever the SimpleDraweeView shows by default.
            if (body.jsondata.memberAvatar!=null&&!body.jsondata.memberAvatar.isEmpty()){
                patriarchPostNicknameSimpledraweeview.setImageURI(Uri.parse(body.jsondata.memberAvatar));
            }

            // split drops trailing empty strings but keeps inner ones: "a.jpg,b.jpg" gives two
            // entries, "a.jpg,,b.jpg" three with an empty middle one, and "" gives one empty
            // entry, so blank URLs can reach addImageRows.
            String[] imageUrl = body.jsondata.imgs.split(",");
            if (imageUrl!=null&&imageUrl.length>0){
                addImageRows(imageUrl);
            }
        } else {
            getBaseActivity().showToastMessage("请求失败");
        }
    }

    /**
     * 动态的添加数据
     */
    private void addImageRows(String[] imageUrl) {
        // Rows are appended to patriarchPostIamgeListview without removing earlier ones, so every
        // call to setWenTi adds another full set of image rows.
        View view;
        ImageView image;
        for (int i = 0; i < imageUrl.length; i++) {
            // Inflating with a null parent means the item root's own layout attributes are not
            // applied; the row gets the container's default layout parameters when it is added.
            view = LayoutInflater.from(getContext()).inflate(R.layout.patriarch_post_image_item, null);
            image = (ImageView) view.findViewById(R.id.post_iamge_arry);
            // A blank entry still gets its row added below, only with no image request, so it
            // shows whatever the item layout shows by itself.
            if (!imageUrl[i].isEmpty()){
                // Picasso loads asynchronously: the placeholder appears at once, the bitmap is
                // resized to 620x720 and passed through ProportionTransformation before being set,
                // and a failed load shows the same drawable as the placeholder.
                Picasso.with(getContext()).load(imageUrl[i]).resize(620, 720)
                        .transform(new ProportionTransformation(image))
                        .placeholder(R.drawable.zhanweitu_1).error(R.drawable.zhanweitu_1)
                        .into(image);
            }
            patriarchPostIamgeListview.addView(view);
        }
    }

    /**
     * 获取评论问题数据并设置评论列表
     */
    public void setHuiFuLieBiao(WenTiXinXiHuiFuLiBiao body) {
        if (getView() == null) {
            return;
        }
        if (body!=null&&body.code.equals("0")){
            // A successful reply with a null or empty list skips sethuiFuData, so reply rows
            // already shown stay as they are rather than being cleared.
            if (body.jsondata!=null&&body.jsondata.size()>0){
                sethuiFuData(body.jsondata);
            }
        }else {
            getBaseActivity().showToastMessage("获取数据失败");
        }
    }

    /**
     * 设置回复数据
     */
    private void sethuiFuData(List<WenTiXinXiHuiFuLiBiao.HuiFuEntity> jsondata) {
        listComment = jsondata;
        patriarchPostBattomListview2.removeAllViews();//防止出现详情评论的 重复刷新问题

        for (int i=0;i<listComment.size();i++){
            // Each reply gets a fresh inflation of the comment item, and its views are looked up
            // inside that row, so these ids must exist in patriarch_post_comment_item or
            // findViewById returns null.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.patriarch_post_comment_item,null);
            SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.patriarch_post_comment_nickname_simpledraweeview);
            TextView nickNameTv = (TextView)view.findViewById(R.id.patriarch_post_comment_nickname);
            TextView time = (TextView)view.findViewById(R.id.patriarch_post_comment_time);
            TextView content = (TextView)view.findViewById(R.id.patrarch_post_comment_content_tv);
            TextView yiYuanMingCheng = (TextView) view.findViewById(R.id.niaochuangwenda_suoshuyiyuan);
            TextView zhicheng = (TextView)view.findViewById(R.id.niaochuangwenda_yishengzhicheng);

            WenTiXinXiHuiFuLiBiao.HuiFuEntity entity = listComment.get(i);
            // clientType 1 uses the doctor's avatar and name, 0 the member's; any other value
            // leaves the row's default avatar and name, as does a missing avatar or name.
            if (entity.clientType==1){
                if (entity.doctorAvatar!=null)
                    image.setImageURI(Uri.parse(entity.doctorAvatar));
                if (entity.doctorTruename!=null)
                    nickNameTv.setText(entity.doctorTruename);
            }else if (entity.clientType==0){
                if (entity.memberAvatar!=null)
                    image.setImageURI(Uri.parse(entity.memberAvatar));
                if (entity.memberNickname!=null)
                    nickNameTv.setText(entity.memberNickname);
            }
            // Hospital and position are filled only when non-empty, for either client type;
            // otherwise the row keeps the layout's text.
            if (entity.hospitalName!=null&&!entity.hospitalName.isEmpty())
                yiYuanMingCheng.setText(entity.hospitalName);
            if (entity.doctorPosition!=null&&!entity.doctorPosition.isEmpty())
                zhicheng.setText(entity.doctorPosition);
            // Time and content are set even when null; TextView shows null as empty text.
            time.setText(entity.dateTime);
            content.setText(entity.replyContent);

            patriarchPostBattomListview2.addView(view);
        }
    }

}
