/*
 * Portrait variant of the classic platform page. onCreate requests portrait orientation before
 * running the base page setup, so that setup happens in portrait. newAdapter supplies a
 * PlatformPageAdapterPort, which lays out the page's cells for that orientation.
 */
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.port;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {
	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}
}
