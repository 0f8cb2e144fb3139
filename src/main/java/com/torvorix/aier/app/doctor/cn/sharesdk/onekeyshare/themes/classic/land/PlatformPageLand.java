/*
 * Landscape variant of the classic platform page. onCreate requests landscape orientation before
 * running the base page setup, so that setup happens in landscape. newAdapter supplies a
 * PlatformPageAdapterLand, which lays out the page's cells for that orientation.
 */
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.land;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {
	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}
	
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}
}
