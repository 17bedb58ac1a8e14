/*
 * Subclasses the androidx legacy Space without changing it; the constructors mirror the base ones
 * so it can be built in code or inflated.
 */
package com.kwad.sdk.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

public class KsSpace extends Space {
    public KsSpace(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflating from an XML layout calls this, with the tag's attributes.
     */
    public KsSpace(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style attribute passes straight to Space, which applies theme defaults.
     */
    public KsSpace(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
