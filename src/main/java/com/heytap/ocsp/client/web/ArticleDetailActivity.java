/*
 * Shows an article page in a WebView. The article comes from an ArticleVo in the intent, or is
 * built from separate "title", "introduction" and "id" extras. The title bar shows a right icon
 * only when the introduction is non-empty. Tapping that icon builds a share link from the
 * URL-encoded title and introduction and opens a share dialog. onNewIntent swaps in the new
 * intent, rereads the article and reloads, but it leaves the title bar as it was.
 */
package com.heytap.ocsp.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import app.util.OcspLog;
import app.util.ShareHelper;

import java.net.URLEncoder;

/**
 * 攻略详情
 *
 */
@SuppressLint("NonConstantResourceId")
public class ArticleDetailActivity extends BaseWebActivity {
    /**
     * Set by loadArticle and never null afterwards. initView, loadUrl and onRightIconClick all
     * rely on it.
     */
    private ArticleVo article;

    @Override
    protected void initView() {
        // This must run first, because the title check below reads article.
        loadArticle();
        if (TextUtils.isEmpty(article.getIntroduction())) {
            setTitleText(article.getTitle(), TitleBarEnum.NORMAL);
        } else {
            setTitleText(article.getTitle(), TitleBarEnum.RIGHT_ICON);
        }
    }

    @Override
    protected void loadUrl() {
        String url = String.format("%sapi/app/academy/article/detail/%s.html", Constants.getBaseUrl(), article.getId());
        OcspLog.logDebug("loadUrl="+url);
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            // The article is refreshed before loading, because loadUrl builds the address from its
            // id.
            loadArticle();
            loadUrl();
        }
    }

    private void loadArticle() {
        article = (ArticleVo) getIntent().getSerializableExtra(Key.ARTICLE_INFO.name());
        // When no serialized article is passed, fields whose extras are absent stay null.
        if (article == null) {
            article = new ArticleVo();
            article.setTitle(getIntent().getStringExtra("title"));
            article.setIntroduction(getIntent().getStringExtra("introduction"));
            article.setId(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void onRightIconClick(View v) {
        String encodeTitle = "";
        try {
            // URLEncoder.encode throws on a null title, and the catch then keeps the raw value.
            // For example, "a b&c" encodes to "a+b%26c", so it cannot break the query string.
            encodeTitle = URLEncoder.encode(article.getTitle(), "UTF-8");
        } catch (Exception e) {
            encodeTitle = article.getTitle();
        }
        String encodeIntroduction = "";
        try {
            encodeIntroduction = URLEncoder.encode(article.getIntroduction(), "UTF-8");
        } catch (Exception e) {
            encodeIntroduction = article.getIntroduction();
        }
        // The id is added without encoding, while type and channel are fixed query values.
        String sharedUrl = Constants.getBaseUrlH5()
                + "share_article?" + "id=" + article.getId() + "&type=999"
                + "&title=" + encodeTitle + "&channel=channel_oppo&introduction=" + encodeIntroduction;
        // The dialog receives the raw title and introduction, not the encoded ones.
        ShareHelper.showShareDialog(this, new ShareDialog(this), 4, sharedUrl, "",
                article.getTitle(), article.getIntroduction(), "");
    }
}
