// Stand-in for AnyThink's utilities (com.anythink.core.common.utils.CommonUtil): getResId finds the
// app's resource id by name and type.
package com.anythink.core.common.utils;

import android.content.Context;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
