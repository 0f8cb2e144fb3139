// Stand-in for the pull-layout library's PullLayout, the view the app's layouts and binders use;
// the pull logic is in BasePullLayout.
package com.xiaosu.pulllayout;

import android.content.Context;
import android.util.AttributeSet;

import com.xiaosu.pulllayout.base.BasePullLayout;

public class PullLayout extends BasePullLayout {
    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
