package com.bratalia.speechassistwidget;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing until overridden; the widgets override the start or end they act on.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
}
