package a.e.a.d;

import android.content.Context;
import android.view.View;

import a.e.a.f.f_2;
import a.e.a.f.g_2;
import a.e.a.h.c_2;

/**
 * Stand-in for the picker library's time-picker builder: collects the options, b() builds the
 * picker view.
 */
public class b_2 {

    public final Context context;
    public final g_2 selectListener;
    public f_2 changeListener;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public boolean dialog;
    public View.OnClickListener cancelListener;
    public int itemsVisible = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;

    public b_2(Context context, g_2 listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** Listener for each wheel move. */
    public b_2 E(f_2 listener) {
        changeListener = listener;
        return this;
    }

    /** Shown fields: year, month, day, hour, minute, second. */
    public b_2 J(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Whether the wheels wrap around. */
    public b_2 d(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Whether the picker shows in its own dialog (else over the activity's page). */
    public b_2 f(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** Listener for the cancel button. */
    public b_2 a(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** How many items each wheel shows. */
    public b_2 q(int count) {
        itemsVisible = count;
        return this;
    }

    /** Row height as a multiple of the text size. */
    public b_2 t(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Whether items fade towards the wheel's edges. */
    public b_2 c(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    /** Colour of the items away from the middle. */
    public b_2 i(int color) {
        textColorOut = color;
        return this;
    }

    /** Colour of the selected (middle) item. */
    public b_2 z(int color) {
        textColorCenter = color;
        return this;
    }

    public c_2 b() {
        return new c_2(this);
    }
}
