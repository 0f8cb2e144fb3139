// Stand-in for ShareSDK onekeyshare's classic PlatformPage: the base that PlatformPagePort and
// PlatformPageLand extend. Nothing opens these pages (OnekeyShare hands sharing to the system
// share sheet), so the orientation requests and onCreate have nothing to set up.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

public abstract class PlatformPage {
	public PlatformPage(OnekeyShareThemeImpl impl) {
	}

	public void onCreate() {
	}

	protected void requestPortraitOrientation() {
	}

	protected void requestLandscapeOrientation() {
	}
}
