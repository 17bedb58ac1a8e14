// Stand-in for the ad SDK's resource lookup (sdk.core.common.offer.util.ResourceUtil, also used
// for adsdk.lib.common.offer.util.ResourceUtil): finds the app's resource id by name and type.
package sdk.core.common.offer.util;

import android.content.Context;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
