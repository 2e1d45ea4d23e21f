/*
 * Shows one academy article in a WebView. onCreate inflates the layout, binds views, registers
 * with AppManager, reads the ArticleVo passed in the intent and uses its title for the title bar.
 * initComponent then configures the WebView and loads the article page by its id.
 */
package com.heytap.ocsp.client.academy;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.utils.AppManager;

public class ArticleDetailActivity extends BaseActivity {

    private ArticleVo articleVo;
    @BindView(R.id.wv_article_detail)
    WebView wvArticleDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail);
        titleView = findViewById(R.id.titleView);
        // Must follow setContentView so the required WebView already exists in the layout for the
        // binding to find.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The intent must carry this extra; if it is absent, articleVo is null and the next line
        // throws.
        articleVo = (ArticleVo) getIntent().getSerializableExtra(Key.ARTICLE_INFO.name());
        setTitleBar(articleVo.getTitle(), true, false);
        initComponent();
    }

    private void initComponent() {
        WebSettings webSettings = wvArticleDetail.getSettings();
        wvArticleDetail.getSettings().setJavaScriptEnabled(true);

        // 文件权限。
        webSettings.setAllowFileAccess(true);
        // 支持用文件去执行js脚本。
        webSettings.setAllowFileAccessFromFileURLs(true);

        // 内容资源权限。
        webSettings.setAllowContentAccess(true);
        // DOM 存储。
        webSettings.setDomStorageEnabled(true);
        wvArticleDetail.getSettings().setAllowFileAccessFromFileURLs(true);
        wvArticleDetail.loadUrl(String.format("%sapp/academy/article/detail/%s.html", "https://app-server.example/api/", articleVo.getId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call made in onCreate.
        AppManager.getInstance().finishActivity(this);
    }
}
