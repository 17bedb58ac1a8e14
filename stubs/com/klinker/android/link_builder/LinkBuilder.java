package com.klinker.android.link_builder;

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
 * Stand-in for the LinkBuilder library's builder: build() marks every occurrence of each link's
 * text in the target TextView with the link's colour and a tappable span that hands the text to
 * the link's listener, and lets the TextView pass taps to those spans.
 */
public class LinkBuilder {

    private final TextView target;
    private final List<Link> items = new ArrayList<>();

    private LinkBuilder(TextView target) {
        this.target = target;
    }

    public static LinkBuilder on(TextView target) {
        return new LinkBuilder(target);
    }

    public LinkBuilder addLinks(List<Link> items) {
        this.items.addAll(items);
        return this;
    }

    public void build() {
        CharSequence text = target.getText();
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (Link item : items) {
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
        // The library's builder sets its own TouchableMovementMethod, which also highlights a link
        // while pressed and handles long clicks; this stub uses LinkMovementMethod.
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
