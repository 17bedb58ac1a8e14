/*
 * Records where the last touch went down and where it came up or was cancelled, in view and screen
 * coordinates, and hands them out as a TouchInfo.
 */
package com.anythink.basead.ui;

import sdk.core.ads.data.TouchInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 原生广告view
 */

public class OwnNativeAdView extends FrameLayout {
    public int upX;
    public int upY;
    public int downX;
    public int downY;

    public int upRawX;
    public int upRawY;
    public int downRawX;
    public int downRawY;
    public OwnNativeAdView(@NonNull Context context) {
        super(context);
    }

    public OwnNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OwnNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Coordinates are stored before super dispatches, so children still receive the event.
        // Cancel is stored as an up, and other actions, including extra pointers, are ignored.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Casting truncates, so 120.7 becomes 120.
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                upRawX = (int) ev.getRawX();
                upRawY = (int) ev.getRawY();
                upX = (int) ev.getX();
                upY = (int) ev.getY();
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns a new snapshot on each call; before any touch every field is 0.
     */
    public TouchInfo getAdClickRecord() {
        TouchInfo touchInfo = new TouchInfo();
        touchInfo.downRawX = downRawX;
        touchInfo.downRawY = downRawY;
        touchInfo.upRawX = upRawX;
        touchInfo.upRawY = upRawY;
        touchInfo.downX = downX;
        touchInfo.downY = downY;
        touchInfo.upX = upX;
        touchInfo.upY = upY;
        return touchInfo;
    }
}
