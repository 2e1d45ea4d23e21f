/*
 * Lets the user pick a system avatar. The avatar URLs are fetched and shown in a grid. The adapter
 * keeps track of the single selected cell, or none. The use button sends the selected URL to the
 * server. On success the URL is stored in GlobalVariable and in the application, and the screen
 * closes. Load results set the page's result state: empty data, server, HTTP and network errors
 * each report a different way.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.adapter.BaseRecyclerAdapter;
import device.DeviceInfo;

import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SystemAvatarActivity extends BaseActivity {

    @BindView(R.id.avatarRv)
    RecyclerView avatarRv;
    @BindView(R.id.use_avatar)
    ShapeTextView useAvatar;

    SystemImageSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_avatar_layout);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.oma_title_bar);
        bindViews(findViewById(R.id.root_view));
        setTitleRes(R.string.ocsp_system_image, TitleBarEnum.NORMAL);
        adapter = new SystemImageSelectAdapter(this);
        // Six columns on large screens, three otherwise.
        avatarRv.setLayoutManager(new GridLayoutManager(this, DeviceInfo.isLargeScreen() ? 6 : 3));
        avatarRv.setAdapter(adapter);
        loadAvatars();
        bindListeners();
    }

    private void loadAvatars() {
        showLoading();
        ApiFactory.createUserProfileApi().getSystemAvatars().enqueue(new ResponseCallback<List<String>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<String>>> response, ResponseMsg<List<String>> responseOriginal,
                                  List<String> content) {
                // An empty list shows the empty-data message and leaves the adapter without items.
                if (content.isEmpty()) {
                    showResultState(false, getString(R.string.ocsp_data_is_empty), null);
                } else {
                    adapter.setItems(content);
                    // Zero and null are passed as the code and error on the success path.
                    showLoadResult(true, 0, null);
                }
            }

            @Override
            public void onServerError(int code, String message) {
                showResultState(false, message, null);
            }

            @Override
            public void onHttpError(int errCode) {
                showLoadResult(false, errCode, null);
            }

            @Override
            public void onNetworkError(Throwable error) {
                showLoadResult(false, 0, error);
            }
        });
    }

    private void bindListeners() {
        useAvatar.setOnClickListener(this::onUseAvatarClick);
    }

    /**
     * Until a cell is selected, including before any items have loaded, the position is -1, so
     * only the hint toast is shown.
     */
    private void onUseAvatarClick(View view) {
        if (adapter.getSelectedPosition() == -1) {
            ToastUtil.showShortToastRes(R.string.ocsp_select_system_image);
            return;
        }
        // The selected position indexes into the list given to setItems, because cells are bound
        // in that order.
        uploadAvatar(adapter.getItems().get(adapter.getSelectedPosition()));
    }

    /**
     * On success the new URL is written to GlobalVariable.avatar and OCSPApplication before the
     * screen closes. On a server error the screen stays open.
     */
    private void uploadAvatar(final String avatar) {
        LoadingDialog.showLoading(this);
        ApiFactory.createUserProfileApi().setSystemAvatarUrl(avatar)
                .enqueue(new ResponseCallback<Object>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseOriginal,
                                          Object content) {
                        ToastUtil.showShortToastRes(R.string.ocsp_save_success);
                        GlobalVariable.avatar = avatar;
                        OCSPApplication.getInstance().updateAvatar(avatar);
                        finish();
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismissLoading();
                    }
                });
    }

    /**
     * Single-choice grid of avatar URLs. selectedPosition is -1 when nothing is selected and
     * otherwise the index of the one checked cell.
     */
    static class SystemImageSelectAdapter extends BaseRecyclerAdapter<String, SystemImageSelectAdapter.ViewHolder> {

        public SystemImageSelectAdapter(Context context) {
            super(context);
        }

        int selectedPosition = -1;

        @Override
        public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_system_image_layout,
                    parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NonConstantResourceId")
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.avatarImg)
            ShapeableImageView avatarImg;
            @BindView(R.id.avatar_check)
            AppCompatImageView avatarCheck;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Payloads come from the "change" notifications in selectPosition. Those only redraw the
         * check icon, so the avatar image is not reloaded. An empty payload list falls back to the
         * full bind.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                if (selectedPosition == position) {
                    ImageLoadUtils.loadDrawableResource(R.drawable.nx_ic_check_btn_color_selected_light, holder.avatarCheck);
                } else {
                    ImageLoadUtils.loadDrawableResource(R.drawable.nx_ic_check_btn_color_unselected_light, holder.avatarCheck);
                }
            }
        }

        /**
         * Full bind: sets the check state, loads the image and attaches click listeners. Each
         * listener captures the position the cell was bound at, and both the image and the check
         * icon select that position.
         */
        @Override
        public void bindItemHolder(@NonNull ViewHolder holder, final int position) {
            if (selectedPosition == position) {
                ImageLoadUtils.loadDrawableResource(R.drawable.nx_ic_check_btn_color_selected_light, holder.avatarCheck);
            } else {
                ImageLoadUtils.loadDrawableResource(R.drawable.nx_ic_check_btn_color_unselected_light, holder.avatarCheck);
            }
            ImageLoadUtils.loadImageWithPlaceholder(getItems().get(position), holder.avatarImg);
            holder.avatarCheck.setOnClickListener(v -> onCheckClick(position, v));
            holder.avatarImg.setOnClickListener(v -> onImageClick(position, v));
        }

        private void onCheckClick(int position, View v) {
            selectPosition(position);
        }

        private void onImageClick(int position, View v) {
            selectPosition(position);
        }

        /**
         * Toggles the selection and redraws only the cells that changed. With cell 2 selected,
         * tapping cell 5 redraws cells 2 and 5 and selects 5; tapping cell 5 again sets the
         * selection to -1 and redraws only cell 5.
         */
        @SuppressLint("NotifyDataSetChanged")
        private void selectPosition(final int position) {
            if (selectedPosition == position) {
                selectedPosition = -1;
                notifyItemChanged(position, "change");
            } else {
                int orgSelectedPosition = selectedPosition;
                selectedPosition = position;
                if (orgSelectedPosition != -1) {
                    notifyItemChanged(orgSelectedPosition, "change");
                }
                notifyItemChanged(selectedPosition, "change");
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}
