/*
 * Shows a three-page intro pager. The first two pages are image backgrounds, and the last is an
 * inflated layout whose button opens HomeActivity and finishes this screen. A row of dots, one per
 * page, marks the current page by disabling its dot, and the row is hidden on the last page.
 * onCreate binds the views, installs the adapter and listener, builds the dots, then calls
 * Util.setFirstWelcom(this,false).
 */
package com.torvorix.aier.app.doctor.ui.greenhand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.appcomponent.BaseComponent;
import com.torvorix.aier.app.doctor.baseactivity.BaseActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.util.Util;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Two drawable ids followed by one layout id. instantiateItem depends on only the last entry
     * being a layout, and the length (3) sets both the page count and the dot count.
     */
    int[] pagerImage = {R.mipmap.xzj_guide_one, R.mipmap.xzj_guide_two, R.layout.third_guide};

    /**
     * Position of the dot that is currently disabled; it starts at 0 to match the dot disabled in
     * setNavigtionView.
     */
    int index;

    @Bind(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @Bind(R.id.guide_linearlayout)
    LinearLayout guideLinearlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come before the next two calls, since both use the bound fields.
        ButterKnife.bind(this);
        setViewPager();
        setNavigtionView();
        Util.setFirstWelcom(this,false);
    }

    @Override
    protected void setBaseComponent(BaseComponent baseComponent) {

    }

    private void setViewPager() {
        guideViewpager.setAdapter(new ViewPagerAdapter());
        guideViewpager.addOnPageChangeListener(this);
    }

    private void setNavigtionView() {
        // Each dot is 20x20 pixels with a 15-pixel left margin, and all dots share this one params
        // object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.leftMargin = 15;
        for (int i = 0; i < pagerImage.length; i++) {
            View view = new View(this);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.guiselect);
            guideLinearlayout.addView(view);
        }
        // The ViewPager opens on page 0 without calling onPageSelected, so dot 0 is marked here.
        guideLinearlayout.getChildAt(0).setEnabled(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position 2 hides the dots because that page has its own button.
        if (position == pagerImage.length - 1) {
            guideLinearlayout.setVisibility(View.GONE);
        } else {
            guideLinearlayout.setVisibility(View.VISIBLE);
        }
        // The old dot is re-enabled before the new one is disabled. For example, moving from 0 to
        // 1 enables dot 0, disables dot 1 and sets index to 1.
        guideLinearlayout.getChildAt(index).setEnabled(true);
        guideLinearlayout.getChildAt(position).setEnabled(false);
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerImage.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // The last layout must contain guide_bt; otherwise btn is null and setOnClickListener
            // throws.
            if (position == pagerImage.length - 1) {
                view = View.inflate(GuideActivity.this, pagerImage[position], null);
                Button btn = (Button) view.findViewById(R.id.guide_bt);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(GuideActivity.this, HomeActivity.class);
                        startActivity(intent);
                        // Finishing removes the guide, so Back from HomeActivity does not return
                        // to it.
                        finish();
                    }
                });
                container.addView(view);
            } else {
                view = new ImageView(GuideActivity.this);
                ((ImageView)view).setScaleType(ImageView.ScaleType.FIT_XY);
                view.setBackgroundResource(pagerImage[position]);
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the View returned by instantiateItem, so this cast always holds.
            container.removeView((View) object);
        }


    }
}
