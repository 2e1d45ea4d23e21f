/*
 * Full-screen pager for the image and video paths in the images extra, starting at the index
 * extra. A ViewPager2 hosts ImageAdapter, which picks a zoomable PhotoView page or a JzvdStd
 * player page by file extension. Page changes update the position counter and the file name, and a
 * video page leaving the window stops its playback. Tapping an image, or a video's bottom bar,
 * toggles the top bar with a 200 ms slide; the toggle state is kept in controlsVisible and a
 * reused animator.
 */
package com.heytap.ocsp.client.assist.image;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.github.chrisbanes.photoview.PhotoView;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import app.util.ImageLoadUtils;
import app.util.ImmersiveStatusBar;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ImageDetailActivity extends BaseActivity {
    @BindView(R.id.go_back)
    AppCompatImageView goBack;
    ImageAdapter imageAdapter;
    @BindView(R.id.source_name)
    TextView sourceName;
    @BindView(R.id.text_view)
    ShapeTextView textView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    /**
     * Created on the first toggle and reused after that; its target stays the first view passed
     * in.
     */
    ObjectAnimator toggleAnimator;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    /**
     * True while the top bar is shown; it is flipped before each animation so that
     * animateTopLayout reads the new state.
     */
    private boolean controlsVisible = true;

    @SuppressLint("SetTextI18n")
    private void initViews() {
        // A missing images extra gives null, and an empty list fails at get(0), so the caller must
        // pass at least one path.
        List<String> imageList = getIntent().getStringArrayListExtra("images");
        // Defaults to 0 when no "index" extra is given. The value is the 0-based starting page,
        // and the counter adds 1 to it.
        int currentIndex = getIntent().getIntExtra("index", 0);
        this.textView.setText((currentIndex + 1) + " / " + imageList.size());
        // The first name shown comes from item 0 even when index is larger. The callback
        // registered below is already in place when setCurrentItem runs, so it updates both labels
        // for the start page.
        this.sourceName.setText(getFileName(imageList.get(0)));
        this.imageAdapter = new ImageAdapter(this);
        this.viewPager2.setAdapter(this.imageAdapter);
        this.imageAdapter.setData(imageList);
        this.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ImageDetailActivity.this.textView.setText((position + 1) + " / " + imageList.size());
                ImageDetailActivity.this.sourceName.setText(ImageDetailActivity.this.getFileName(imageList.get(position)));
            }
        });
        ((RecyclerView) this.viewPager2.getChildAt(0)).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View v) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View v) {
                // release the playing video when its page leaves the window
                Jzvd jzvd = v.findViewById(R.id.jz_video);
                // All videos are released only when the detached page holds the URL of the current
                // player and that player is not in screen state 1. A page scrolling away therefore
                // does not stop a different video.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        this.imageAdapter.setOnItemClickListener((view, position) -> onItemClicked(view, position));
        // With smooth scroll off, the pager jumps straight to the start page; the jump is skipped
        // while a fake drag is in progress.
        if (!this.viewPager2.isFakeDragging()) {
            this.viewPager2.setCurrentItem(currentIndex, false);
        }
        this.goBack.setOnClickListener(view -> onGoBackClick(view));
    }

    /**
     * Returns the text after the last slash, so "/sdcard/a/b.jpg" gives "b.jpg"; a path with no
     * slash is returned whole.
     */
    private String getFileName(String path) {
        int lastSlashIndex = path.lastIndexOf("/");
        return lastSlashIndex != -1 ? path.substring(lastSlashIndex + 1) : path;
    }

    private void onItemClicked(View view, int position) {
        toggleControls();
    }

    private void onGoBackClick(View view) {
        finish();
    }

    private void toggleControls() {
        this.controlsVisible = !this.controlsVisible;
        animateTopLayout(this.topLayout);
    }

    /**
     * The height is read on every call, so a bar 120 px tall hides by sliding from 0 to -120 and
     * shows by sliding from -120 back to 0.
     */
    protected void animateTopLayout(View view) {
        if (this.toggleAnimator == null) {
            this.toggleAnimator = new ObjectAnimator();
            this.toggleAnimator.setTarget(view);
            this.toggleAnimator.setPropertyName("translationY");
            this.toggleAnimator.setDuration(200L);
        }
        if (this.controlsVisible) {
            this.toggleAnimator.setFloatValues((float) (-view.getHeight()), 0.0f);
        } else {
            this.toggleAnimator.setFloatValues(0.0f, (float) (-view.getHeight()));
        }
        this.toggleAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveStatusBar.applyLegacyImmersiveLayout(this);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);
        initViews();
    }

    public static class ImageAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 2 is the type that getItemViewType returns for video extensions; every other type
            // inflates the image page.
            if (viewType == 2) {
                return new MyVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_image_detail_2, parent, false));
            }
            return new MyImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_image_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyVideoViewHolder) {
                bindVideoHolder((MyVideoViewHolder) holder, position);
            } else {
                // Any holder that is not a video holder is cast to the image holder, which holds
                // because onCreateViewHolder builds only these two kinds.
                bindImageHolder((MyImageViewHolder) holder, position);
            }
        }

        private void bindImageHolder(MyImageViewHolder holder, int position) {
            ImageLoadUtils.loadImage(getDataList().get(position), holder.imageView);
            // A minimum scale of 1 keeps the image from being zoomed out below its fitted size.
            holder.imageView.setMinimumScale(1.0f);
            // The lambda captures the position from this bind, and that position is what a tap
            // reports.
            holder.imageView.setOnClickListener(view -> handleImageClick(position, view));
        }

        private void handleImageClick(int position, View v) {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemClick(v, position);
            }
        }

        private void bindVideoHolder(MyVideoViewHolder holder, int position) {
            // Playback starts as soon as the page is bound, with an empty title; the same path is
            // also loaded as the poster image.
            holder.jzVideo.setUp(getDataList().get(position), "", 0);
            holder.jzVideo.startVideo();
            holder.jzVideo.loadingProgressBar.setBackgroundResource(R.drawable.drawable_0b58);
            // Tapping the loading indicator flips the player's top container between visible and
            // gone.
            holder.jzVideo.loadingProgressBar.setOnClickListener(view -> toggleOverlayVisibility(holder, view));
            ImageLoadUtils.loadImage(getDataList().get(position), holder.jzVideo.posterImageView);
            // Taps on the bottom bar go to the activity's item listener, which toggles the top
            // bar.
            holder.jzVideo.bottomContainer.setOnClickListener(view -> handleVideoClick(position, view));
        }

        private static void toggleOverlayVisibility(MyVideoViewHolder holder, View v) {
            if (holder.jzVideo.topContainer.getVisibility() == View.VISIBLE) {
                holder.jzVideo.topContainer.setVisibility(View.GONE);
            } else {
                holder.jzVideo.topContainer.setVisibility(View.VISIBLE);
            }
        }

        private void handleVideoClick(int position, View v) {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // video files use the video item layout
            if (getDataList().get(position).toLowerCase().endsWith("mp4") || getDataList().get(position).toLowerCase().endsWith("avi") || getDataList().get(position).toLowerCase().endsWith("3gp") || getDataList().get(position).toLowerCase().endsWith("wmv")) {
                return 2;
            }
            // Other paths use the base adapter's type, which must differ from 2 for them to get
            // the image layout.
            return super.getItemViewType(position);
        }

        static class MyImageViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_view)
            PhotoView imageView;

            public MyImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class MyVideoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.jz_video)
            JzvdStd jzVideo;

            public MyVideoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
