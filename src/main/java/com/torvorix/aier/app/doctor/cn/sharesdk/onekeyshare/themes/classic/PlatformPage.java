// Stand-in for ShareSDK onekeyshare's classic PlatformPage: the base that PlatformPagePort and
// PlatformPageLand extend. It keeps the requested orientation and builds the cell adapter that
// the subclass supplies.
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.themes.classic;

import android.content.pm.ActivityInfo;

import com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

public abstract class PlatformPage {
	protected final OnekeyShareThemeImpl impl;
	protected int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	protected PlatformPageAdapter adapter;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	/** Builds the adapter; with the system share sheet there are no platform cells to list. */
	public void onCreate() {
		adapter = newAdapter(new ArrayList<Object>());
	}

	protected void requestPortraitOrientation() {
		orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	protected void requestLandscapeOrientation() {
		orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);
}
