package com.torvorix.aier.app.doctor.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torvorix.aier.app.doctor.R;

/**
 * Bottom sheet for choosing the avatar source: camera, album or cancel. Each item calls the
 * given listener, which tells them apart by id. A touch outside or Back dismisses it.
 */
public class SelectAvaterWayPopupWindow extends PopupWindow {

    public SelectAvaterWayPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_avater, null);
        view.findViewById(R.id.choose_boy_tv).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.choose_girl_tv).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.choose_cannel_tv).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
