/*
 * Stand-in for the maker's UI kit alert dialog (com.heytap.nearx.uikit.widget.dialog.AlertDialog), which is
 * not served: the AppCompat alert dialog, whose built parts (neutral button, window, context) subclasses
 * reach through mAlert once onCreate has run, and a Builder that also takes a plain list of items, the
 * window gravity and a style.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class AlertDialog extends androidx.appcompat.app.AlertDialog {

    /** The dialog's built parts; filled in by onCreate. */
    protected final Parts mAlert = new Parts();

    public AlertDialog(Context context) {
        this(context, 0);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    public AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /** The given theme, or the context theme's alert dialog theme when 0. */
    public static int resolveDialogTheme(Context context, int themeResId) {
        if (themeResId != 0) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.mContext = getContext();
        mAlert.mWindow = getWindow();
        mAlert.mButtonNeutral = getButton(DialogInterface.BUTTON_NEUTRAL);
    }

    public static class Parts {
        public Context mContext;
        public Window mWindow;
        public Button mButtonNeutral;
    }

    public static class Builder {

        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mCancelListener;
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mItemsListener;
        private int[] mItemColors;
        private int mItemTextColor;
        private boolean mHasItemTextColor;
        private int mGravity;
        private int mStyle;

        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        public Builder(@NonNull Context context, int themeResId) {
            mContext = context;
            mTheme = resolveDialogTheme(context, themeResId);
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * A plain list in the dialog's body; a click on an item reports its index. itemColors, when given,
         * colours each item's text.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener, int[] itemColors) {
            mItems = items;
            mItemsListener = listener;
            mItemColors = itemColors;
            return this;
        }

        /** Text colour of the list items that setItems gave no colour of their own. */
        public Builder setListItemTextColor(int color) {
            mItemTextColor = color;
            mHasItemTextColor = true;
            return this;
        }

        /** Where the window sits on the screen (a Gravity value). */
        public Builder setWindowGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** Any style other than 0 lays the window across the whole screen width. */
        public Builder setDialogStyle(int style) {
            mStyle = style;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, mTheme);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mItems != null) {
                dialog.setView(createList(dialog));
            } else if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mCancelListener);
            Window window = dialog.getWindow();
            if (window != null) {
                if (mGravity != 0) {
                    window.setGravity(mGravity);
                }
                if (mStyle != 0) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        private ListView createList(AlertDialog dialog) {
            ListView list = new ListView(mContext);
            list.setAdapter(new ArrayAdapter<CharSequence>(mContext, android.R.layout.simple_list_item_1, mItems) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    TextView item = (TextView) super.getView(position, convertView, parent);
                    if (mItemColors != null && position < mItemColors.length) {
                        item.setTextColor(mItemColors[position]);
                    } else if (mHasItemTextColor) {
                        item.setTextColor(mItemTextColor);
                    }
                    return item;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (mItemsListener != null) {
                    mItemsListener.onClick(dialog, position);
                }
            });
            return list;
        }
    }
}
