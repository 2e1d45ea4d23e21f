/*
 * Shared base for screens that show a page in a WebView created at runtime. onCreate binds views,
 * creates and configures the WebView, and installs the "android" JavaScript bridge, the navigation
 * client and download handling. It then calls the subclass's initView and, once network use is
 * allowed, its loadUrl, so both hooks may use webView. Main-frame navigation stays inside the
 * WebView only while it remains on the host of the first page started; other hosts and all
 * downloads go to an external browser. JsBridge exposes app data and actions to page scripts and
 * posts view work to the main thread.
 */
package com.heytap.ocsp.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.bean.event.RedDotChangedEvent;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.points.activity.AccountActivity;

import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.AppVersionUtils;
import app.util.NetworkUtils;
import app.util.OcspLog;
import app.util.PreferenceStore;
import app.util.ShareHelper;
import app.util.ToastUtil;

import qrcode.QrCodeGenerator;
import qrcode.ViewCaptureUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which needs the layout already set.
     */
    @BindView(R.id.web_parent)
    RelativeLayout webParent;

    /**
     * Created in onCreate and set to null in onDestroy; any use after onDestroy throws.
     */
    protected WebView webView;

    WebSettings webSettings;

    /**
     * Host of the first page that starts loading; it is set once and never changed, so later loads
     * of another host do not move it.
     */
    private String trustedHost;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web);

        // Has to follow setContentView, because binding looks up web_parent in the inflated
        // layout.
        ButterKnife.bind(this);

        // 1. init layout views
        this.titleView = findViewById(R.id.title_parent);
        View contentView = findViewById(R.id.content_parent);
        bindViews(contentView);

        // 2. config Webview
        webView = new WebView(this);
        // Index 0 places the WebView beneath any other children of webParent.
        webParent.addView(webView, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        webView.setLongClickable(false);

        // The loading state stays until onPageFinished calls showLoadResult.
        showLoading();
        webSettings = webView.getSettings();

        // File and content access are off, and scripts cannot open windows automatically;
        // JavaScript and DOM storage are on for the pages' own scripts.
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setAllowFileAccess(false);//禁止File协议
        webSettings.setJavaScriptEnabled(true);//js交互
        // The bridge is attached for every page here; a subclass can remove it by the same name
        // before loading.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the first non-null started URL sets the host, so a null url does not block
                // a later page from setting it.
                if (trustedHost == null && url != null) {
                    trustedHost = Uri.parse(url).getHost();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Example: the first page is on host H; a main-frame link to host K returns true,
                // so the WebView does not load it, and it opens in a browser. Subframe requests
                // and links on H fall through to default handling. Nothing is redirected before
                // trustedHost is set, and the scheme is not compared.
                if (trustedHost != null && request.isForMainFrame()
                        && !trustedHost.equalsIgnoreCase(request.getUrl().getHost())) {
                    try {
                        openInBrowser(request.getUrl().toString());
                    } catch (Exception e) {
                        Log.e("BaseWebActivity", "Exception e " + e);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including later navigations, and then lets the
                // subclass react through onPageLoaded.
                showLoadResult(true, 0, null);

                onPageLoaded(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // Every download is handed to the browser; the WebView never downloads files itself.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                BaseWebActivity.this.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));

        // initView runs before loadUrl, so subclasses read their intent extras there; when the
        // dialog is shown, loadUrl waits for onTipsConfirmed.
        initView();
        // The dialog appears only when both flags are false; if either is true, the page loads at
        // once.
        if (!PreferenceStore.isPrivacyAnnounced(this) && !PreferenceStore.isUserNetworkAllowed(this)) {
            CommonTipsDialog2 commonDialog = new CommonTipsDialog2(this);
            commonDialog.setResultListener(this::onTipsConfirmed);
            commonDialog.setTitle("\"" + getString(R.string.app_name) + "\" " + getString(R.string.common_tips_dialog_msg_text));
            commonDialog.showSafely();
        } else {
            loadUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when none
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    protected void onPageLoaded(WebView view, String url) {

    }

    /**
     * Confirming stores network consent, so later screens skip the dialog; declining closes the
     * screen without loading.
     */
    private void onTipsConfirmed(boolean confirmed) {
        if (confirmed) {
            PreferenceStore.setUserNetwork(this, true);
            loadUrl();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and the reference is dropped
        // before the base class finishes tearing down.
        webParent.removeAllViews();

        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

        super.onDestroy();
    }

    /**
     * 下载地址
     *
     * @param url                下载地址
     * @param userAgent          包含浏览器信息
     * @param contentDisposition 响应头（一般有文件名信息）
     * @param mimetype           网络文件的mimetype
     * @param contentLength      文件大小
     */
    private void onDownloadStart(final String url, String userAgent,
                                 String contentDisposition, String mimetype, long contentLength) {
        OcspLog.logDebug("BaseWebActivity=" + "url=" + url + "  userAgent=" + userAgent + "   contentDisposition=" + contentDisposition + "  mimetype=" + mimetype + "  contentLength=" + contentLength);

        try {
            openInBrowser(url);
        } catch (Exception e) {
            Log.e("BaseWebActivity", "Exception e " + e);
        }
    }

    /**
     * CATEGORY_BROWSABLE limits the target to activities that accept browsable links; when none
     * exists startActivity throws, which both callers catch and log.
     */
    private void openInBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        startActivity(intent);
    }

    protected abstract void initView();

    protected abstract void loadUrl();

    /**
     * JavascriptInterface methods are called on a WebView background thread, so the ones that open
     * screens or dialogs wrap that work in runOnUiThread; the getters return plain strings to the
     * page.
     */
    public class JsBridge {

        @JavascriptInterface
        public void loadImage(String imgUrl) {
            runOnUiThread(() -> {
                showImagePreview(imgUrl);
            });
        }

        @JavascriptInterface
        public String getVersionInfo() {
            // Result is the WebView user agent, two spaces, then the app's version code.
            return webSettings.getUserAgentString() + "  " + AppVersionUtils.getVersionCode(BaseWebActivity.this);
        }

        @JavascriptInterface
        public String getAppName() {
            return BaseWebActivity.this.getString(R.string.app_name);
        }


        @JavascriptInterface
        public String getToken() {
            return OCSPApplication.getInstance().getAuthToken().getOnlyToken();
        }


        @JavascriptInterface
        public String getPackageChannel() {
            return "channel_oppo";
        }


        @JavascriptInterface
        public String getRefreshToken() {
            return OCSPApplication.getInstance().getAuthToken().getRefreshToken();
        }

        @JavascriptInterface
        public String getInfo() {
            // Device headers plus the current time in milliseconds under "timeStamp", serialized
            // as one JSON object string.
            Map<String,String> headers = NetworkUtils.buildDeviceHeaders();
            headers.put("timeStamp", ""+System.currentTimeMillis());
            return JSON.toJSONString(headers);
        }

        @JavascriptInterface
        public String getHeadImage() {
            return OCSPApplication.getInstance().getAuthToken().getAvatar();
        }

        @JavascriptInterface
        public void toTaskSquare() {
            MainTabEvent tabEvent = new MainTabEvent(MainTabEnum.MAIN_TAB_TASK.menuIid);
            EventBus.getDefault().post(tabEvent);
            // The tab-switch event is posted first, then the activity stack returns to
            // MainActivity.
            ActivityStack.getInstance().returnToActivity(MainActivity.class);
        }

        @JavascriptInterface
        public void clearRedDot(boolean all,int type, int clearNum) {
            // Example for the first entry whose type matches, holding 5: clearNum 3 leaves 2,
            // clearNum 7 is clamped to 0, and all=true sets 0 whatever clearNum is.
            for (int i = 0; i < GlobalVariable.redDotRespList.size(); i++) {
                if (GlobalVariable.redDotRespList.get(i).getRedType() == type) {
                    int left = GlobalVariable.redDotRespList.get(i).getRedDotNum() - clearNum;
                    if (all) {
                        GlobalVariable.redDotRespList.get(i).setRedDotNum(0);
                    } else {
                        GlobalVariable.redDotRespList.get(i).setRedDotNum(Math.max(left, 0));
                    }
                    // Only the first matching entry changes; the change event is posted even when
                    // no entry matched.
                    break;
                }
            }
            EventBus.getDefault().post(new RedDotChangedEvent());
        }

        /**
         * 跳转到积分账户页
         */
        @JavascriptInterface
        public void goAccountActivity() {
            runOnUiThread(this::startAccountActivity);
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void generatePoster(int typePicEnum, String sharedTitle, String qrcodeData) {
            runOnUiThread(() -> {
                showShareDialog(typePicEnum, qrcodeData, sharedTitle);
            });
        }

        @JavascriptInterface
        public void share(int shareFlag, String title, String text, String targetUrl, String imageUrl, String qrcode) {
            runOnUiThread(() -> shareContent(shareFlag, title, text, targetUrl, imageUrl, qrcode));
        }

        @JavascriptInterface
        public String getQrCode(String text) {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            Bitmap logoBitmap = BitmapFactory.decodeResource(BaseWebActivity.this.getResources(), R.mipmap.ic_logo);
            Bitmap qrCodeBitmap = QrCodeGenerator.createQrCode(text, logoBitmap);
            // Empty or null text returns "" without building a bitmap; otherwise the QR code
            // carries the app logo and is returned as a string from ViewCaptureUtils.
            return ViewCaptureUtils.encodeBitmap(qrCodeBitmap);
        }


        private void showShareDialog(int typePicEnum, String qrcodeData, String sharedTitle) {
            // Maps 0 to share type 7, 1 to 8, and every other value, negatives included, to 9.
            int shareType = typePicEnum == 0 ? 7 : (typePicEnum == 1 ? 8 : 9);
            // Created lazily and reused across poster requests, unlike shareContent, which builds
            // a new dialog each time.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(BaseWebActivity.this);
            }

            ShareHelper.showShareDialog(BaseWebActivity.this, shareDialog, shareType,
                    qrcodeData, qrcodeData, sharedTitle, "", "");
        }

        ShareDialog shareDialog;

        private void showImagePreview(String url) {
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            // The image viewer gets a one-item list opened at position 0.
            ActivityNavigator.startImageDetail(BaseWebActivity.this, list, 0);
        }

        private void shareContent(int shareFlag, String title, String text, String targetUrl, String imageUrl, String qrcode) {
            // Only flags 1 through 9 reach the share dialog; 0, negatives and larger values show
            // an error toast instead.
            if (shareFlag <= 9 && shareFlag > 0) {
                ShareHelper.showShareDialog(BaseWebActivity.this, new ShareDialog(BaseWebActivity.this), shareFlag,
                        title, text, targetUrl, imageUrl, qrcode);
            } else {
                ToastUtil.showShortToast(getString(R.string.share_info_error));
            }
        }

        private void startAccountActivity() {
            startActivity(new Intent(BaseWebActivity.this, AccountActivity.class));
        }
    }
}
