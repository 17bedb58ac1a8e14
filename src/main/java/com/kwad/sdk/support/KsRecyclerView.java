/*
 * Subclasses RecyclerView without adding behavior, giving the SDK its own view type; the
 * constructors mirror RecyclerView's so it works from code or XML.
 */
package com.kwad.sdk.support;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class KsRecyclerView extends RecyclerView {
    public KsRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, passing the attributes from XML.
     */
    public KsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Forwards the default style attribute so theme styling resolves as in RecyclerView.
     */
    public KsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
