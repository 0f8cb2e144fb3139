/*
 * Shows a web page in a WebView for an item passed in the fragment arguments, with a back button
 * and a share button. onViewCreated reads the "index" and "entity" arguments. Only when index is
 * "lunbotu" is the entity cast to LunBoTu.LunBoEntity, which gives the header title, the page URL
 * and the share fields. A loading dialog is shown before the page loads and dismissed when a page
 * finishes. The share button passes the same entity's fields to OnekeyShare, but only when the
 * network is available.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.webview;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseFragment.BaseFragment;
import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.OnekeyShare;
import com.torvorix.aier.app.doctor.ui.pojo.LunBoTu;
import com.torvorix.aier.app.doctor.util.Util;

public class HomeWebViewFragment extends BaseFragment {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.jkkp_fenxiang)
    Button jkkpFenxiang;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    /**
     * Chooses how entity is read; "lunbotu" is the only value the code handles.
     */
    private String index;
    /**
     * Read as LunBoTu.LunBoEntity wherever index is "lunbotu"; no other type is read.
     */
    private Parcelable entity;
    /**
     * Created in setWebViews and dismissed in onPageFinished.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_web_view, container, false);
        // Fills the @Bind fields; they are null before this runs and again after onDestroyView
        // unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerBackBtn.setVisibility(View.VISIBLE);
        jkkpFenxiang.setVisibility(View.VISIBLE);
        // Arguments are read only after binding, because setTitleTv writes to headerTextview and
        // the WebView.
        getBundler();
    }

    private void getBundler() {
        Bundle b = getArguments();
        // With no arguments nothing is titled or loaded, and the loading dialog is never created.
        if (b != null) {
            index = b.getString("index");
            entity = b.getParcelable("entity");
            setTitleTv();
        }
    }


    private void setTitleTv() {
        // Only "lunbotu" sets a title. For any other index the header keeps its layout text, and
        // setWebViews still configures the WebView but loads no URL.
        switch (index) {
            case "lunbotu":
                headerTextview.setText(((LunBoTu.LunBoEntity) entity).advTitle);
                break;
        }
        setWebViews(entity, index);
    }

    private void setWebViews(Object entity, String index) {
        // Shown before the settings and load; onPageFinished is the only place that dismisses it.
        dialog = Util.showLoadingDialog(getContext());
        webview.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms out a page laid out wider than the
        // screen so that it fits the screen width.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links inside this WebView
                // instead of handing them off.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This can fire for each page, redirects included; dismissing an already dismissed
                // dialog has no effect. onReceivedError only calls super, so the dialog stays up
                // until some page finishes.
                dialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        // For "lunbotu" the page is the entity's advUrl, matching the advTitle set as header in
        // setTitleTv.
        if (index.equals("lunbotu")) {
            webview.loadUrl(((LunBoTu.LunBoEntity) entity).advUrl);
        }
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated binder's unbind, which nulls the four view fields.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.header_back_btn, R.id.jkkp_fenxiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.jkkp_fenxiang:
                // The constant comes first, so a null index simply skips sharing.
                if ("lunbotu".equals(index)) {
                    LunBoTu.LunBoEntity advEntity = (LunBoTu.LunBoEntity) entity;
                    // Sharing needs both a network and an entity; if either is missing, a toast
                    // asks the user to check the network.
                    if (Util.isNetworkAvailable(getContext()) && advEntity != null) {
                        // Argument order maps resUrl to the image, advTitle to the title and
                        // advUrl to the link.
                        fenXiangNeiRongLianJie(advEntity.resUrl, advEntity.advTitle, advEntity.advUrl, advEntity.shareDesc, advEntity.shareImage);
                    } else {
                        getBaseActivity().showToastMessage("请检查网络");
                    }
                }
                break;
        }
    }

    private void fenXiangNeiRongLianJie(String articleImage, String articleTitle, String url, String shareDesc, String shareImage) {

        // The same link url is set as titleUrl, url and siteUrl, and the site name is the app_name
        // string.
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(articleTitle);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(shareDesc);
        // articleImage holds the entity's resUrl, passed as the first argument.
        oks.setImageUrl(articleImage);
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(getContext());

    }
}
