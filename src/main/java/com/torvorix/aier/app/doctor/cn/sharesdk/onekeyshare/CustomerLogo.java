/*
 * Mutable holder pairing a logo bitmap and label with the listener to run on click.
 */
package com.torvorix.aier.app.doctor.cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public Bitmap logo;
	public String label;
	public View.OnClickListener listener;
}
