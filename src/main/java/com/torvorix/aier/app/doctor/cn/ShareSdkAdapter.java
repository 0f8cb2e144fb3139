/*
 * Hides the ShareSDK logo when the ShareSDK authorization page is created.
 */
package com.torvorix.aier.app.doctor.cn;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class ShareSdkAdapter extends AuthorizeAdapter {
    /**
     * 在授权页上调用此方法，隐藏ShareSDK的logo图标。
     */
    @Override
    public void onCreate() {
        hideShareSDKLogo();
    }
}
