// Stand-in for the ad SDK's interstitial listener (a.d.e.d.c_2, obfuscated): h loaded, f load
// failed, g shown, a video start, c video end, d video error, i clicked, e closed.
package a.d.e.d;

import a.d.d.c.b_2;
import a.d.d.c.o;

public interface c_2 {
    void h();

    void f(o adError);

    void g(b_2 adInfo);

    void a(b_2 adInfo);

    void c(b_2 adInfo);

    void d(o adError);

    void i(b_2 adInfo);

    void e(b_2 adInfo);
}
