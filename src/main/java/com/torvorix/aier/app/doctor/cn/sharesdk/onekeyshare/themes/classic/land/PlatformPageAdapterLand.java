// Stand-in for ShareSDK onekeyshare's PlatformPageAdapterLand: the landscape cell adapter that
// PlatformPageLand creates.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.land;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterLand extends PlatformPageAdapter {
	public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> cells) {
		super(page, cells);
	}
}
