/*
 * A plain mutable holder filled through its setters; until they are called, bitmap is null and
 * scale is 0.
 */
package blurengine;

import android.graphics.Bitmap;

/**
 * 一帧模糊结果：缩小后的位图，以及放大回原尺寸的倍数
 */
public class BlurFrame {

    private Bitmap bitmap;
    private int scale;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
