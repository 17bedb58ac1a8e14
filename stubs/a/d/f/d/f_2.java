// Stand-in for the ad SDK's native load listener (a.d.f.d.f_2, obfuscated): a loaded, b failed.
package a.d.f.d;

import a.d.d.c.o;

public interface f_2 {
    void a();

    void b(o adError);
}
