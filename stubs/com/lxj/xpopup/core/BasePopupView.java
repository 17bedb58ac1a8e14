package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Stand-in for XPopup's base popup view: a dimmed full-screen layer added to the activity's
 * content view over the page. onCreate() runs once, the first time it is shown; dismiss()
 * removes it and then calls onDismiss(). A touch outside its children or the back key dismisses
 * it unless the builder turned that off.
 */
public class BasePopupView extends FrameLayout {

    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnBackPressed = true;
    /** The builder's context, used when the popup's own context is not an activity. */
    public Context builderContext;

    private boolean created;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** On-create hook: runs once, when the popup is first shown. */
    public void onCreate() {
    }

    /** On-dismiss hook: runs each time the popup is taken off the page. */
    public void onDismiss() {
    }

    /** Builds the popup's content before onCreate() runs. */
    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            activity = activityOf(builderContext);
        }
        if (activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (cancelOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        // The layer comes off at once and onDismiss runs straight away, whereas XPopup first plays
        // its dismiss animation and calls onDismiss when that ends.
        if (getParent() == null) {
            return;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && cancelOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child took land here; the layer swallows them so the page below stays
        // untouched.
        if (event.getAction() == MotionEvent.ACTION_UP && cancelOnTouchOutside
                && !onChild((int) event.getX(), (int) event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean onChild(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (child.getVisibility() == VISIBLE && rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
