// Stand-in for the youth banner library's Banner: one page per image, made and filled by the image
// loader, paged by swipe (HorizontalScrollView) and, with auto-play, every few seconds; a tap reports
// its position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay = true;
    private int bannerStyle, indicatorGravity, current;
    private OnBannerListener listener;
    private final HorizontalScrollView scroller;
    private final LinearLayout pages;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.getChildCount() > 0) {
                current = (current + 1) % pages.getChildCount();
                scroller.smoothScrollTo(pages.getChildAt(current).getLeft(), 0);
                postDelayed(this, 3000);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        pages = new LinearLayout(context);
        scroller.addView(pages);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(next);
        pages.removeAllViews();
        current = 0;
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            pages.addView(page);
        }
        if (autoPlay) {
            postDelayed(next, 3000);
        }
        return this;
    }
}
