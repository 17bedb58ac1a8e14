package a.k.a.a;

/**
 * Stand-in for the span-text library's item: a piece of text to mark in a TextView, with its
 * colour (l), whether it is underlined (o) and what a tap on it does (e).
 */
public class c_2 {

    public interface OnClickListener {
        void onClick(String text);
    }

    public final String text;
    public int color;
    public boolean underline;
    public OnClickListener clickListener;

    public c_2(String text) {
        this.text = text;
    }

    public c_2 l(int color) {
        this.color = color;
        return this;
    }

    public c_2 o(boolean underline) {
        this.underline = underline;
        return this;
    }

    public c_2 e(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
