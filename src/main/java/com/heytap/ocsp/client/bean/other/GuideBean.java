/*
 * All three fields are int resource ids, not the text or image itself, so a reader must resolve
 * them; each is 0 until set.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * One page of the guide: title and text string resources and the image.
 */
public class GuideBean {

    private int title;
    private int text;
    private int drawable;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
