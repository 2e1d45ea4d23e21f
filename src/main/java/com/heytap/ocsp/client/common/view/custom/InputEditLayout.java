/*
 * Inflates layout_password into this LinearLayout and wires its two views together: a clear icon
 * that empties the edit text, and a text watcher that shows the icon only while the text is not
 * empty. Every constructor runs initView, which inflates the views and then attaches the listeners
 * to the views it just found.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.heytap.ocsp.client.R;

public class InputEditLayout extends LinearLayout {

    private EditText passwordEditText;
    private ImageView passwordDelete;

    private void initView() {
        // Drops any existing children, so this layout holds only the inflated password layout.
        removeAllViews();
        // Inflated with attachToRoot false and then added explicitly, so the root of
        // layout_password becomes the single child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_password, this, false);

        passwordEditText = inflate.findViewById(R.id.sdl_password);

        passwordDelete = inflate.findViewById(R.id.iv_password_delete);


        addView(inflate);

        // Must run after both findViewById calls, because the listeners are attached to those
        // views.
        initListeners();
    }


    private void initListeners() {

        passwordDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text triggers afterTextChanged, which then hides the icon.
                passwordEditText.setText("");
            }
        });


        passwordEditText.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入 时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE, so the icon keeps its space and the row does not
                // shift while the user types.
                passwordDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);

            }
        });

    }

    public ImageView getPasswordDelete() {
        return passwordDelete;
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    /**
     * Replaces only the stored reference; the listeners from initListeners stay on the views found
     * during construction.
     */
    public void setPasswordDelete(ImageView passwordDelete) {
        this.passwordDelete = passwordDelete;
    }

    public void setPasswordEditText(EditText passwordEditText) {
        this.passwordEditText = passwordEditText;
    }

    /**
     * Disables the field and stops it from taking focus on touch, so the keyboard cannot open for
     * it.
     */
    public void setPasswordEditTextEditable(boolean isEdit){
        passwordEditText.setEnabled(isEdit);
        passwordEditText.setFocusableInTouchMode(isEdit);
    }

    public InputEditLayout(Context context) {
        super(context);
        initView();
    }

    public InputEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
}
