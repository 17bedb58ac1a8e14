// Stand-in for the ad SDK's native ad event listener (a.d.f.d.e_2, obfuscated): f impressed,
// d clicked, e video start, c video end, b video progress.
package a.d.f.d;

import a.d.d.c.b_2;

import com.anythink.nativead.api.ATNativeAdView;

public interface e_2 {
    void f(ATNativeAdView view, b_2 adInfo);

    void d(ATNativeAdView view, b_2 adInfo);

    void e(ATNativeAdView view);

    void c(ATNativeAdView view);

    void b(ATNativeAdView view, int progress);
}
