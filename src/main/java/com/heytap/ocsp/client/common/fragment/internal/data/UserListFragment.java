/*
 * Shows a user ranking list. onCreateView builds the view holder and the UserListAdapter, and
 * onViewCreated then requests the ranking from the server. While the request runs, the loading
 * layout is shown. A non-empty result fills the adapter and hides the whole load frame. Errors and
 * empty results show the empty layout with a message, and the error paths fade it in with a
 * scale-and-alpha animation.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserSortResp;

import app.util.ErrorMessages;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

public class UserListFragment extends Fragment {

    /**
     * Set in onCreateView; loadRankings and its callbacks read it, so they must not run before the
     * view exists.
     */
    ViewHolder holder;
    UserListAdapter adapter;
    /**
     * The same list instance is cleared, refilled and handed to the adapter on each successful
     * load.
     */
    List<UserSortResp> users = new ArrayList<>();

    public static UserListFragment newInstance() {
        return new UserListFragment();
    }

    /**
     * Resets to the loading state first so a repeat call does not leave an earlier message
     * showing.
     */
    private void loadRankings() {
        holder.emptyLayout.setVisibility(View.INVISIBLE);
        holder.loadingLayout.setVisibility(View.VISIBLE);
        ApiFactory.createDayBuildReportApi().getUserSort().enqueue(
                new ResponseCallback<List<UserSortResp>>(getContext()) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also closes any shared loading dialog once the request ends, whatever
                        // the outcome.
                        CancelableLoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onHttpError(int httpCode) {
                        // HTTP, network and server errors share one pattern: show the empty layout
                        // with a message for the failure, hide the spinner, and fade the message
                        // in.
                        holder.emptyLayout.setVisibility(View.VISIBLE);
                        holder.loadingLayout.setVisibility(View.INVISIBLE);
                        holder.emptyText.setText(ErrorMessages.getHttpStatusMessage(httpCode));
                        fadeInViews(holder.emptyLayout);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        holder.emptyLayout.setVisibility(View.VISIBLE);
                        holder.loadingLayout.setVisibility(View.INVISIBLE);
                        holder.emptyText.setText(ErrorMessages.getErrorMessage(throwable));
                        fadeInViews(holder.emptyLayout);
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        holder.emptyLayout.setVisibility(View.VISIBLE);
                        holder.loadingLayout.setVisibility(View.INVISIBLE);
                        holder.emptyText.setText(errorMsg);
                        fadeInViews(holder.emptyLayout);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<UserSortResp>>> resp,
                            ResponseMsg<List<UserSortResp>> body, List<UserSortResp> data) {
                        // A null body shows not_find_data with the fade, while an empty list
                        // further down shows not_list_data without it.
                        if (data == null) {
                            holder.emptyLayout.setVisibility(View.VISIBLE);
                            holder.loadingLayout.setVisibility(View.INVISIBLE);
                            holder.emptyText.setText(R.string.not_find_data);
                            fadeInViews(holder.emptyLayout);
                            return;
                        }
                        if (data.size() > 0) {
                            users.clear();
                            users.addAll(data);
                            adapter.setData(users);
                            // Hiding the load frame takes away the loading and empty layouts
                            // together, leaving the filled list visible.
                            holder.loadFrameLayout.setVisibility(View.GONE);
                        } else {
                            holder.emptyLayout.setVisibility(View.VISIBLE);
                            holder.loadingLayout.setVisibility(View.INVISIBLE);
                            holder.emptyText.setText(getText(R.string.not_list_data));
                        }
                    }
                });
    }

    /**
     * Called from fadeInViews with the same animator in both arguments, since the update listener
     * receives the animator it is attached to.
     */
    private void applyAnimationFrame(View[] targets, ValueAnimator animator,
            ValueAnimator frameAnimator) {
        // Stops the animation once the context is no longer valid, so frames do not touch views
        // that are gone.
        if (ActivityUtils.isContextValid(getContext())) {
            // The value runs from 0.5 to 1.0 and drives scale and alpha alike, so views grow from
            // half size and half opacity to full.
            float interpolation = (float) frameAnimator.getAnimatedValue();
            for (View target : targets) {
                target.setScaleX(interpolation);
                target.setScaleY(interpolation);
                target.setAlpha(interpolation);
            }
        } else {
            animator.cancel();
        }
    }

    protected void fadeInViews(View... targets) {

        ValueAnimator frameAnimator = ValueAnimator.ofFloat(0.5F, 1.0F);
        // The decelerating curve makes most of the growth happen early in the 500 ms.
        frameAnimator.setDuration(500L);
        frameAnimator.setInterpolator(new DecelerateInterpolator());
        frameAnimator.addUpdateListener((valueAnimator) -> {
            applyAnimationFrame(targets, frameAnimator, valueAnimator);
        });
        frameAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_list, container, false);
        holder = new UserListFragment.ViewHolder(view);
        adapter = new UserListAdapter(getContext());
        // The list must have a layout manager before it can lay out any rows.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has set holder and adapter.
        loadRankings();
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.recyclerView)
        EmptyRecyclerView recyclerView;
        @BindView(R.id.load_frame_layout)
        FrameLayout loadFrameLayout;
        @BindView(R.id.loading_layout)
        LinearLayout loadingLayout;
        @BindView(R.id.loading_view)
        NearCircleProgressBar loadingView;
        @BindView(R.id.empty_layout)
        LinearLayout emptyLayout;
        @BindView(R.id.backgroundView)
        TextView emptyText;

        /**
         * Fills the fields through ButterKnife from the fragment's root view; with no RecyclerView
         * base class, this holder only groups the views.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
