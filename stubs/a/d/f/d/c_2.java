// Stand-in for the ad SDK's native ad close listener (a.d.f.d.c_2, obfuscated): a closed.
package a.d.f.d;

import a.d.d.c.b_2;

import com.anythink.nativead.api.ATNativeAdView;

public interface c_2 {
    void a(ATNativeAdView view, b_2 adInfo);
}
