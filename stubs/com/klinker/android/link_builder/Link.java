package com.klinker.android.link_builder;

/**
 * Stand-in for the LinkBuilder library's link: a piece of text to mark in a TextView, with its
 * colour (setTextColor), whether it is underlined (setUnderlined) and what a tap on it does
 * (setOnClickListener).
 */
public class Link {

    public interface OnClickListener {
        void onClick(String text);
    }

    public final String text;
    public int color;
    /**
     * The library's Link is underlined by default; here it is not until setUnderlined(true).
     */
    public boolean underline;
    public OnClickListener clickListener;

    public Link(String text) {
        this.text = text;
    }

    public Link setTextColor(int color) {
        this.color = color;
        return this;
    }

    public Link setUnderlined(boolean underline) {
        this.underline = underline;
        return this;
    }

    public Link setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
