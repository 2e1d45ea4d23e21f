/*
 * Declares the setters a prompt dialog exposes: tip text and colour, a leading icon, a close
 * drawable with its listener, and positive and negative buttons with their text and listeners.
 */
package ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface PromptDialogView {
    void setTipsText(CharSequence text);
    void setTipsTextColor(int color);
    void setStartIcon(Drawable icon);
    void setCloseDrawable(Drawable icon);
    void setCloseBtnListener(View.OnClickListener listener);
    void setPositiveButton(CharSequence positiveText);
    void setPositiveButtonListener(View.OnClickListener listener);
    void setNegativeButton(CharSequence negativeText);
    void setNegativeButtonListener(View.OnClickListener listener);
}
