// Stand-in for AndroidPicker's OptionPicker (1.x forms used by GeRenXinXiWanShanActivity): a
// dialog listing the options with cancel and submit buttons; submit reports the chosen option.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int position, String option);
    }

    private final Activity activity;
    private final List<String> options;
    private int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    private OnOptionPickListener listener;
    private int selected;

    public OptionPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /** The first option starts selected, as on a wheel. */
    public void show() {
        selected = 0;
        // The options are shown as a plain AlertDialog list with radio items, where
        // AndroidPicker's OptionPicker shows a scrolling wheel in a popup at the bottom of the
        // screen.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(options.toArray(new String[options.size()]), selected,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                selected = which;
                            }
                        })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onOptionPicked(selected, options.get(selected));
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
    }
}
