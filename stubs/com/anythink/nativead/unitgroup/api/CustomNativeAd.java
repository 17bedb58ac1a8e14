// Stand-in for AnyThink's native ad material (com.anythink.nativead.unitgroup.api.CustomNativeAd):
// the texts and image URLs of one native ad (a plain ad: its title and a call to action). The
// stand-in has no media or icon views and no express ads.
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {
    public String title;
    public String descriptionText;
    public String callToActionText;
    public String adFrom;
    public String iconImageUrl;
    public String mainImageUrl;
    public String adChoiceIconUrl;

    public CustomNativeAd(String title) {
        this.title = title;
        this.callToActionText = "查看";
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }
}
