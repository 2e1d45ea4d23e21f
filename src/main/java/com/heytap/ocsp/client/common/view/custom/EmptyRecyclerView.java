/*
 * RecyclerView that swaps between its list, a caller-supplied empty view and a loading view. An
 * adapter observer hides the loading view on any data change and shows the empty view only while
 * the adapter has no items. The status methods set the empty view's text and image, choosing a
 * no-connection image when the network is down, then fade and scale it in. setEmptyView and
 * setLoadingView must come first, since updateStatus, showStatusWithText and setMessage use both
 * views without null checks.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;

import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EmptyRecyclerView extends RecyclerView {

    public enum RecyclerViewStatusEnum {
        HAVE_DATA,//有数据
        EMPTY_DATA,//数据为空
        EMPTY_DATA_AND_ERROR,//数据为空 有错误信息
        LOADING /*加载中*/;
    }

    View loadingView;
    EmptyViewHolder emptyViewHolder;
    private View emptyView;
    /**
     * Every kind of adapter notification leads to the same full recount, so partial updates need
     * no position math.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateEmptyState() {
        if (emptyView == null) {
            return;
        }
        if (getAdapter() != null) {
            // With 0 items the empty view shows; with 3 items it is gone.
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
        if(loadingView!=null){
            // Any data change ends loading, even when no adapter is set.
            loadingView.setVisibility(GONE);
        }
    }

    public EmptyViewHolder getEmptyViewHolder() {
        return emptyViewHolder;
    }

    public void showStatusWithText(final RecyclerViewStatusEnum status, String emptyDataMSg, Throwable t) {
        if (TextUtils.isEmpty(emptyDataMSg)) {
            updateStatus(status, t);
        } else {
            // A non-empty message overrides the status entirely. Status and t are used only when
            // the message is null or empty.
            loadingView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            emptyViewHolder.emptyText.setText(emptyDataMSg);
            if (!NetworkUtils.isNetworkAvailable(emptyViewHolder.loadImage.getContext())) {
                emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_connect_gray_96dp);
            } else {
                emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_content_gray_96dp);
            }
            animateIn(emptyView);
        }
    }

    public void updateStatus(final RecyclerViewStatusEnum status, Throwable t) {
        // Comparing names is equivalent to comparing the constants. HAVE_DATA falls to the last
        // branch, which hides both views.
        if (status.name().equals(RecyclerViewStatusEnum.EMPTY_DATA.name())) {
            loadingView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_content_gray_96dp);
            emptyViewHolder.emptyText.setText(R.string.empty_recycler_view);
            animateIn(emptyView);
        } else if (status.name().equals(RecyclerViewStatusEnum.EMPTY_DATA_AND_ERROR.name())) {
            loadingView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            // Only this branch reads t, turning it into text through ErrorMessages.
            String errorMsg = ErrorMessages.getErrorMessage(t);
            emptyViewHolder.emptyText.setText(errorMsg);
            if (!NetworkUtils.isNetworkAvailable(emptyViewHolder.loadImage.getContext())) {
                emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_connect_gray_96dp);
            } else {
                emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_content_gray_96dp);
            }
            animateIn(emptyView);
        } else if (status.name().equals(RecyclerViewStatusEnum.LOADING.name())) {
            loadingView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            loadingView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }
    }

    protected void animateIn(final View... views) {
        // The view starts at half size and half opacity and grows to full over 500 ms, slowing
        // toward the end.
        final ValueAnimator anim = ValueAnimator.ofFloat(0.5f, 1.0f);
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(animation -> EmptyRecyclerView.this.applyFadeFrame(views, anim, animation));
        anim.start();
    }

    private void applyFadeFrame(View[] views, ValueAnimator anim, ValueAnimator valueAnimator) {
        // Cancels the animation once ActivityUtils reports the context invalid, so no further
        // frames are applied.
        if (!ActivityUtils.isContextValid(getContext())) {
            anim.cancel();
            return;
        }
        float frame = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The same animated value drives scale and alpha, so at 0.75 each view is three-quarter
        // size and three-quarter opaque.
        for (View view : views) {
            view.setScaleX(frame);
            view.setScaleY(frame);
            view.setAlpha(frame);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is moved off the old adapter before the swap so that adapter stops
        // reporting. Visibility is not recomputed here; it waits for the next notification or
        // status call.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    /**
     * Sets the view to show if the adapter is empty
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // The holder binds the empty view's children, so this must be given the inflated view
        // before any status method runs.
        emptyViewHolder = new EmptyViewHolder(emptyView);
    }

    /**
     * 加载图
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * 显示提示
     */
    public void setMessage(String msg) {
        // Always uses the no-content image, whatever the network state.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyViewHolder.loadImage.setImageResource(R.drawable.ic_no_content_gray_96dp);
        emptyViewHolder.emptyText.setText(msg);
        animateIn(emptyView);
    }

    /**
     * 空数据View
     */
    @SuppressLint("NonConstantResourceId")
    public static class EmptyViewHolder {
        @BindView(R.id.iv_load_img)
        ImageView loadImage;
        @BindView(R.id.tv_empty_text)
        public
        TextView emptyText;

        /**
         * Binding fills loadImage and emptyText from itemView through the generated binding class.
         */
        public EmptyViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
