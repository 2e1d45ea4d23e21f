/*
 * Renders a shrunken, blurred copy of a content view onto a host view's canvas. The host sets the
 * view to blur with setTarget or attachTarget, then calls draw from its own drawing pass.
 * ensureBitmap sizes a small bitmap, and the content is painted into it at 1/factor scale, blurred
 * by the engine and then by BlurProcessor, and drawn back enlarged with the cover color on top. A
 * pre-draw listener on the content view invalidates the host when the content changes. Any
 * listeners in callbacks receive each blurred frame.
 */
package com.heytap.nearx.uikit.internal.utils.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.heytap.nearx.uikit.R;

import java.util.ArrayList;

import blurengine.BlurEngine;
import blurengine.BlurFrame;
import blurengine.BlurListener;
import blurengine.BlurProcessor;
import blurengine.RsBlurEngine;

public class BlurDrawer {

    private ArrayList<BlurListener> callbacks;

    private BlurConfig config;

    private BlurEngine blurEngine;

    private View hostView;

    private View contentView;

    private Bitmap blurBitmap;

    private Canvas bitmapCanvas;

    private BlurFrame frame;

    /**
     * Passed to blurEngine.blur; nothing in this class changes it from 1.
     */
    private int passes = 1;

    /**
     * Content size seen at the last ensureBitmap check, used to detect resizes.
     */
    private int lastWidth;

    private int lastHeight;


    /**
     * Starts with strength 16, factor 10, a cover color from resources and radius 4. The engine is
     * built from this first config and is not rebuilt by setConfig.
     */
    public BlurDrawer(View hostView) {
        frame = new BlurFrame();
        callbacks = new ArrayList<>();
        this.hostView = hostView;
        config = new BlurConfig.Builder()
                .setStrength(16)
                .setDownScaleFactor(10)
                .setCoverColor(hostView.getResources().getColor(R.color.NXblur_cover_color))
                .setBlurRadius(4)
                .build();
        blurEngine = new RsBlurEngine(this.hostView.getContext(), config);
    }

    /**
     * Returns true when blurBitmap and bitmapCanvas fit the current content size. Sizing is redone
     * only when the content size changed or no bitmap exists. height is the host-supplied draw
     * height.
     */
    private boolean ensureBitmap(int height) {
        int viewWidth = contentView.getWidth();
        int viewHeight = contentView.getHeight();
        if (viewWidth != lastWidth || viewHeight != lastHeight || blurBitmap == null) {
            lastWidth = viewWidth;
            lastHeight = viewHeight;
            // Guards the divisions below, since BlurConfig accepts a factor of zero.
            if (config.getDownScaleFactor() == 0) {
                return false;
            }
            int width = viewWidth / config.getDownScaleFactor();
            // Always adds one row, so a height of 1920 at factor 10 gives 193.
            int blurHeight = viewHeight / config.getDownScaleFactor() + 1;
            if (blurBitmap == null || blurBitmap.isRecycled()
                    || width != blurBitmap.getWidth() || blurHeight != blurBitmap.getHeight()) {
                if (width > 0 && blurHeight > 0 && config.getDownScaleFactor() != 0 && height / config.getDownScaleFactor() != 0) {
                    // With listeners, the bitmap covers the whole content view; otherwise it
                    // covers only the requested height, rounded up: 805 at factor 10 gives 81
                    // rows, 800 gives exactly 80.
                    if (callbacks.size() > 0) {
                        blurBitmap = Bitmap.createBitmap(width, blurHeight, Bitmap.Config.ARGB_8888);
                    } else {
                        if (height % config.getDownScaleFactor() == 0) {
                            blurBitmap = Bitmap.createBitmap(width, height / config.getDownScaleFactor(), Bitmap.Config.ARGB_8888);
                        } else {
                            blurBitmap = Bitmap.createBitmap(width, height / config.getDownScaleFactor() + 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    if (blurBitmap == null) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            // A new, scaled canvas is made whenever sizing is redone, even if the bitmap is kept,
            // so the full-size content draws into the small bitmap.
            bitmapCanvas = new Canvas(blurBitmap);
            bitmapCanvas.scale(1f / config.getDownScaleFactor(), 1f / config.getDownScaleFactor());
        }
        return true;
    }

    public void attachTarget(View target) {
        target.buildDrawingCache();
        // Moves the pre-draw listener off any previous content view, so one content view at a time
        // triggers host redraws.
        if (contentView != null && target != contentView) {
            if (contentView.getViewTreeObserver().isAlive()) {
                contentView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
        }
        contentView = target;
        if (contentView.getViewTreeObserver().isAlive()) {
            contentView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    public void draw(Canvas canvas, int height) {
        if (contentView == null || !ensureBitmap(height)) {
            return;
        }
        // Clearing with the content's nonzero solid background color, or else opaque white, wipes
        // the previous frame before redrawing.
        if (contentView.getBackground() != null && contentView.getBackground() instanceof ColorDrawable) {
            if (((ColorDrawable) contentView.getBackground()).getColor() != 0) {
                blurBitmap.eraseColor(((ColorDrawable) contentView.getBackground()).getColor());
            } else {
                blurBitmap.eraseColor(0xFFFFFFFF);
            }
        } else {
            blurBitmap.eraseColor(0xFFFFFFFF);
        }
        bitmapCanvas.save();
        // Offsets by scroll and vertical translation so the visible part of the content lands at
        // the bitmap origin.
        bitmapCanvas.translate(-contentView.getScrollX(), -(contentView.getScrollY() + contentView.getTranslationY()));
        contentView.draw(bitmapCanvas);
        bitmapCanvas.restore();
        // If either blur stage returns null or a recycled bitmap, the draw ends without painting.
        Bitmap tmp = blurEngine.blur(blurBitmap, true, passes);
        if (tmp == null || tmp.isRecycled()) {
            return;
        }
        tmp = BlurProcessor.getInstance().blur(tmp, config.getBlurRadius());

        if (tmp == null || tmp.isRecycled()) {
            return;
        }
        canvas.save();
        // Draws the small bitmap enlarged by the factor at the content's x position; a 108-wide
        // bitmap at factor 10 fills 1080 pixels.
        canvas.translate(contentView.getX(), 0);
        canvas.scale(config.getDownScaleFactor(), config.getDownScaleFactor());
        canvas.drawBitmap(tmp, 0, 0, null);
        canvas.restore();
        // Drawn after restore, so the cover color spans the whole canvas, not just the blurred
        // area.
        canvas.drawColor(config.getCoverColor());

        if (callbacks == null || callbacks.size() == 0 || frame == null) {
            return;
        }
        // Listeners get the small blurred bitmap plus the factor needed to scale it back up.
        frame.setBitmap(tmp);
        frame.setScale(config.getDownScaleFactor());
        for (BlurListener action : callbacks) {
            action.onFrame(frame);
        }
    }

    public void invalidateHost() {
        if (hostView != null) {
            hostView.invalidate();
        }
    }

    public void setConfig(BlurConfig config) {
        this.config = config;
        // Dropping the bitmap forces ensureBitmap to resize for the new factor on the next draw,
        // which the invalidate triggers.
        blurBitmap = null;
        invalidateHost();
    }

    public void setTarget(View target) {
        // A null target makes later draws return early until a new target is set.
        if (target == null) {
            invalidateHost();
            contentView = null;
        } else {
            attachTarget(target);
            contentView = target;
        }
    }

    /**
     * Runs before each draw of the content's view tree. It invalidates the host only when the
     * content is dirty, the host is shown and the host is not already dirty, so each content
     * change schedules one blur redraw. Returning true lets the pending draw proceed.
     */
    final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (contentView != null
                            && hostView != null
                            && !hostView.isDirty()
                            && contentView.isDirty()
                            && hostView.isShown()) {
                        hostView.invalidate();
                    }
                    return true;
                }
            };
}
