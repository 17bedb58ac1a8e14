package a.e.a.f;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the picker library's time-select listener: told the chosen date when the user
 * confirms; v is the confirm button.
 */
public interface g_2 {
    void a(Date date, View v);
}
