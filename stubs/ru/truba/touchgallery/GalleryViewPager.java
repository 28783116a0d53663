/*
 * Stand-in for ru.truba.touchgallery.GalleryViewPager (not served by a registry), written for this
 * project's fax viewer: a ViewPager that knows its current TouchImageView and leaves the drag to
 * the image while that image is zoomed in.
 */
package ru.truba.touchgallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryViewPager extends ViewPager {

    private TouchImageView currentView;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentView(TouchImageView currentView) {
        this.currentView = currentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (currentView != null && currentView.isZoomed()) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentView != null && currentView.isZoomed()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
