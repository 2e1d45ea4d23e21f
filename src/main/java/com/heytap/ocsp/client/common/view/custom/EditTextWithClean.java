/*
 * Adds a tap-to-clear icon to an AppCompatEditText, taking the icon from the right compound
 * drawable the view was built with. The icon shows only while the field has text and hides when
 * focus is lost. A touch released over the icon's strip empties the field. Text callbacks, from
 * TextView calling the view itself and from the internal watcher, are relayed to one optional
 * TextChangeListener.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithClean extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher{
    private Drawable cleanIcon;
    /**
     * Snapshot of the left, top, right and bottom drawables taken at construction. Every later
     * redraw reuses slots 0, 1 and 3 from here, so edge drawables set some other way afterwards
     * are replaced on the next toggle.
     */
    private Drawable [] drawables;
    private TextChangeListener textChangeListener;

    public EditTextWithClean(Context context) {
        this(context, null);
    }

    public EditTextWithClean(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithClean(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCleanIcon();
    }

    private void initCleanIcon() {
        drawables = getCompoundDrawables();
        // Slot 2 is the right edge. With no right drawable in the layout, cleanIcon stays null, so
        // the icon is never drawn and taps never clear the text.
        cleanIcon = drawables[2];
        setCleanIconVisible(false);
        setOnFocusChangeListener(this);
        // TextView calls onTextChanged on this view itself; before and after come only to a watcher,
        // which passes on just those two so the listener hears onTextChanged once.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                EditTextWithClean.this.beforeTextChanged(charSequence, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                EditTextWithClean.this.afterTextChanged(editable);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(textChangeListener!=null) {
            textChangeListener.afterTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if(textChangeListener!=null) {
            textChangeListener.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            // Regaining focus shows the icon again only if text remains.
            setCleanIconVisible(getText().length()>0);
        } else {
            setCleanIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Fires on every edit, focused or not, so typing shows the icon and deleting the last
        // character hides it.
        setCleanIconVisible(charSequence.toString().length()>0);
        if(textChangeListener!=null) {
            textChangeListener.onTextChanged(charSequence, start, before, count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip runs from the left edge of the drawable area to the right padding.
            // With width 600, paddingRight 20 and compoundPaddingRight 78 (icon 48 plus drawable
            // padding 10), a release at an x between 522 and 580 clears the text.
            if (cleanIcon != null && (getWidth() - getCompoundPaddingRight()) < event.getX() && (getWidth() - getPaddingRight()) > event.getX()) {
                setText("");
                this.setCleanIconVisible(false);
                // Returning true consumes the release, so the base class does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCleanIconVisible(boolean visible) {
        if(cleanIcon==null){
            return;
        }
        // Hiding passes null for the right slot, so the space the drawable took is freed as well.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visible ? cleanIcon : null, drawables[3]);
    }

    public void setCompoundRightDrawable(Drawable drawable) {
        // Unlike setCleanIconVisible, this shows the new icon whenever there is text, regardless
        // of focus. Passing null removes the icon and turns off clearing.
        cleanIcon = drawable;

        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], getText().length() > 0 ?
                cleanIcon : null, drawables[3]);
    }
    public void setOnTextChangeListener(TextChangeListener listener){
        this.textChangeListener=listener;
    }
    /**
     * Mirrors TextWatcher's three callbacks so a caller can observe edits through this view.
     */
    public interface TextChangeListener{
        void beforeTextChanged(CharSequence sequence, int start, int count, int after);

        void onTextChanged(CharSequence sequence, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }
}
