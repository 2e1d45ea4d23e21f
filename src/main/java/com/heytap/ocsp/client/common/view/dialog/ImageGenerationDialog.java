/*
 * Shows a share poster in a centered dialog and lets the user save it as a PNG image. A style
 * number set in getLocation picks both the layout resource and the view-holder class, so
 * getLayoutId and createHolder must run after it and must agree on which ids exist. showSafely
 * then scales each poster's views from fixed design dimensions to the width left after 96dp of
 * screen padding, draws a QR code for the share link, fills text from ShareInfoBean and wires the
 * save and close buttons. Saving posts a capture of the holder's capture layout, writes it as a
 * PNG and dismisses the dialog when ImageSaver calls back.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.other.ShareInfoBean;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.util.DensityUtils;
import app.util.DisplayUtils;
import app.util.ImageSaver;
import app.util.ActivityUtils;

import device.info.DeviceUtils;

import qrcode.QrCodeGenerator;
import qrcode.ViewCaptureUtils;

import com.heytap.ocsp.client.utils.GlideApp;

import imageoptions.RequestOptionsFactory;

public class ImageGenerationDialog extends BaseDialog {

    /**
     * Poster style, starting at 1 and overwritten by getLocation. Styles 1 to 3 and 5 to 9 have
     * their own layouts; any other value, 4 included, falls back to dialog_image_generation with
     * ViewHolderArticle.
     */
    private int layoutStyle;
    /**
     * Supplies the QR link, title, description and extra text for whichever poster is shown.
     */
    ShareInfoBean shareInfo;
    /**
     * Poster width in pixels: screen width minus 96dp, matching the 48dp left and right padding
     * set in bindListeners. Every scaled size in showSafely is derived from it.
     */
    float contentWidth;
    /**
     * Poster height implied by contentWidth and the current design aspect ratio; each showSafely
     * branch sets it before using it for vertical margins and heights.
     */
    float scaledHeight;
    /**
     * Set by createHolder; showSafely dispatches on its runtime type.
     */
    BaseViewHolder holder;

    public ImageGenerationDialog(Context context, ShareInfoBean shareInfo) {
        super(context);
        layoutStyle = 1;
        this.shareInfo = shareInfo;
        // Example: a 1080px-wide screen at density 3 gives 1080 - 288 = 792px, the width used in
        // the worked numbers below.
        contentWidth = DisplayUtils.getScreenSize(context).x - DensityUtils.dp2px(context, 96f);
    }

    protected int resolveStyle() {
        throw null;
    }

    @Override
    protected void bindListeners() {
        // Pads the window's decor view by 48dp on each side, the same 96dp the constructor
        // subtracts for contentWidth.
        window.getDecorView().setPadding(DensityUtils.dp2px(context, 48), 0,
                DensityUtils.dp2px(context, 48), 0);
    }

    @Override
    public LocationEnum getLocation() {
        // getLayoutId and createHolder both read layoutStyle, so this assignment must happen
        // before either runs; otherwise they see the constructor's default of 1.
        layoutStyle = resolveStyle();
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        // Each layout returned here must contain every id the holder chosen in createHolder binds,
        // or ButterKnife throws while the holder is built.
        if (layoutStyle == 1) {
            return R.layout.view_layout_15;
        } else if (layoutStyle == 2) {
            return R.layout.view_layout_14;
        } else if (layoutStyle == 3) {
            return R.layout.view_layout_21;
        } else if (layoutStyle == 5) {
            return R.layout.view_layout_17;
        } else if (layoutStyle == 6) {
            return R.layout.view_layout_16;
        } else if (layoutStyle == 7) {
            return R.layout.view_layout_18;
        } else if (layoutStyle == 8) {
            return R.layout.view_layout_19;
        } else if (layoutStyle == 9) {
            return R.layout.view_layout_20;
        }
        return R.layout.dialog_image_generation;
    }

    @Override
    public void createHolder(View view) {
        // Mirrors getLayoutId: 7, 8 and 9 share ViewHolderInvitation, and anything unmatched gets
        // ViewHolderArticle, paired with the fallback layout.
        if (layoutStyle == 1) {
            holder = new ViewHolderApp(view);
        } else if (layoutStyle == 2) {
            holder = new ViewHolderActive(view);
        } else if (layoutStyle == 6) {
            holder = new ViewHolderInternalActive(view);
        } else if (layoutStyle == 5) {
            holder = new ViewHolderInternalArtifact(view);
        } else if (layoutStyle == 3) {
            holder = new ViewHolderTask(view);
        } else if (layoutStyle == 7
                || layoutStyle == 8
                || layoutStyle == 9) {
            holder = new ViewHolderInvitation(view);
        } else {
            holder = new ViewHolderArticle(view);
        }
    }

    @Override
    public void showSafely() {
        // If holder is null no instanceof test matches, so nothing is sized, filled or wired.
        super.showSafely();
        // Poster elements are sized from the design dimensions, scaled to the actual content width.
        if (holder instanceof ViewHolderApp) {
            // App design frame is 621 by 1104. Example: contentWidth 792 gives scaledHeight 792 *
            // 1104 / 621 = 1408, and the QR code becomes (int)(792 * 160 / 621) = 204px square.
            scaledHeight = contentWidth * 1104 / 621;
            ViewHolderApp appHolder = (ViewHolderApp) holder;
            // Layout params are edited in place; the cast throws ClassCastException unless the QR
            // code's parent supplies margin-capable params.
            ViewGroup.MarginLayoutParams layoutQrCode = (ViewGroup.MarginLayoutParams) appHolder.qrCode.getLayoutParams();
            layoutQrCode.rightMargin = (int) (contentWidth * 27 / 621);
            // Vertical values use scaledHeight over the design height and horizontal ones
            // contentWidth over the design width; both give the same scale factor because
            // scaledHeight was derived from contentWidth with that ratio.
            layoutQrCode.bottomMargin = (int) (scaledHeight * 47 / 1104);
            layoutQrCode.width = (int) (contentWidth * 160 / 621);
            layoutQrCode.height = (int) (contentWidth * 160 / 621);

            // The QR code encodes getQrLink, with a bitmap decoded from mipmap_000a as the second
            // argument; it is rebuilt each time showSafely runs.
            appHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            // Save captures this holder's captureLayout; close dismisses without saving.
            appHolder.saveImage.setOnClickListener(imageView -> onAppSaveClick(appHolder, imageView));
            appHolder.closeImage.setOnClickListener(imageView -> onAppCloseClick(imageView));
        } else if (holder instanceof ViewHolderActive) {
            // Active design frame is 621 by 960, a shorter poster. With contentWidth 792,
            // scaledHeight = 792 * 960 / 621 ≈ 1224.3, and the title sits (int)(1224.3 * 72 / 960)
            // = 91px from the top.
            scaledHeight = contentWidth * 960 / 621;
            ViewHolderActive activeHolder = (ViewHolderActive) holder;
            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) activeHolder.qrCode.getLayoutParams();
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 53 / 960);
            qrCodeLayout.width = (int) (contentWidth * 140 / 621);
            qrCodeLayout.height = (int) (contentWidth * 140 / 621);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) activeHolder.title.getLayoutParams();
            titleLayout.topMargin = (int) (scaledHeight * 72 / 960);
            // The title width comes from the parent rather than from the design frame.
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Title height is 100/960 of the poster, (int)(1224.3 * 100 / 960) = 127px at the
            // example width.
            titleLayout.height = (int) (scaledHeight * 100 / 960);

            ViewGroup.MarginLayoutParams descriptionLayout = (ViewGroup.MarginLayoutParams) activeHolder.description.getLayoutParams();
            // Equal 144/621 side margins with MATCH_PARENT width keep the description box centered
            // horizontally.
            descriptionLayout.leftMargin = (int) (contentWidth * 144 / 621);
            descriptionLayout.rightMargin = (int) (contentWidth * 144 / 621);
            descriptionLayout.topMargin = (int) (scaledHeight * 190 / 960);
            descriptionLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            descriptionLayout.height = (int) (scaledHeight * 44 / 960);

            activeHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            activeHolder.title.setText(shareInfo.getShareTitle());
            activeHolder.description.setText(shareInfo.getShareDesc());
            activeHolder.saveImage.setOnClickListener(imageView -> onActiveSaveClick(activeHolder, imageView));
            activeHolder.closeImage.setOnClickListener(imageView -> onActiveCloseClick(imageView));
        } else if (holder instanceof ViewHolderInternalActive) {
            // The qrCode, title and description numbers in this branch are identical to those in
            // the InternalArtifact and Article branches, so a change to one poster's geometry
            // means editing all three.
            scaledHeight = contentWidth * 1104 / 621;
            ViewHolderInternalActive activeHolder = (ViewHolderInternalActive) holder;
            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) activeHolder.qrCode.getLayoutParams();
            qrCodeLayout.leftMargin = (int) (contentWidth * 100 / 621);
            // At the example width the QR code gets leftMargin (int)(792 * 100 / 621) = 127px and
            // bottomMargin (int)(1408 * 64 / 1104) = 81px.
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 64 / 1104);
            qrCodeLayout.width = (int) (contentWidth * 160 / 621);
            qrCodeLayout.height = (int) (contentWidth * 160 / 621);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) activeHolder.title.getLayoutParams();
            titleLayout.leftMargin = (int) (contentWidth * 57 / 621);
            titleLayout.rightMargin = (int) (contentWidth * 172 / 621);
            titleLayout.topMargin = (int) (scaledHeight * 382 / 1104);
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleLayout.height = (int) (scaledHeight * 105 / 1104);

            ViewGroup.MarginLayoutParams descriptionLayout = (ViewGroup.MarginLayoutParams) activeHolder.description.getLayoutParams();
            descriptionLayout.leftMargin = (int) (contentWidth * 57 / 621);
            descriptionLayout.rightMargin = (int) (contentWidth * 54 / 621);
            descriptionLayout.topMargin = (int) (scaledHeight * 505 / 1104);
            descriptionLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The description box fills 510/1104 of the height, (int)(1408 * 510 / 1104) = 650px
            // at the example width.
            descriptionLayout.height = (int) (scaledHeight * 510 / 1104);

            activeHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            activeHolder.title.setText(shareInfo.getShareTitle());
            activeHolder.description.setText(shareInfo.getShareDesc());
            activeHolder.saveImage.setOnClickListener(imageView -> onInternalActiveSaveClick(activeHolder, imageView));
            activeHolder.closeImage.setOnClickListener(imageView -> onInternalActiveCloseClick(imageView));
        } else if (holder instanceof ViewHolderInternalArtifact) {
            scaledHeight = contentWidth * 1104 / 621;
            ViewHolderInternalArtifact artifactHolder = (ViewHolderInternalArtifact) holder;
            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) artifactHolder.qrCode.getLayoutParams();
            qrCodeLayout.leftMargin = (int) (contentWidth * 100 / 621);
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 64 / 1104);
            qrCodeLayout.width = (int) (contentWidth * 160 / 621);
            qrCodeLayout.height = (int) (contentWidth * 160 / 621);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) artifactHolder.title.getLayoutParams();
            titleLayout.leftMargin = (int) (contentWidth * 57 / 621);
            titleLayout.rightMargin = (int) (contentWidth * 172 / 621);
            titleLayout.topMargin = (int) (scaledHeight * 382 / 1104);
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleLayout.height = (int) (scaledHeight * 105 / 1104);

            ViewGroup.MarginLayoutParams descriptionLayout = (ViewGroup.MarginLayoutParams) artifactHolder.description.getLayoutParams();
            descriptionLayout.leftMargin = (int) (contentWidth * 57 / 621);
            descriptionLayout.rightMargin = (int) (contentWidth * 54 / 621);
            descriptionLayout.topMargin = (int) (scaledHeight * 505 / 1104);
            descriptionLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            descriptionLayout.height = (int) (scaledHeight * 510 / 1104);

            artifactHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            // INVISIBLE rather than GONE keeps the title's space in the layout; this poster shows
            // only the description text.
            artifactHolder.title.setVisibility(View.INVISIBLE);
            artifactHolder.description.setText(shareInfo.getShareDesc());
            artifactHolder.saveImage.setOnClickListener(imageView -> onInternalArtifactSaveClick(artifactHolder, imageView));
            artifactHolder.closeImage.setOnClickListener(imageView -> onInternalArtifactCloseClick(imageView));
        } else if (holder instanceof ViewHolderTask) {
            // Task poster puts description and reward between title and QR code. With scaledHeight
            // 1408, the reward's top margin is (int)(1408 * 765 / 1104) = 975px.
            scaledHeight = contentWidth * 1104 / 621;
            ViewHolderTask taskHolder = (ViewHolderTask) holder;
            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) taskHolder.qrCode.getLayoutParams();
            qrCodeLayout.leftMargin = (int) (contentWidth * 100 / 621);
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 64 / 1104);
            qrCodeLayout.width = (int) (contentWidth * 160 / 621);
            qrCodeLayout.height = (int) (contentWidth * 160 / 621);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) taskHolder.title.getLayoutParams();
            titleLayout.leftMargin = (int) (contentWidth * 57 / 621);
            titleLayout.rightMargin = (int) (contentWidth * 172 / 621);
            titleLayout.topMargin = (int) (scaledHeight * 382 / 1104);
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleLayout.height = (int) (scaledHeight * 105 / 1104);

            ViewGroup.MarginLayoutParams descriptionLayout = (ViewGroup.MarginLayoutParams) taskHolder.description.getLayoutParams();
            descriptionLayout.leftMargin = (int) (contentWidth * 69 / 621);
            descriptionLayout.rightMargin = (int) (contentWidth * 65 / 621);
            descriptionLayout.topMargin = (int) (scaledHeight * 458 / 1104);
            descriptionLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            descriptionLayout.height = (int) (scaledHeight * 236 / 1104);

            ViewGroup.MarginLayoutParams rewardLayout = (ViewGroup.MarginLayoutParams) taskHolder.reward.getLayoutParams();
            rewardLayout.leftMargin = (int) (contentWidth * 72 / 621);
            rewardLayout.rightMargin = (int) (contentWidth * 65 / 621);
            rewardLayout.topMargin = (int) (scaledHeight * 765 / 1104);
            rewardLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rewardLayout.height = (int) (scaledHeight * 90 / 1104);

            taskHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            taskHolder.title.setText(shareInfo.getShareTitle());
            taskHolder.description.setText(shareInfo.getShareDesc());
            // reward is filled from getShareOther, which no other branch reads.
            taskHolder.reward.setText(shareInfo.getShareOther());
            taskHolder.saveImage.setOnClickListener(imageView -> onTaskSaveClick(taskHolder, imageView));
            taskHolder.closeImage.setOnClickListener(imageView -> onTaskCloseClick(imageView));
        } else if (holder instanceof ViewHolderArticle) {
            // Besides Article posters, this branch serves layoutStyle 4 and any unmatched style
            // through the createHolder fallback.
            scaledHeight = contentWidth * 1104 / 621;
            ViewHolderArticle articleHolder = (ViewHolderArticle) holder;
            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) articleHolder.qrCode.getLayoutParams();
            qrCodeLayout.leftMargin = (int) (contentWidth * 100 / 621);
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 64 / 1104);
            qrCodeLayout.width = (int) (contentWidth * 160 / 621);
            qrCodeLayout.height = (int) (contentWidth * 160 / 621);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) articleHolder.title.getLayoutParams();
            titleLayout.leftMargin = (int) (contentWidth * 57 / 621);
            titleLayout.rightMargin = (int) (contentWidth * 172 / 621);
            titleLayout.topMargin = (int) (scaledHeight * 382 / 1104);
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            titleLayout.height = (int) (scaledHeight * 105 / 1104);

            ViewGroup.MarginLayoutParams descriptionLayout = (ViewGroup.MarginLayoutParams) articleHolder.description.getLayoutParams();
            descriptionLayout.leftMargin = (int) (contentWidth * 57 / 621);
            descriptionLayout.rightMargin = (int) (contentWidth * 54 / 621);
            descriptionLayout.topMargin = (int) (scaledHeight * 505 / 1104);
            descriptionLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            descriptionLayout.height = (int) (scaledHeight * 510 / 1104);

            articleHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));
            articleHolder.title.setText(shareInfo.getShareTitle());
            articleHolder.description.setText(shareInfo.getShareDesc());
            articleHolder.saveImage.setOnClickListener(imageView -> onArticleSaveClick(articleHolder, imageView));
            articleHolder.closeImage.setOnClickListener(imageView -> onArticleCloseClick(imageView));
        } else if (holder instanceof ViewHolderInvitation) {
            // Invitation design frame is 1080 by 1920. With contentWidth 792, scaledHeight = 792 *
            // 1920 / 1080 = 1408, and the QR code is (int)(792 * 300 / 1080) = 220px square.
            scaledHeight = contentWidth * 1920 / 1080;
            ViewHolderInvitation invitationHolder = (ViewHolderInvitation) holder;
            ViewGroup.MarginLayoutParams headLayout = (ViewGroup.MarginLayoutParams) invitationHolder.shareHead.getLayoutParams();
            headLayout.width = (int) (contentWidth * 132 / 1080);
            headLayout.height = (int) (contentWidth * 132 / 1080);
            // All four head margins, top and bottom included, scale with contentWidth: (int)(792 *
            // 30 / 1080) = 22px each at the example width.
            headLayout.topMargin = (int) (contentWidth * 30 / 1080);
            headLayout.rightMargin = (int) (contentWidth * 30 / 1080);
            headLayout.leftMargin = (int) (contentWidth * 30 / 1080);
            headLayout.bottomMargin = (int) (contentWidth * 30 / 1080);

            // Only the size is set here; this view's position comes from the layout.
            ViewGroup.MarginLayoutParams ocspBaoLayout = (ViewGroup.MarginLayoutParams) invitationHolder.ocspBao.getLayoutParams();
            ocspBaoLayout.width = (int) (contentWidth * 156 / 1080);
            ocspBaoLayout.height = (int) (contentWidth * 156 / 1080);

            ViewGroup.MarginLayoutParams qrCodeLayout = (ViewGroup.MarginLayoutParams) invitationHolder.qrCode.getLayoutParams();
            qrCodeLayout.rightMargin = (int) (contentWidth * 36 / 1080);
            // The only value in this branch taken from scaledHeight: (int)(1408 * 60 / 1920) =
            // 44px.
            qrCodeLayout.bottomMargin = (int) (scaledHeight * 60 / 1920);
            qrCodeLayout.width = (int) (contentWidth * 300 / 1080);
            qrCodeLayout.height = (int) (contentWidth * 300 / 1080);

            ViewGroup.MarginLayoutParams titleLayout = (ViewGroup.MarginLayoutParams) invitationHolder.title.getLayoutParams();
            titleLayout.leftMargin = (int) (contentWidth * 60 / 1080);
            // The title's bottom margin scales with contentWidth, not scaledHeight.
            titleLayout.bottomMargin = (int) (contentWidth * 258 / 1080);
            titleLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The title grows with its text instead of taking a fixed design height.
            titleLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Sizes are raw pixels, so they scale neither with contentWidth nor with the user's
            // font setting: 60px for locales starting with zh-, 32px otherwise.
            if (DeviceUtils.getLocale().startsWith("zh-")) {
                invitationHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60f);
            } else {
                invitationHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f);
            }

            // Glide loads the avatar URL from the application's auth token asynchronously, so
            // shareHead may still be empty when showSafely returns.
            GlideApp.with(context).load(OCSPApplication.getInstance().getAuthToken().getAvatar()).apply(RequestOptionsFactory.avatarOptions()).into(invitationHolder.shareHead);

            invitationHolder.qrCode.setImageBitmap(QrCodeGenerator.createQrCode(shareInfo.getQrLink()
                    , BitmapFactory.decodeResource(context.getResources(), R.mipmap.mipmap_000a)));

            invitationHolder.title.setText(shareInfo.getShareTitle());
            invitationHolder.saveImage.setOnClickListener(imageView -> onInvitationSaveClick(invitationHolder, imageView));
            invitationHolder.closeImage.setOnClickListener(imageView -> onInvitationCloseClick(imageView));
        }
    }

    /**
     * ImageSaver's callback; it dismisses the dialog on the UI thread whatever the result, and
     * does nothing once the activity is no longer alive. runOnUiThread requires context to be an
     * Activity.
     */
    private void onImageSaved(boolean saved) {
        if (ActivityUtils.isActivityAlive(context)) {
            ((Activity) context).runOnUiThread(() -> dismissSafely());
        }
    }

    /**
     * Draws view into a bitmap and passes it to ImageSaver for PNG output; onImageSaved receives
     * the outcome.
     */
    private void saveViewImage(View view) {
        ImageSaver.saveBitmapAsPng(context, ViewCaptureUtils.captureBitmap(view), saved -> onImageSaved(saved));
    }

    /**
     * Every save handler calls captureView with its holder's captureLayout, so only that
     * container's contents end up in the image.
     */
    private void onAppSaveClick(ViewHolderApp holder, View view) {
        captureView(holder.captureLayout);
    }

    /**
     * Every close handler only dismisses the dialog, without saving.
     */
    private void onAppCloseClick(View view) {
        dismissSafely();
    }

    private void onArticleSaveClick(ViewHolderArticle holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onArticleCloseClick(View view) {
        dismissSafely();
    }

    private void onInvitationSaveClick(ViewHolderInvitation holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onInvitationCloseClick(View view) {
        dismissSafely();
    }

    private void onActiveSaveClick(ViewHolderActive holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onActiveCloseClick(View view) {
        dismissSafely();
    }

    private void onInternalActiveSaveClick(ViewHolderInternalActive holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onInternalActiveCloseClick(View view) {
        dismissSafely();
    }

    private void onInternalArtifactSaveClick(ViewHolderInternalArtifact holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onInternalArtifactCloseClick(View view) {
        dismissSafely();
    }

    private void onTaskSaveClick(ViewHolderTask holder, View view) {
        captureView(holder.captureLayout);
    }

    private void onTaskCloseClick(View view) {
        dismissSafely();
    }

    /**
     * view.post queues the capture on the view's UI-thread message queue, so it runs after the
     * current click has been handled rather than inside it.
     */
    public void captureView(View view) {
        view.post(() -> saveViewImage(view));
    }

    /**
     * ButterKnife.bind finds the _ViewBinding class for the subclass's runtime type and fills its
     * fields from view; a layout without a required id throws here, during createHolder.
     */
    static class BaseViewHolder {
        BaseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every holder binds closeImage, poster, qrCode, captureLayout and saveImage to the same ids, so
     * each poster layout must define those ids with these view types. This one has no title or
     * description, so showSafely only sizes its QR code.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderApp extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderApp(View view) {
            super(view);
        }
    }

    /**
     * Adds title and description to the shared fields; used for layoutStyle 2 on the 621 by 960
     * frame.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderActive extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderActive(View view) {
            super(view);
        }
    }

    /**
     * Same fields as ViewHolderActive; used for layoutStyle 6, placed on the 621 by 1104 frame.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderInternalActive extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderInternalActive(View view) {
            super(view);
        }
    }

    /**
     * Used for layoutStyle 5; its title is bound but hidden by showSafely.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderInternalArtifact extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderInternalArtifact(View view) {
            super(view);
        }
    }

    /**
     * Used for layoutStyle 4 and any value without its own branch, together with the
     * dialog_image_generation layout.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderArticle extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderArticle(View view) {
            super(view);
        }
    }

    /**
     * Shared by layoutStyle 7, 8 and 9, so view_layout_18, view_layout_19 and view_layout_20 must
     * all define these ids; it has no description but adds shareHead and ocspBao.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderInvitation extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.share_head)
        CustomAngleImageView shareHead;
        @BindView(R.id.ocsp_bao)
        AppCompatImageView ocspBao;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderInvitation(View view) {
            super(view);
        }
    }

    /**
     * Used for layoutStyle 3; the only holder with a reward view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolderTask extends BaseViewHolder {
        @BindView(R.id.close_image)
        AppCompatImageView closeImage;
        @BindView(R.id.poster)
        AppCompatImageView poster;
        @BindView(R.id.r_q)
        AppCompatImageView qrCode;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.description)
        AppCompatTextView description;
        @BindView(R.id.reward)
        AppCompatTextView reward;
        @BindView(R.id.capture_layout)
        FrameLayout captureLayout;
        @BindView(R.id.save_image)
        ShapeTextView saveImage;

        ViewHolderTask(View view) {
            super(view);
        }
    }

}
