/*
 * Base class for screens that share three pieces of UI: an optional title bar, an
 * empty/loading/error panel and a reusable tips dialog. Subclasses set titleView and call
 * setTitleText or setTitleRes. These lazily bind a BaseTitleViewHolder, show the child views for
 * the chosen TitleBarEnum and route title clicks to overridable hooks such as onBackClick. After
 * bindViews receives the panel view, showLoading and the show*Result methods pick a loading,
 * hidden, empty or error state from a result flag, a code, a message and a throwable. onDestroy
 * dismisses and drops the dialogs.
 */
package com.heytap.ocsp.client.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.common.view.custom.StatusBarView;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;

import emptystate.EmptyStateHelper;
import org.greenrobot.eventbus.EventBus;
import listener.ClickListener;
import app.util.ActivityStack;
import app.util.ErrorMessages;
import app.util.ImageLoadUtils;
import app.util.ImmersiveStatusBar;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import java.util.List;

/**
 * @描述：activity基类
 */

public class BaseActivity extends ResultBaseActivity {

    /**
     * Created on the first setTitleText call that finds titleView set, then reused for every later
     * title change.
     */
    protected BaseTitleViewHolder titleHolder;

    /**
     * Root of the title layout. Subclasses must set it before any title call, otherwise
     * setTitleText returns without doing anything.
     */
    protected View titleView;

    /**
     * 空视图容器
     */
    protected LinearLayout emptyLayout;

    /**
     * 加载中视图
     */
    protected NearCircleProgressBar loadingProgress;

    /**
     * 描述文字
     */
    protected TextView emptyText;

    /**
     * 空视图图片
     */
    protected ImageView emptyImage;

    /**
     * 重试按钮
     */
    protected ShapeTextView retryButton;

    /**
     * Built by showTipsDialog the first time it is needed and reused after that, so one tips
     * dialog exists per activity. dismissDialogs clears it.
     */
    CommonTipsDialog tipsDialog;

    /**
     * 初始化响应的视图
     */
    protected void bindViews(View emptyView) {
        // emptyView must be a LinearLayout holding loadingProgress, emptyText, emptyImage and
        // retryButton. The cast throws otherwise, and a missing retryButton fails on the listener
        // call below. showErrorState, showEmptyState and showErrorView use these fields without a
        // null check, so this must run before them.
        emptyLayout = (LinearLayout) emptyView;
        loadingProgress = emptyView.findViewById(R.id.loadingProgress);
        emptyText = emptyView.findViewById(R.id.emptyText);
        emptyImage = emptyView.findViewById(R.id.emptyImage);
        retryButton = emptyView.findViewById(R.id.retryButton);
        // Retry goes to openMainTaskTab, which moves to the main screen's task tab instead of
        // calling back into this activity.
        retryButton.setOnClickListener(v -> openMainTaskTab(v));
    }

    /**
     * 切换到主界面任务tab
     */
    private static void openMainTaskTab(View view) {
        EventBus.getDefault().post(new MainTabEvent(MainTabEnum.MAIN_TAB_TASK.menuIid));
        ActivityStack.getInstance().returnTo(MainActivity.class);
    }

    /**
     * 设置标题资源
     */
    protected void setTitleRes(int titleRes, TitleBarEnum titleBarEnum) {
        // Resolves the string resource and delegates, so the same titleView and holder rules
        // apply.
        setTitleText(getString(titleRes), titleBarEnum);
    }

    /**
     * 设置标题文本
     */
    protected void setTitleText(String text, TitleBarEnum titleBarEnum) {
        // Screens without a title layout leave titleView null, and every title call is then
        // ignored.
        if (titleView == null) {
            return;
        }
        if (titleHolder == null) {
            // Binding happens only once. Later calls reuse the holder and only change the text,
            // style and listeners.
            titleHolder = new BaseTitleViewHolder(titleView);
        }
        titleHolder.mainNormalTitle.setText(text);
        // Style is applied after the text, and listeners are rebound on every call.
        // setOnClickListener replaces the previous listener, so repeated calls do not stack
        // handlers.
        applyTitleBarStyle(titleBarEnum);
        bindTitleClicks();
    }

    /**
     * 设置标题栏的样式
     *
     * @param titleBar 标题栏样式枚举
     */
    private void applyTitleBarStyle(TitleBarEnum titleBar) {
        // Starts from a known state, with every section hidden and the status bar shown, so each
        // branch below only turns on what its style needs. No branch turns mainTopLine back on.
        // titleBar must not be null, since name() is called on it.
        titleHolder.mainTopLine.setVisibility(View.GONE);
        titleHolder.mainNormalLayout.setVisibility(View.GONE);
        titleHolder.mainSearchLayout.setVisibility(View.GONE);
        titleHolder.mainOnlySearchLayout.setVisibility(View.GONE);
        titleHolder.statusBarView.setVisibility(View.VISIBLE);
        titleHolder.mainAccountLayout.setVisibility(View.GONE);
        // 普通标题
        if (TitleBarEnum.NORMAL.name().equals(titleBar.name())) {
            // Constants are matched by name. For NORMAL the back arrow and title show, while the
            // app icon, right icon and right text are INVISIBLE. INVISIBLE keeps their space in
            // the row, unlike GONE.
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.VISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.VISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
        }
        // 主界面其它tab使用
        else if (TitleBarEnum.MAIN_OTHER.name().equals(titleBar.name())) {
            // Like NORMAL, but the app icon takes the back arrow's place, so main-tab screens have
            // no visible back action.
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.INVISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.VISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.VISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
        }
        // 设置使用
        else if (TitleBarEnum.SETTING.name().equals(titleBar.name())) {
            // Only the right icon shows. The title text is INVISIBLE even though setTitleText has
            // just set it.
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.INVISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.VISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
        }
        // 右侧图标
        else if (TitleBarEnum.RIGHT_ICON.name().equals(titleBar.name())) {
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.VISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.VISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.VISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
        }
        // 右侧标题
        else if (TitleBarEnum.RIGHT_TEXT.name().equals(titleBar.name())) {
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.VISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.VISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.VISIBLE);
        }
        // 账号标题
        else if (TitleBarEnum.ACCOUNT.name().equals(titleBar.name())) {
            // ACCOUNT is the only style that shows mainAccountLayout, whose clicks go to
            // onAccountClick.
            titleHolder.mainNormalLayout.setVisibility(View.VISIBLE);
            titleHolder.mainNormalBack.setVisibility(View.VISIBLE);
            titleHolder.mainAppIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainNormalTitle.setVisibility(View.VISIBLE);
            titleHolder.mainNormalRightIcon.setVisibility(View.INVISIBLE);
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
            titleHolder.mainAccountLayout.setVisibility(View.VISIBLE);
        }
        // 只显示搜索框
        else if (TitleBarEnum.ONLY_SEARCH.name().equals(titleBar.name())) {
            // The children of mainNormalLayout are not reset here, but their parent stays GONE
            // from the reset above.
            titleHolder.mainOnlySearchLayout.setVisibility(View.VISIBLE);
        }
        // 搜索标题
        else if (TitleBarEnum.SEARCH.name().equals(titleBar.name())) {
            titleHolder.mainSearchLayout.setVisibility(View.VISIBLE);
        } else {
            // Any constant not matched above also hides the status bar, leaving every title
            // section GONE.
            titleHolder.statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定标题点击事件
     */
    private void bindTitleClicks() {
        // The back arrows in the normal row and in the search row both use onBackClick, which
        // finishes the activity unless a subclass overrides it.
        titleHolder.mainNormalBack.setOnClickListener(this::onBackClick);
        titleHolder.mainSearchBack.setOnClickListener(this::onBackClick);
        titleHolder.mainNormalRightIcon.setOnClickListener(this::onRightIconClick);
        // mainOnlySearch uses the app's ClickListener, whose onViewClick forwards to
        // onOnlySearchClick.
        titleHolder.mainOnlySearch.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                onOnlySearchClick(view);
            }
        });
        titleHolder.mainAccountLayout.setOnClickListener(this::onAccountClick);
        // The lambda goes through handleTitleLongClick, so the boolean returned by
        // onTitleLongClick is discarded.
        titleHolder.mainNormalTitle.setOnLongClickListener(view -> handleTitleLongClick(view));
    }

    /**
     * 长按交给子类处理，事件不消费
     */
    private boolean handleTitleLongClick(View view) {
        // Always reports the long press as not consumed, whatever onTitleLongClick returned.
        onTitleLongClick(view);
        return false;
    }

    /**
     * 保存令牌信息
     */
    protected void saveAuthToken(AuthTokenDO authToken) {
        // Storage is delegated to OCSPApplication.getInstance(), and getAuthToken reads from the
        // same object.
        OCSPApplication.getInstance().saveAuthToken(authToken);
    }

    /**
     * 获取令牌信息
     */
    protected AuthTokenDO getAuthToken() {
        return OCSPApplication.getInstance().getAuthToken();
    }

    /**
     * 展示弹框
     */
    public void showTipsDialog(String tips, BaseDialog.ResultListener listener) {
        // Built once, with back press overridden to do nothing and outside touches disabled, so
        // neither the back key nor a tap outside closes it.
        if (tipsDialog == null) {
            tipsDialog = new CommonTipsDialog(this) {
                @Override
                public void onBackPressed() {
                }
            };
            tipsDialog.setCanceledOnTouchOutside(false);
        }
        // The listener is replaced on every call, even while the dialog is showing, but the text
        // is then left alone. A second call while the dialog is shown keeps the first text and
        // reports to the second listener.
        tipsDialog.setResultListener(listener);
        if (!tipsDialog.isShowing()) {
            tipsDialog.setTipsText(tips).showSafely();
        }
    }

    public void showAlertDialog(String msg) {
        // A new AlertDialog is built on each call, unlike the reused tips dialog. The positive
        // button's handler does nothing itself; AlertDialog closes after a button click by
        // default.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.string_03ec)
                .setMessage(msg)
                .setPositiveButton(R.string.string_03f4, BaseActivity::ignoreDialogClick)
                .create();
        // 按钮颜色修改
        alertDialog.setOnShowListener(dialog -> colorPositiveButton(alertDialog, dialog));
        // The color listener is registered before show(), because getButton returns null until the
        // dialog is shown and its buttons exist.
        alertDialog.show();
    }

    private void colorPositiveButton(AlertDialog alertDialog, DialogInterface dialog) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.theme_green));
    }

    /**
     * dialog点击处理
     */
    private static void ignoreDialogClick(final DialogInterface dialog, final int which) {
        //do nothing
    }


    /**
     * 显示加载状态
     */
    protected void showLoading() {
        // Returns silently until bindViews has set emptyLayout. retryButton keeps whatever
        // visibility it had.
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);
        // The image is INVISIBLE rather than GONE, so it keeps its space in the panel while the
        // spinner shows.
        emptyImage.setVisibility(View.INVISIBLE);
        // 加载提示文字
        emptyText.setText(R.string.string_09d7);
    }

    /**
     * 显示错误状态（状态码）
     */
    protected void showErrorState(int code) {
        // No emptyLayout check here. Callers go through showLoadResult, which checks it, or must
        // already have called bindViews.
        emptyLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // 显示状态图片
        emptyImage.setVisibility(View.VISIBLE);
        ImageLoadUtils.load(R.drawable.drawable_06b4, emptyImage);
        // 显示文字
        emptyText.setText(R.string.network_server_request_error);
        // 特定错误码时显示其它内容
        if (code == 40000) {
            // For code 40000 the generic server error text set just above is overwritten and the
            // retry button is shown. Any other code keeps the generic text and leaves the button's
            // visibility as it was.
            emptyText.setText(R.string.string_02ce);
            retryButton.setVisibility(View.VISIBLE);
        }
        EmptyStateHelper.show(this, emptyImage, emptyText);
    }

    /**
     * 显示错误状态（提示信息）
     */
    protected void showEmptyState(String msg) {
        // Same panel as showErrorState, but with the caller's message and no retry handling. msg
        // is shown as given, so a null msg leaves the text empty.
        emptyLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // 显示状态图片
        emptyImage.setVisibility(View.VISIBLE);
        ImageLoadUtils.load(R.drawable.drawable_06b4, emptyImage);
        // 显示文字
        emptyText.setText(msg);
        EmptyStateHelper.show(this, emptyImage, emptyText);
    }

    /**
     * 显示错误状态（接口异常）
     */
    protected void showErrorView(Throwable throwable) {
        // The text comes from ErrorMessages for the throwable. The image depends on
        // NetworkUtils.isNetworkAvailable at display time, not on the throwable's type.
        emptyLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // 显示状态图片
        emptyImage.setVisibility(View.VISIBLE);
        // 显示文字
        emptyText.setText(ErrorMessages.getErrorMessage(throwable));
        // 如果没有网络更换图片
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ImageLoadUtils.load(R.drawable.drawable_06b5, emptyImage);
        } else {
            ImageLoadUtils.load(R.drawable.drawable_06b4, emptyImage);
        }
        EmptyStateHelper.show(this, emptyImage, emptyText);
    }

    /**
     * 显示加载结果状态
     */
    protected void showLoadResult(boolean result, int code, Throwable throwable) {
        // Does nothing before bindViews. On failure a non-null throwable wins over code:
        // showLoadResult(false, 40000, ex) shows the throwable's message, not the text for code
        // 40000.
        if (emptyLayout == null) {
            return;
        }
        if (result) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (throwable != null) {
                showErrorView(throwable);
            } else {
                showErrorState(code);
            }
        }
    }

    /**
     * 显示结果
     */
    protected void showResultState(boolean result, String msg, Throwable throwable) {
        // Same decision as showLoadResult, with a message in place of a code: the throwable comes
        // first, otherwise msg goes through showEmptyState.
        if (emptyLayout == null) {
            return;
        }
        if (result) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (throwable != null) {
                showErrorView(throwable);
            } else {
                showEmptyState(msg);
            }
        }
    }

    /**
     * 展示列表加载结果
     */
    protected <T> void showListResult(boolean result, boolean showEmpty, List<T> data, int code, String msg, Throwable throwable) {
        // When result is false, nothing is shown or hidden. With showEmpty, both branches do
        // nothing when emptyLayout is null.
        if (result) {
            // Example: with result true, showEmpty true and an empty or null list, the empty image
            // shows with msg, or with the default string when msg is null or empty. A list with
            // items hides the panel instead.
            if (showEmpty) {
                // 如果有数据无需展示
                if (data != null && !data.isEmpty()) {
                    if (emptyLayout == null) {
                        return;
                    }
                    emptyLayout.setVisibility(View.GONE);
                }
                // 显示空状态
                else {
                    if (emptyLayout == null) {
                        return;
                    }
                    emptyLayout.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                    // 显示状态图片
                    emptyImage.setVisibility(View.VISIBLE);
                    ImageLoadUtils.load(R.drawable.drawable_06b4, emptyImage);
                    // 显示文字
                    if (!TextUtils.isEmpty(msg)) {
                        emptyText.setText(msg);
                    } else {
                        emptyText.setText(R.string.string_0532);
                    }
                    EmptyStateHelper.show(this, emptyImage, emptyText);
                }
            }
            // 不需要展示空状态以提示信息为准
            else {
                // Without showEmpty the data is ignored. A null msg falls back to showLoadResult:
                // code 40000 with no throwable shows the retry button. A non-null msg goes to
                // showEmptyState even when a throwable is present.
                if (msg == null) {
                    showLoadResult(false, code, throwable);
                } else {
                    showEmptyState(msg);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar mode is chosen before super.onCreate, so it is in place before the
        // superclass and the subclass's onCreate body run.
        boolean lightStatus = isLightStatusBar();
        if (lightStatus) {
            ImmersiveStatusBar.applyImmersiveLayout(this);
        } else {
            ImmersiveStatusBar.applyLegacyImmersiveLayout(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 状态栏样式开关，默认返回 true
     */
    protected boolean isLightStatusBar() {
        // A subclass that returns false here gets applyLegacyImmersiveLayout instead.
        return true;
    }

    @Override
    protected void onDestroy() {
        dismissDialogs();
        super.onDestroy();
    }

    /**
     * 隐藏所有的dialog
     */
    private void dismissDialogs() {
        // dismissSafely is called only on a showing dialog. Both references are nulled either way,
        // so the next showTipsDialog builds a fresh dialog.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismissSafely();
        }
        tipsDialog = null;
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismissSafely();
        }
        noteDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 调试打印当前界面名称
        Log.e("client", "current page is：" + this.getClass().getName());
    }

    /**
     * 获取键盘显示
     */
    public void showSoftInput(View view) {
        // Focus is requested first and the keyboard call is posted to the view's queue, so
        // showSoftInput runs after the focus change has been handled.
        view.requestFocus();
        view.post(() -> showKeyboard(view));
    }

    /**
     * 获取键盘的实际显示
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /****************************** 标题栏点击事件 ******************************/

    /**
     * 返回按钮点击
     */
    protected void onBackClick(View view) {
        finish();
    }

    /**
     * 账号点击
     */
    protected void onAccountClick(View view) {
    }

    /**
     * 右侧按钮点击
     */
    protected void onRightIconClick(View view) {
        // Screens that show the right icon, such as SETTING or RIGHT_ICON, get this toast unless
        // they override.
        ToastUtil.showShortToast(getString(R.string.string_0aff));
    }

    /**
     * 只有搜索框点击
     */
    protected void onOnlySearchClick(View view) {
    }

    /**
     * 标题栏长按监听事件
     */
    protected boolean onTitleLongClick(View view) {
        // handleTitleLongClick ignores this return value, so it does not change whether the press
        // counts as consumed.
        return false;
    }

    /**
     * Holds the title bar's child views. The constructor fills every field through ButterKnife,
     * which runs BaseActivity$BaseTitleViewHolder_ViewBinding and throws if an id is missing from
     * the given view.
     */
    @SuppressLint("NonConstantResourceId")
    public static class BaseTitleViewHolder {
        @BindView(R.id.status_bar_view)
        public StatusBarView statusBarView;
        @BindView(R.id.main_normal_layout)
        public LinearLayout mainNormalLayout;
        @BindView(R.id.main_app_icon)
        public AppCompatImageView mainAppIcon;
        @BindView(R.id.main_normal_back)
        public AppCompatImageView mainNormalBack;
        @BindView(R.id.main_normal_title)
        public AppCompatTextView mainNormalTitle;
        @BindView(R.id.main_right_title)
        public AppCompatTextView mainRightTitle;
        @BindView(R.id.main_normal_right_icon)
        public AppCompatImageView mainNormalRightIcon;
        @BindView(R.id.main_account_layout)
        public ShapeLinearLayout mainAccountLayout;
        @BindView(R.id.main_account_text)
        public AppCompatTextView mainAccountText;
        @BindView(R.id.main_account_image)
        public AppCompatImageView mainAccountImage;
        @BindView(R.id.main_search_layout)
        public LinearLayout mainSearchLayout;
        @BindView(R.id.main_search_back)
        public AppCompatImageView mainSearchBack;
        @BindView(R.id.main_search)
        public AppCompatEditText mainSearch;
        @BindView(R.id.main_search_delete)
        public AppCompatImageView mainSearchDelete;
        @BindView(R.id.main_search_btn)
        public AppCompatTextView mainSearchBtn;
        @BindView(R.id.main_only_search_layout)
        public LinearLayout mainOnlySearchLayout;
        @BindView(R.id.main_only_search)
        public AppCompatTextView mainOnlySearch;
        @BindView(R.id.main_top_line)
        public View mainTopLine;

        public BaseTitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
