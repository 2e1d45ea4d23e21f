/*
 * Shrinks the image to 70% on press and grows it back on release or cancel, each over 300 ms.
 * Every touch event is still passed on to the normal ImageView handling.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScaleAnimatorImageView extends AppCompatImageView {
    AnimatorSet pressAnimator;
    AnimatorSet releaseAnimator;

    public ScaleAnimatorImageView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleAnimatorImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleAnimatorImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createAnimators();
    }

    /**
     * Both animator sets are built once in the constructor and restarted on each touch. Each set
     * plays its X and Y scale animations together.
     */
    private void createAnimators() {
        pressAnimator = new AnimatorSet();
        releaseAnimator = new AnimatorSet();
        // The start values are fixed, so every press animation begins from full size and every
        // release animation begins from 0.7, whatever the current scale is.
        ObjectAnimator scalePressX = ObjectAnimator.ofFloat(this, "scaleX", 1, 0.7f);
        ObjectAnimator scalePressY = ObjectAnimator.ofFloat(this, "scaleY", 1, 0.7f);
        ObjectAnimator scaleReleaseX = ObjectAnimator.ofFloat(this, "scaleX", 0.7f, 1);
        ObjectAnimator scaleReleaseY = ObjectAnimator.ofFloat(this, "scaleY", 0.7f, 1);
        pressAnimator.play(scalePressX).with(scalePressY);
        pressAnimator.setDuration(300);
        /*多个动画同时播放*/
        releaseAnimator.play(scaleReleaseX).with(scaleReleaseY);
        releaseAnimator.setDuration(300);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN, UP and CANCEL start an animation. MOVE and other actions leave the scale
        // alone.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressAnimator.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseAnimator.start();
        }
        // 需要调用到其本身的onTouchEvent方法,否则不可以注册View.OnClickListener
        return super.onTouchEvent(event);
    }
}
