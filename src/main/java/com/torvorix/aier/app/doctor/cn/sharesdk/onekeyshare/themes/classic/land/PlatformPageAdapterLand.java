// Stand-in for ShareSDK onekeyshare's PlatformPageAdapterLand: the adapter PlatformPageLand's
// newAdapter creates. The page is never shown, so the page and cells are not kept.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.land;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterLand extends PlatformPageAdapter {
	public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> cells) {
	}
}
