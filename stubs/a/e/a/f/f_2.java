package a.e.a.f;

import java.util.Date;

/**
 * Stand-in for the picker library's time-changed listener: told the date shown each time the
 * user moves one of the picker's wheels.
 */
public interface f_2 {
    void a(Date date);
}
