/*
 * Gives the vertical space one line of drawn text takes at the paint's current font size, useful
 * for placing text by its height.
 */
package app.health.common.util;

import android.graphics.Paint;

/**
 * Text measurements from a paint's font metrics.
 */
public class FontMetricsUtils {

    /**
     * Height of one line of text in the paint's current size: from ascent to descent.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
