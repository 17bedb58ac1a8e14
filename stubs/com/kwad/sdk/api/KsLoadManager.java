package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou content SDK's load manager: a content page is built at once for the
 * scene; its content is a local placeholder page.
 */
public class KsLoadManager {
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }
}
