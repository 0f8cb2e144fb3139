/*
 * Hook given the target Platform and its ShareParams so an implementer can adjust them per
 * platform.
 */
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 分享内容的回调接口。
 */
public interface ShareContentCustomizeCallback {

	public void onShare(Platform platform, Platform.ShareParams paramsToShare);

}
