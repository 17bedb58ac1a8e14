// Stand-in for the ad SDK's reward video listener (a.d.h.d.c_2, obfuscated): i loaded, a load
// failed, c play start, g clicked, e play end, d reward earned, f closed, h play failed.
package a.d.h.d;

import a.d.d.c.b_2;
import a.d.d.c.o;

public interface c_2 {
    void i();

    void a(o adError);

    void c(b_2 adInfo);

    void g(b_2 adInfo);

    void e(b_2 adInfo);

    void d(b_2 adInfo);

    void f(b_2 adInfo);

    void h(o adError, b_2 adInfo);
}
