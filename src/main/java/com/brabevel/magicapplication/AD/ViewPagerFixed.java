/*
 * ViewPager whose touch handlers catch IllegalArgumentException and log it, so a bad event is lost
 * instead of ending the app.
 */
package com.brabevel.magicapplication.AD;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that survives multi-touch: the support ViewPager can throw
 * IllegalArgumentException ("pointerIndex out of range") when a finger lifts during a swipe;
 * such an event is dropped instead of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false after the exception reports the event as not consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // False here means the pager does not take over the gesture for this event.
        return false;
    }
}
