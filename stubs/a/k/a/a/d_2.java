package a.k.a.a;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the span-text library's builder: i() marks every occurrence of each item's text in
 * the target TextView with the item's colour and a tappable span that hands the text to the
 * item's listener, and lets the TextView pass taps to those spans.
 */
public class d_2 {

    private final TextView target;
    private final List<c_2> items = new ArrayList<>();

    private d_2(TextView target) {
        this.target = target;
    }

    public static d_2 k(TextView target) {
        return new d_2(target);
    }

    public d_2 e(List<c_2> items) {
        this.items.addAll(items);
        return this;
    }

    public void i() {
        CharSequence text = target.getText();
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (c_2 item : items) {
            if (item.text.isEmpty()) {
                continue;
            }
            for (int start = plain.indexOf(item.text); start >= 0;
                    start = plain.indexOf(item.text, start + item.text.length())) {
                int end = start + item.text.length();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (item.clickListener != null) {
                            item.clickListener.onClick(item.text);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(item.color);
                        paint.setUnderlineText(item.underline);
                    }
                }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(item.color), start, end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        target.setText(spannable);
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
