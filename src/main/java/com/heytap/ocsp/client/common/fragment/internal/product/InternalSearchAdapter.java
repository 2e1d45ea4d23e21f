/*
 * Turns app search results into rows showing an icon, a name, a download count and an update date,
 * with an install button on each row. A tap on the row and a tap on the install button both open
 * the same internal detail screen for the result's business id. The shown code therefore starts no
 * install itself.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
import app.adapter.BaseRecyclerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.AppSearchResp;

import app.util.ActivityNavigator;
import app.util.ImageLoadUtils;

public class InternalSearchAdapter extends BaseRecyclerAdapter<AppSearchResp, InternalSearchAdapter.ContentViewHolder> {
    public InternalSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Opens the detail screen for the business id of the item this row was bound to.
     */
    private void onItemClick(AppSearchResp appSearchResp, View view) {
        ActivityNavigator.startInternalDetail(this.context, appSearchResp.getBusinessId());
    }

    /**
     * Same target as a row tap: the detail screen for this item's business id.
     */
    private void onInstallClick(AppSearchResp appSearchResp, View view) {
        ActivityNavigator.startInternalDetail(this.context, appSearchResp.getBusinessId());
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ContentViewHolder contentViewHolder, int position) {
        // The item is read once and captured by both click lambdas, so a tap acts on the item of
        // the latest bind.
        final AppSearchResp appSearchResp = getData().get(position);
        ImageLoadUtils.loadImage(getData().get(position).getBusinessIconUrl(), contentViewHolder.appImage);
        contentViewHolder.appName.setText(appSearchResp.getBusinessName());
        // String.valueOf turns the count into text. An int passed straight to setText would be
        // read as a string resource id.
        contentViewHolder.downloadNum.setText(String.valueOf(appSearchResp.getDownloadNum()));
        // The date is shown as received. Unlike the recent-update rows, an empty date does not
        // hide the view.
        contentViewHolder.time.setText(appSearchResp.getUpdateDate());
        contentViewHolder.itemView.setOnClickListener(view -> onItemClick(appSearchResp, view));
        contentViewHolder.install.setOnClickListener(view -> onInstallClick(appSearchResp, view));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // supplies layout params.
        return new ContentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_internal_search, viewGroup, false));
    }

    @SuppressLint({"NonConstantResourceId"})
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        ImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.id_0407)
        ShapeTextView install;
        @BindView(R.id.time)
        AppCompatTextView time;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
