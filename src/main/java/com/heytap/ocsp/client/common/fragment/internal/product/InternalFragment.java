/*
 * Lists internal app categories as scrollable tabs over a ViewPager2. onCreateView inflates the
 * layout and binds the ViewHolder, and onViewCreated then sets up the adapter and listeners. For a
 * tourist it shows a login tip and makes no request; otherwise it fetches the categories. On a
 * non-empty result the categories fill classifyList, an "all" entry goes in front, and a
 * TabLayoutMediator links tabs to pages, taking each title from classifyList by position. Failures
 * show the empty layout with a message and a fade-in, and tapping that layout reloads; onDestroy
 * detaches the mediator.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.AppListClassifyResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import listener.ClickListener;
import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.SpanStyler;
import tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class InternalFragment extends Fragment {
    /**
     * Created in onCreateView; every later callback, including the network ones, reads views
     * through it.
     */
    ViewHolder viewHolder;
    /**
     * Captured in onCreate and used later for strings, colours and the search intent.
     */
    Context context;
    ClassifyPagerAdapter adapter;
    /**
     * The same list object is handed to the adapter and read by setTabTitle, so index i is both
     * page i and tab i.
     */
    private final List<AppListClassifyResp> classifyList = new ArrayList();
    /**
     * Stays null until setupTabs runs, which happens only after a successful non-empty load.
     */
    private TabLayoutMediator tabHelper;

    /**
     * A language code containing "zh" selects the Chinese name, for example "zh" gives
     * getClassifyName, while "en" falls back to getClassifyEnName.
     */
    private void setTabTitle(NearTabLayout.Tab tab, int position) {
        String locale = Locale.getDefault().getLanguage().toLowerCase();
        tab.setText(locale.contains("zh") ? classifyList.get(position).getClassifyName() : classifyList.get(position).getClassifyEnName());
    }

    public static InternalFragment newInstance() {
        return new InternalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_internal, container, false);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroy() {
        // The null check covers tourists and failed loads, where no mediator was ever created.
        if (tabHelper != null) {
            tabHelper.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ClassifyPagerAdapter(this);
        // Keeps up to six pages on each side of the current one alive rather than recreating them
        // during swipes.
        viewHolder.viewPager2.setOffscreenPageLimit(6);
        viewHolder.viewPager2.setAdapter(adapter);
        bindClickListeners();
        if (GlobalVariable.isTourist()) {
            viewHolder.goLogin.setVisibility(View.VISIBLE);
            String goLogin = (String) getText(R.string.internal_tips);
            String clickStr = (String) getText(R.string.login);
            int clickColor = context.getColor(R.color.blue_text);
            viewHolder.goLogin.setText(SpanStyler.colorAllTexts(goLogin, clickColor, clickStr));
        } else {
            viewHolder.goLogin.setVisibility(View.GONE);
            loadClassifyList();
        }
    }

    private void bindClickListeners() {
        // Tapping the error or empty area simply repeats the request.
        viewHolder.emptyLayout.setOnClickListener(this::onEmptyClick);
        viewHolder.search.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, InternalSearchActivity.class);
                startActivity(intent);
            }
        });
        // The login tip's click handler does nothing.
        viewHolder.goLogin.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
    }

    /**
     * Expects classifyList to already hold the server categories. Inserting "all" at index 0
     * shifts each of them one place, so a reply of [A, B] becomes [all, A, B] and gives three tabs
     * and pages.
     */
    private void setupTabs() {
        // The "all" category always comes first
        AppListClassifyResp all = new AppListClassifyResp();
        // Both names get the same string so the "all" tab reads the same whichever branch
        // setTabTitle takes.
        all.setClassifyName(getString(R.string.internal_all));
        all.setClassifyEnName(getString(R.string.internal_all));
        classifyList.add(0, all);
        adapter.setClassifies(classifyList);
        // Old tabs are cleared before the mediator attaches and rebuilds them from the adapter.
        viewHolder.nearTabLayout.removeAllTabs();
        viewHolder.nearTabLayout.setTabMode(NearTabLayout.MODE_SCROLLABLE);
        tabHelper = new TabLayoutMediator(viewHolder.nearTabLayout, viewHolder.viewPager2,
                (tab, position) -> InternalFragment.this.setTabTitle(tab, position));
        tabHelper.attach();
    }

    /**
     * Each failure branch shows the empty layout, hides the spinner with INVISIBLE, fills the
     * errorText template with the cause, and fades the layout in.
     */
    private void loadClassifyList() {
        ApiFactory.createTaskApi().listAppClassifyTabs().enqueue(new ResponseCallback<List<AppListClassifyResp>>(getContext()) {

            @Override
            public void onHttpError(int httpStatus) {
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                viewHolder.emptyText.setText(String.format(context.getString(R.string.errorText),
                        ErrorMessages.getHttpStatusMessage(httpStatus)));
                fadeInViews(viewHolder.emptyLayout);
            }

            @Override
            public void onNetworkError(Throwable error) {
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                viewHolder.emptyText.setText(String.format(context.getString(R.string.errorText),
                        ErrorMessages.getErrorMessage(error)));
                fadeInViews(viewHolder.emptyLayout);
            }

            @Override
            public void onServerError(int serverCode, String serverMessage) {
                viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                viewHolder.emptyText.setText(String.format(context.getString(R.string.errorText), serverMessage));
                fadeInViews(viewHolder.emptyLayout);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<AppListClassifyResp>>> response,
                                  ResponseMsg<List<AppListClassifyResp>> body, List<AppListClassifyResp> data) {
                // A null payload is treated as having no content at all.
                if (data == null) {
                    viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                    viewHolder.emptyText.setText(R.string.noContent);
                    fadeInViews(viewHolder.emptyLayout);
                    return;
                }
                if (!data.isEmpty()) {
                    // Clearing first means a retry replaces the categories instead of appending
                    // duplicates.
                    classifyList.clear();
                    classifyList.addAll(data);
                    // Hides the whole loading and empty frame so that only the tabs and pages
                    // remain visible.
                    viewHolder.loadFrameLayout.setVisibility(View.GONE);
                    setupTabs();
                } else {
                    // An empty list shows the internal_noData text, and this branch makes no
                    // fadeInViews call.
                    viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadingLayout.setVisibility(View.INVISIBLE);
                    viewHolder.emptyText.setText(getText(R.string.internal_noData));
                }
            }
        });
    }

    private void onEmptyClick(View v) {
        loadClassifyList();
    }

    /**
     * Runs on every animation frame and applies the current value to the scale and alpha of every
     * view, so at the first frame each view is at half size and half opacity. If the host is no
     * longer available, it cancels the animation instead.
     */
    private void updateFadeFrame(View[] views, ValueAnimator animation, ValueAnimator fade) {
        // Stop animating once the host is no longer usable
        if (ActivityUtils.isAvailable(getContext())) {
            float value = (Float) fade.getAnimatedValue();
            for (View view : views) {
                view.setScaleX(value);
                view.setScaleY(value);
                view.setAlpha(value);
            }
        } else {
            animation.cancel();
        }
    }

    /**
     * Animates from 0.5 to 1 over 500 ms, slowing toward the end, so the views appear at half size
     * and grow to full size and opacity.
     */
    protected void fadeInViews(final View... views) {
        final ValueAnimator animation = ValueAnimator.ofFloat(0.5f, 1f);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addUpdateListener(fade -> updateFadeFrame(views, animation, fade));
        animation.start();
    }

    /**
     * Holds the views of fragment_internal, with each field matched to its annotated id.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.search)
        AppCompatTextView search;
        @BindView(R.id.nearTabLayout)
        NearTabLayout nearTabLayout;
        @BindView(R.id.viewPager2)
        ViewPager2 viewPager2;
        @BindView(R.id.loadFrameLayout)
        FrameLayout loadFrameLayout;
        @BindView(R.id.loadingLayout)
        LinearLayout loadingLayout;
        @BindView(R.id.loadingView)
        NearCircleProgressBar loadingView;
        @BindView(R.id.emptyLayout)
        LinearLayout emptyLayout;
        @BindView(R.id.emptyText)
        TextView emptyText;
        @BindView(R.id.goLogin)
        AppCompatTextView goLogin;

        public ViewHolder(View view) {
            // Fills the annotated fields from the inflated view; a missing or mistyped view throws
            // here, while the fragment is creating its view.
            ButterKnife.bind(this, view);
        }
    }
}
