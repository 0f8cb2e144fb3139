// Stand-in for banner 1.1's Banner (the forms HomeFragment uses): pages of images loaded from the
// given URLs with Picasso, a strip with the page title and the page number at its right (the one
// style HomeFragment asks for: 3 with gravity 7), automatic page turns, and a click callback with
// a 1-based position.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class Banner extends FrameLayout {

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    private static final long DELAY_MS = 3000;

    private final ViewPager pager;
    private final TextView titleView, numView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] images = new String[0];
    private String[] titles;
    private OnBannerClickListener listener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.length > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.length);
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(0x66000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(0, 0, 5 * pad, 0);
        numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        bar.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setImages(String[] imageUrls) {
        images = imageUrls;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (!TextUtils.isEmpty(images[position])) {
                    Picasso.with(getContext()).load(images[position]).into(image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(v, position + 1);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
        restartTurning();
    }

    /** The strip always has the title and the number at the right, as HomeFragment sets. */
    public void setBannerStyle(int bannerStyle) {
    }

    /**
     * The gravity is ignored here and the page number always stays at the right of the strip,
     * unlike the library's Banner, which places its indicator by this value.
     */
    public void setIndicatorGravity(int gravity) {
    }

    public void setBannerTitle(String[] bannerTitles) {
        titles = bannerTitles;
        showPage(pager.getCurrentItem());
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private void showPage(int position) {
        boolean any = position < images.length;
        numView.setText(any ? (position + 1) + "/" + images.length : "");
        titleView.setText(any && titles != null && position < titles.length ? titles[position] : "");
    }

    private void restartTurning() {
        handler.removeCallbacks(turn);
        if (getWindowToken() != null) handler.postDelayed(turn, DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
