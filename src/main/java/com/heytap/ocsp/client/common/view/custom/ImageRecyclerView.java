/*
 * A horizontal strip of image thumbnails loaded from URL strings, optionally followed by an add
 * cell, with a delete icon on each image in mode 0. Call setup() before any other list call,
 * because it creates the layout manager and the adapter that setImages, removeImage and getAdapter
 * use. Size and margin settings are read only in onCreateViewHolder, so set them before holders
 * are created. Taps on an image, a delete icon or the add cell go to ImageItemCallBack with the
 * position captured at bind time.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import app.util.DensityUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageRecyclerView extends RecyclerView {


        /**
         * Width and height in dp, converted to pixels when each holder is created; holders that
         * already exist keep their old size.
         */
        private int itemWidth=80;
        private int itemHeight=100;

        /**
         * Margins in dp; onCreateViewHolder subtracts 6 dp from the top and right values.
         */
        private int itemMarginLeft = 0;
        private int itemMarginRight = 8;
        private int itemMarginTop = 8;
        private int itemMarginBottom = 0;

        /**
         * Passed to ImageLoadUtils.loadUrlCached for every image load.
         */
        boolean cache = true;

        /**
         * Stays null until setup() runs.
         */
        ImageAdapter2 adapter;

        LinearLayoutManager layoutManager;
        /**
         * The one backing list the adapter reads; getImageLists returns this live list rather than
         * a copy.
         */
        private final List<String> images = new ArrayList<>();


        ImageItemCallBack itemCallBack;


        private int mode ;// 列表模式 0为可编辑，其他不显示删除按钮

        /**
         * 是否需要最后一项添加图片
         */
        private boolean showAddImage = true;

        /**
         * Once images.size() reaches this value, the add cell is left out and every position shows
         * an image.
         */
        private int maxCount = 10;

        public List<String> getImageLists() {
          return  images;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setup() {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            setLayoutManager(layoutManager);
            adapter = new ImageAdapter2();
            setAdapter(adapter);

        }

        public boolean isShowAddImage() {
            return showAddImage;
        }

        /**
         * data is the full list after the removal. Example with maxCount 3 and the add cell on: 3
         * images give 3 cells and no add cell, and removing one gives 2 + 1 = 3 cells again.
         * Because the count is unchanged, the add cell is inserted at index 2. With 2 images (3
         * cells), removing one gives 2 cells and nothing is inserted.
         */
        public void removeImage(List<String> data, int position) {
            int oldCount = adapter.getItemCount();
            images.clear();
            images.addAll(data);
            adapter.notifyItemRemoved(position);
            if (adapter.getItemCount() == oldCount) {
                // The add cell comes back at the end once the list drops below maxCount.
                adapter.notifyItemInserted(oldCount - 1);
            }
            // Rebinds every cell from the removed index onward, because each holder's click
            // listeners captured its old position when it was bound.
            adapter.notifyItemRangeChanged(position,adapter.getItemCount()-position);
        }


        public void setItemSize(int width, int height) {
            this.itemWidth = width;
            this.itemHeight = height;
        }

        public void setItemMargins(int left, int right, int top, int bottom) {
            this.itemMarginLeft = left;
            this.itemMarginRight = right;
            this.itemMarginTop = top;
            this.itemMarginBottom = bottom;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }

        public void setImageItemCallBack(ImageItemCallBack itemCallBack) {
            this.itemCallBack = itemCallBack;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setShowAddImage(boolean showAddImage) {
            this.showAddImage = showAddImage;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setImages(List<String> images) {
            this.images.clear();
            this.images.addAll(images);
            this.adapter.notifyDataSetChanged();
        }


        /**
         * Positions passed to these callbacks index the images list; the add cell reports no
         * position.
         */
        public interface ImageItemCallBack {

            void onItemClick(int position);//单个图片点击

            void onDeleteClick(int position);//删除点击

            void onAddClick();//添加点击
        }


        @Override
        public ImageAdapter2 getAdapter () {
            return adapter;
        }

        public ImageRecyclerView(Context context) {
            super(context);

        }

        public ImageRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ImageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }


        class ImageAdapter2 extends RecyclerView.Adapter<ViewHolder> {
            @Override
            public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {


                // Decides the role of each cell: a full list or a hidden add cell means every
                // position is an image, otherwise the cell at index images.size() is the add cell.
                if (isShowAddImage()) {   //如果显示最后一个Item为添加图片按钮
                    if (images.size()==maxCount) {     //如果图片达到最大数量，最后一个Item为图片
                        if (mode==0){
                            holder.deleteIcon.setVisibility(View.VISIBLE);
                        }else {
                            holder.deleteIcon.setVisibility(View.INVISIBLE);
                        }
                        holder.imageItem.setVisibility(View.VISIBLE);
                        holder.addLayout.setVisibility(View.INVISIBLE);
                        ImageLoadUtils.loadUrlCached(images.get(position), holder.imageItem, cache);
                    } else {//如果图片未达到最大数量，最后一个item为增加按钮

                        // Example: with 4 images, positions 0 to 3 are images and position 4 is
                        // the add button.
                        if (position==images.size()) {
                            holder.deleteIcon.setVisibility(View.INVISIBLE);
                            holder.imageItem.setVisibility(View.INVISIBLE);
                            holder.addLayout.setVisibility(View.VISIBLE);
                            holder.imageAdd.setImageResource(R.mipmap.add_pic);
                        }else {
                            if (mode==0){
                                holder.deleteIcon.setVisibility(View.VISIBLE);
                            }else {
                                holder.deleteIcon.setVisibility(View.INVISIBLE);
                            }
                            holder.imageItem.setVisibility(View.VISIBLE);
                            holder.addLayout.setVisibility(View.INVISIBLE);
                            ImageLoadUtils.loadUrlCached(images.get(position), holder.imageItem, cache);

                        }

                    }

                } else {    //不显示最后一个Item为添加图片按钮
                    if (mode==0){
                        holder.deleteIcon.setVisibility(View.VISIBLE);
                    }else {
                        holder.deleteIcon.setVisibility(View.INVISIBLE);
                    }
                    holder.imageItem.setVisibility(View.VISIBLE);
                    holder.addLayout.setVisibility(View.INVISIBLE);
                    ImageLoadUtils.loadUrlCached(images.get(position), holder.imageItem, cache);
                }





                // The listener keeps the position this holder was bound with, so it is correct
                // only while the list has not shifted since that bind.
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemCallBack != null) {
                            itemCallBack.onDeleteClick(position);
                        }
                    }
                });

                holder.imageItem.setOnClickListener(v -> onItemClick(position, v));

                holder.addLayout.setOnClickListener(this::onAddClick);
            }


            private void onItemClick(int position, View v) {
                if (itemCallBack != null) {
                    itemCallBack.onItemClick(position);
                }
            }

            private void onAddClick(View v) {
                if (itemCallBack != null) {
                    itemCallBack.onAddClick();
                }
            }

            @Override
            public int getItemCount() {
                if (isShowAddImage()) {
                    // Example with maxCount 10: 4 images give 5 cells, while 10 images, or more
                    // than 10 set through setImages, give exactly the image count.
                    return images.size()>=maxCount?images.size():images.size() + 1;
                }
                return images.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView= LayoutInflater.from(getContext()).inflate(R.layout.item_image_application,parent,false);
                // Only the inner rl_img_item container is resized, not the inflated root.
                View layout=  itemView.findViewById(R.id.rl_img_item);
                ViewGroup.LayoutParams lp = layout.getLayoutParams();
                lp.width = DensityUtils.dpToPx(getContext(),itemWidth);
                lp.height = DensityUtils.dpToPx(getContext(),itemHeight);

                layout.setLayoutParams(lp);

                // The cast requires rl_img_item's parent in item_image_application to give it
                // margin-capable layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                params.leftMargin = DensityUtils.dpToPx(getContext(),itemMarginLeft);
                // With the default value 8, the top and right margins become 2 dp; a setting below
                // 6 gives a negative margin.
                params.topMargin = DensityUtils.dpToPx(getContext(),itemMarginTop-6);
                params.rightMargin = DensityUtils.dpToPx(getContext(),itemMarginRight-6);
                params.bottomMargin = DensityUtils.dpToPx(getContext(),itemMarginBottom);
                layout.setLayoutParams(params);
                return new ViewHolder(itemView);
            }
        }

        @SuppressLint("NonConstantResourceId")
        static class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.iv_img_add)
            AppCompatImageView imageAdd;

            @BindView(R.id.ll_add)
            ShapeLinearLayout addLayout;

            @BindView(R.id.iv_img_item)
            CustomAngleImageView imageItem;

            @BindView(R.id.iv_delete)
            AppCompatImageView deleteIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
