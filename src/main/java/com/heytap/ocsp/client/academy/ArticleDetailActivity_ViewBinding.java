/*
 * Binds the activity's WebView field and clears it again. The one-argument constructor searches
 * the window's decor view, and the two-argument one requires wv_article_detail in the given view.
 * unbind nulls the stored target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.heytap.ocsp.client.academy;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        target.wvArticleDetail = Utils.findRequiredViewAsType(source, R.id.wv_article_detail, "field 'wvArticleDetail'", WebView.class);
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvArticleDetail = null;
    }
}
