/*
 * Shows one article in a WebView under a header that has a back button and a share button. The
 * caller passes the article as the serializable "wenzhang" argument and the header text as
 * "title". onCreateView binds the views, then setTitle reads those arguments and stores the
 * article link in url. onViewCreated later hands url to the WebView, so setTitle must run first. A
 * loading dialog opens before loading starts and closes when a page finishes. The share button
 * sends the stored article's title, image and link to OnekeyShare.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.torvorix.aier.app.doctor.ui.pojo.ArticleEntity;
import com.torvorix.aier.app.doctor.util.Util;

public class HealthDetailsFragment extends BaseFragment{

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_textview)
    TextView headerTextview;
    @Bind(R.id.jkkp_fenxiang)
    Button jkkpFenxiang;
    @Bind(R.id.fenxiang_webview)
    WebView fenxiangWebview;

    /**
     * Set by setTitle from the article when arguments exist. The WebView loads it, and the share
     * sheet uses it as title link, link and site link.
     */
    private String url = "";
    private Bundle arguments;
    private Dialog dialog;
    /**
     * Kept for sharing. It stays null when no arguments were passed, which the share handler
     * checks.
     */
    private ArticleEntity.JsondataEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_details, container, false);
        // Fills the @Bind fields through HealthDetailsFragment$$ViewBinder. This must come before
        // setTitle, which writes to them.
        ButterKnife.bind(this, view);
        setTitle();
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so url already holds the link that setTitle read.
        setWebViews();
    }

    private void setWebViews() {
        // The dialog is dismissed only in onPageFinished.
        dialog = Util.showLoadingDialog(getContext());
        fenxiangWebview.getSettings().setJavaScriptEnabled(true);
        fenxiangWebview.loadUrl(url);
        fenxiangWebview.getSettings().setUseWideViewPort(true);
        fenxiangWebview.getSettings().setLoadWithOverviewMode(true);
        fenxiangWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                fenxiangWebview.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Called for each page the view finishes, including links followed inside it.
                dialog.dismiss();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        fenxiangWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }
    private void setTitle() {
        // For example, the article list puts the category name under "title" and the clicked
        // ArticleEntity.JsondataEntity under "wenzhang".
        arguments = getArguments();
        if (arguments != null) {
            entity = (ArticleEntity.JsondataEntity) arguments.getSerializable("wenzhang");
            headerTextview.setText(arguments.getString("title"));
            url = entity.getArticleUrl();
        }
        // Both header buttons are shown whether or not arguments were given.
        headerBackBtn.setVisibility(View.VISIBLE);
        jkkpFenxiang.setVisibility(View.VISIBLE);
    }
    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, pairing with the bind in
        // onCreateView.
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.header_back_btn, R.id.jkkp_fenxiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                getBaseActivity().onBackPressed();
                break;
            case R.id.jkkp_fenxiang:
                // Sharing needs a network connection and a stored article. Without either, a toast
                // is shown and nothing is shared.
                if(!Util.isNetworkAvailable(getContext()) || entity == null){
                    getBaseActivity().showToastMessage("请检查网络和数据");
                    break;
                }
                fenXiangNeiRongLianJie(entity.getArticleImage(),entity.getArticleTitle());
                break;
            default:
                break;
        }
    }
    /**
     * Builds the share sheet: the article title serves as both title and text, the image link as
     * the picture, and url as title link, link and site link. The app name is the site and the
     * comment is empty.
     */
    private void fenXiangNeiRongLianJie(String articleImage,String articleTitle) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(articleTitle);
        oks.setTitleUrl(url);
        oks.setText(articleTitle);
        oks.setImageUrl(articleImage);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(getContext());
    }

}
