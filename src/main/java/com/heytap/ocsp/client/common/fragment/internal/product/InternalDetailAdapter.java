/*
 * Lists the build artifacts of one release channel in a RecyclerView. Each row shows name, file,
 * package, version, size, a status badge and an install button styled by the artifact's download
 * state. Clicks pass through message checks and time throttling before reaching the
 * OnItemClickListener. Edit mode shows every row; otherwise rows not marked for install collapse
 * to zero height. Updates with a payload restyle only the install button. A header view shifts
 * adapter positions one above data indexes.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.resp.AppListBusiness;

import app.adapter.BaseRecyclerAdapter;
import app.util.ClickThrottle;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;

import java.util.List;

public class InternalDetailAdapter
    extends BaseRecyclerAdapter<AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean, RecyclerView.ViewHolder> {


  /**
   * position here indexes getData() directly; the payload path and onInstallClick add the header
   * offset where adapter positions are needed.
   */
  @SuppressLint("SetTextI18n")
  private void bindContentHolder(ContentViewHolder holder, int position) {
    AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean artiListBean = getData().get(position);
    // Hidden rows are collapsed rather than removed, so adapter positions stay in step with the
    // data list.
    if (isEditMode()) {
      holder.setItemVisible(true);
    } else {
      holder.setItemVisible(artiListBean.isInstall());
    }

    // A view with no text is hidden so that it leaves no blank line.
    if (TextUtils.isEmpty(artiListBean.getApkName())) {
      holder.title.setVisibility(View.GONE);
    } else {
      holder.title.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(artiListBean.getFileName())) {
      holder.apkFileName.setVisibility(View.GONE);
    } else {
      holder.apkFileName.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(artiListBean.getPackageName())) {
      holder.packageName.setVisibility(View.GONE);
    } else {
      holder.packageName.setVisibility(View.VISIBLE);
    }

    holder.title.setText(artiListBean.getApkName());
    holder.apkFileName.setText(artiListBean.getFileName());
    holder.packageName.setText(artiListBean.getPackageName());

    holder.versionCode.setText(context.getString(R.string.string_0500) +
        artiListBean.getApkVersionName());
    // A size of zero or below is shown as "0M" directly; only positive sizes go through
    // formatFileSize.
    if (artiListBean.getApkSize() <= 0) {
      holder.fileSize.setText(context.getString(R.string.string_0507) + "0M");
    } else {
      holder.fileSize
          .setText(context.getString(R.string.string_0507) +
              NumberFormatUtils.formatFileSize(artiListBean.getApkSize()));
    }
    holder.productStatus.setVisibility(View.VISIBLE);
    // Status codes 11, 1, 3 and 21 each get their own label on a green badge; any other code hides
    // the badge.
    if (artiListBean.getArtifactStatus() == 11) {
      holder.productStatus.setText(R.string.string_051f);
      holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
      holder.productStatus.refreshShape();
    } else if (artiListBean.getArtifactStatus() == 1) {
      holder.productStatus.setText(R.string.string_051c);
      holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
      holder.productStatus.refreshShape();
    } else if (artiListBean.getArtifactStatus() == 3) {
      holder.productStatus.setText(R.string.string_051d);
      holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
      holder.productStatus.refreshShape();
    } else if (artiListBean.getArtifactStatus() == 21) {
      holder.productStatus.setText(R.string.string_051e);
      holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
      holder.productStatus.refreshShape();
    } else {
      holder.productStatus.setVisibility(View.GONE);
    }

    // Listeners are rebound on each full bind and capture this bind's data index.
    holder.baseInfo.setOnClickListener(view -> onBaseInfoClick(position, view));
    bindInstallButton(holder, artiListBean);
    holder.install.setOnClickListener(v -> onInstallClick(artiListBean, position, v));

  }

  /**
   * Maps the artifact's state to a button label and colors. States NOT_SUIT_PHONE, URL_NULL and
   * LINK_ERROR share the install label on a theme_smoke_alpha background, and any unmatched state
   * gets green text on theme_green_alpha.
   */
  @SuppressLint("SetTextI18n")
  private void bindInstallButton(ContentViewHolder holder, AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean artiListBean) {
    if (artiListBean.getState() == InstallStatus.DOWNLOADING.value) {
      // Progress is shown as a percentage, for example 42 becomes "42%".
      holder.install.setText(artiListBean.getProgress() + "%");
      holder.install.setSolidColor(context.getColor(R.color.theme_green));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.CONTINUE.value) {
      holder.install.setText(R.string.string_0501);
      holder.install.setSolidColor(context.getColor(R.color.theme_green));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.RETRY.value) {
      holder.install.setText(R.string.string_0515);
      holder.install.setSolidColor(context.getColor(R.color.theme_red));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.UPDATE.value) {
      holder.install.setText(R.string.string_051a);
      holder.install.setSolidColor(context.getColor(R.color.theme_blue));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.INSTALL.value) {
      holder.install.setText(R.string.string_050a);
      holder.install.setSolidColor(context.getColor(R.color.theme_green));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.OPEN.value) {
      holder.install.setText(R.string.string_0506);
      holder.install.setSolidColor(context.getColor(R.color.theme_blue));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else if (artiListBean.getState() == InstallStatus.NOT_SUIT_PHONE.value
        || artiListBean.getState() == InstallStatus.URL_NULL.value || artiListBean.getState()
        == InstallStatus.LINK_ERROR.value) {
      holder.install.setText(R.string.string_050a);
      holder.install.setSolidColor(context.getColor(R.color.theme_smoke_alpha));
      holder.install.setTextColor(context.getColor(R.color.theme_white));
      holder.install.refreshShape();
    } else {
      holder.install.setText(R.string.string_050a);
      holder.install.setSolidColor(context.getColor(R.color.theme_green_alpha));
      holder.install.setTextColor(context.getColor(R.color.theme_green));
      holder.install.refreshShape();
    }
  }

  private void onBaseInfoClick(int position, View view) {
    if (itemClickListener != null) {
      itemClickListener.onBaseInfoClick(view, position);
    }
  }

  /**
   * Checks run in order, and the first one that applies stops the rest. With no listener the click
   * is ignored. Otherwise a server download message is shown as a toast. Next, an artifact that
   * cannot be downloaded (canDownload other than 1) but is installable shows a toast. After that,
   * DOWNLOAD state is throttled to 800 ms, unsuitable or URL-less artifacts only show a toast, and
   * every other state is throttled to 500 ms.
   */
  private void onInstallClick(AppListBusiness.ArtiListMapBean.VersionBean.ArtiListBean artiListBean, int position, View view) {
    if (itemClickListener != null) {
      if (!TextUtils.isEmpty(artiListBean.getDownloadMsg())) {
        ToastUtil.showShortToast(artiListBean.getDownloadMsg());
        return;
      }
      if (artiListBean.getCanDownload() != 1 && artiListBean.isInstall()) {
        ToastUtil.showShortToast(context.getString(R.string.string_04ff));
        //刷新状态
        if (artiListBean.getState() != InstallStatus.LINK_ERROR.value) {
          artiListBean.setState(InstallStatus.LINK_ERROR.value);
          // Payload 0 takes the partial path in onBindViewHolder, which restyles only the button;
          // one is added to the position when a header occupies adapter position 0.
          notifyItemChanged(headerView != null ? position + 1 : position, 0);
        }
        return;
      }

      if (artiListBean.getState() == InstallStatus.DOWNLOAD.value) {
        if (ClickThrottle.isIntervalPassed(800L)) {
          itemClickListener.onInstallClick(view, position);
        }
      } else if (artiListBean.getState() == InstallStatus.NOT_SUIT_PHONE.value
          || artiListBean.getState() == InstallStatus.URL_NULL.value) {
        ToastUtil.showShortToast(context.getString(R.string.string_0512));
      } else {
        if (ClickThrottle.isIntervalPassed(500L)) {
          itemClickListener.onInstallClick(view, position);
        }
      }
    }
  }

  @Override
  public void onBindItem(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ContentViewHolder) {
      bindContentHolder((ContentViewHolder) holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
    // View type 1 gives the header and 100 the footer; these use headerView and footerView, and
    // any other type inflates a content row.
    if (viewType == 1) {
      return new HeaderViewHolder(headerView);
    } else if (viewType == 100) {
      return new FooterViewHolder(footerView);
    } else {
      View view = LayoutInflater.from(context).inflate(R.layout.item_internal_detail, parent, false);
      return new ContentViewHolder(view);
    }
  }

  /**
   * An empty payload list means a full bind through the base class. Any payload only restyles the
   * install button, and the data index is the position minus one when a header is set.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      if (holder instanceof ContentViewHolder) {
        bindInstallButton((ContentViewHolder) holder, getData().get(headerView != null ? position - 1 : position));
      }
    }
  }

  boolean editMode;

  public boolean isEditMode() {
    return editMode;
  }

  /**
   * A full refresh is used because every row's visibility depends on this flag.
   */
  @SuppressLint("NotifyDataSetChanged")
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    notifyDataSetChanged();
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  static class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  @SuppressLint("NonConstantResourceId")
  static class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.baseInfo)
    AppCompatTextView baseInfo;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.apk_file_name)
    AppCompatTextView apkFileName;
    @BindView(R.id.packageName)
    AppCompatTextView packageName;
    @BindView(R.id.versionCode)
    AppCompatTextView versionCode;
    @BindView(R.id.fileSize)
    AppCompatTextView fileSize;
    @BindView(R.id.productStatus)
    ShapeTextView productStatus;
    @BindView(R.id.install)
    ShapeTextView install;

    public ContentViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Hides a row by setting its height to 0 instead of removing it, and restores it with
     * WRAP_CONTENT. This relies on the item having RecyclerView layout params.
     */
    public void setItemVisible(boolean needShow) {
      ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
      if (needShow) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else {
        params.height = 0;
      }
      itemView.setLayoutParams(params);
    }
  }


  public InternalDetailAdapter(Context context) {
    super(context);
  }

  /**
   * While this is null, base-info and install taps do nothing.
   */
  InternalDetailAdapter.OnItemClickListener itemClickListener;

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * Callbacks receive the data index captured at bind time, not the adapter position.
   */
  interface OnItemClickListener {
    void onBaseInfoClick(View view, int position);

    void onInstallClick(View view, int position);
  }

}
