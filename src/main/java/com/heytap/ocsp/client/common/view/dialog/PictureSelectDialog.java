/*
 * Bottom sheet for choosing how to pick an avatar. After closing itself it reports one integer to
 * AvatarSelectCallback: 1 for camera, 2 for album, 3 for the system avatar, and 0 for cancel, the
 * back key or a touch outside. The dialog is its own click listener and dispatches on view id.
 * createHolder hides the system-avatar row, and setSystemAvatarVisible can show it again. Every
 * path calls the callback without a null check, so setCallback must be called before the user can
 * interact with the sheet.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class PictureSelectDialog extends BaseDialog implements View.OnClickListener {
    private ViewHolder viewHolder;
    PictureSelectDialog.AvatarSelectCallback callback;

    public PictureSelectDialog(Context context) {
        super(context);
    }

    private void bindClickListeners() {
        viewHolder.mBtnCamera.setOnClickListener(this);
        viewHolder.mBtnAlbum.setOnClickListener(this);
        viewHolder.mBtnCancel.setOnClickListener(this);
        viewHolder.mSystemAvatarLayout.setOnClickListener(this);
        setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(dialogInterface, keyCode, event));
    }

    /**
     * Event coordinates are relative to the dialog window, so a point counts as outside when it
     * lies more than the window touch slop beyond an edge of the decor view. For a decor view 600
     * high with a slop of 16, y = 620 is outside and y = 610 is not. With no window, every touch
     * counts as outside.
     */
    private boolean isTouchOutside(Context context, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        Window window = getWindow();
        if (window == null) {
            return true;
        }
        View decorView = getWindow().getDecorView();

        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));

    }

    /**
     * Acts only on back key up, so one press gives one cancel report; returning false lets the
     * dialog's own back handling run as well.
     */
    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_UP:
                    dismissDialog();
                    callback.onAvatarTypeSelected(0);
                    break;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    protected void bindListeners() {
        // Removes the decor padding so the sheet content reaches the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        bindClickListeners();
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
        // The system-avatar row starts hidden; callers show it with mode 1 once the holder exists.
        setSystemAvatarVisible(0);
    }

    /**
     * cancel notifies any cancel listener and closes the dialog, and dismiss then closes it again.
     */
    public void dismissDialog() {
        cancel();
        dismiss();
    }

    // mode 0 hides the system avatar entry, 1 shows it
    public void setSystemAvatarVisible(int mode) {
        // Calls made before createHolder are ignored, and any mode other than 0 or 1 leaves the
        // visibility as it is.
        if (viewHolder == null) return;
        switch (mode) {
            case 0:
                viewHolder.mSystemAvatarLayout.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.mSystemAvatarLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; the album button carries the demand_layout id, so it reports 2.
        if (view.getId() == R.id.btn_camera) {
            dismissDialog();
            callback.onAvatarTypeSelected(1);
        } else if (view.getId() == R.id.demand_layout) {
            dismissDialog();
            callback.onAvatarTypeSelected(2);
        } else if (view.getId() == R.id.btn_cancel) {
            dismissDialog();
            callback.onAvatarTypeSelected(0);
        } else if (view.getId() == R.id.system_avatar_layout) {
            dismissDialog();
            callback.onAvatarTypeSelected(3);
        }
    }

    /**
     * A touch outside closes the sheet and reports 0, and the superclass handling still runs
     * afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isOutside = isTouchOutside(getContext(), event);
        if (isOutside) {
            dismissDialog();
            callback.onAvatarTypeSelected(0);
        }
        return super.onTouchEvent(event);
    }

    public void setCallback(PictureSelectDialog.AvatarSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_41;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.system_avatar_layout)
        LinearLayout mSystemAvatarLayout;
        @BindView(R.id.btn_system)
        AppCompatTextView mBtnSystem;
        @BindView(R.id.btn_camera)
        AppCompatTextView mBtnCamera;
        @BindView(R.id.demand_layout)
        AppCompatTextView mBtnAlbum;
        @BindView(R.id.btn_cancel)
        AppCompatTextView mBtnCancel;

        public ViewHolder(View view) {
            // RecyclerView.ViewHolder requires a non-null root view, so view must be the inflated
            // layout.
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AvatarSelectCallback {
        /**
         * 选图方式的回调
         *
         * @param type 0 取消，1 拍照，2 相册，3 系统头像
         */
        void onAvatarTypeSelected(int type);
    }
}
