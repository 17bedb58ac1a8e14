// Stand-in for AnyThink's resource request (com.anythink.core.common.res.ResourceEntry): a cache
// kind and a URL.
package com.anythink.core.common.res;

public class ResourceEntry {
    public final int type;
    public final String url;

    public ResourceEntry(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
