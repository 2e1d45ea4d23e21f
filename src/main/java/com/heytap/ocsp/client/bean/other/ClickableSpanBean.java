/*
 * Immutable pair of a text piece and its ClickableSpan: both are set only in the constructor and
 * there are no setters. Neither is null-checked.
 */
package com.heytap.ocsp.client.bean.other;

import android.text.style.ClickableSpan;

/**
 * A piece of text to colour and make clickable.
 */
public class ClickableSpanBean {

    private String colorText;
    private ClickableSpan clickableSpan;

    public ClickableSpanBean(String colorText, ClickableSpan clickableSpan) {
        this.colorText = colorText;
        this.clickableSpan = clickableSpan;
    }

    public String getColorText() {
        return colorText;
    }

    public ClickableSpan getClickableSpan() {
        return clickableSpan;
    }
}
