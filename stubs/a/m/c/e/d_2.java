package a.m.c.e;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for the popup library's centre popup: the layout named by getImplLayoutId() is
 * inflated into a box centred on the dimmed layer, the first time the popup is shown (before
 * A() runs, so A() can look up its views).
 */
public class d_2 extends b_2 {

    private final FrameLayout centerContainer;

    public d_2(Context context) {
        super(context);
        centerContainer = new FrameLayout(context);
        addView(centerContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void addContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerContainer, true);
        }
    }
}
