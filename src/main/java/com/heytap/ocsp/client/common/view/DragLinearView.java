/*
 * Rebuilds its children from the items list on every change. Adding, clearing, long-press deletion
 * and setShowAddImg all end in render(), which removes every child and adds one ImageView per item
 * plus an add button while below capacity. Capacity is maxRows times maxRowsItemCount. Listeners
 * are read at click time, so they may be set in any order. The size and count setters do not
 * re-render and take effect on the next change.
 */
package com.heytap.ocsp.client.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of image thumbnails, each with its tag (the image's path): a tap on a thumbnail reports
 * it, a long press removes it, and an add button after the last one asks for more while the strip
 * has room (rows times items per row).
 */
public class DragLinearView extends LinearLayout {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemViewListener {
        void onItemClick(View v, Object tag);

        void onAddItem(ImageView imgView, Object tag);
    }

    public interface OnDeleteListener {
        void onDelete(Object tag);
    }

    /**
     * Pairs a thumbnail with its tag. Listeners receive the tag, and the rendered ImageView
     * carries it as its view tag.
     */
    public static class ImageTagElement {
        public final Bitmap bitmap;
        public final Object tag;

        public ImageTagElement(Bitmap bitmap, Object tag) {
            this.bitmap = bitmap;
            this.tag = tag;
        }
    }

    private final List<ImageTagElement> items = new ArrayList<>();
    /**
     * maxRows only enters the capacity product. Orientation is HORIZONTAL, so all children sit in
     * one line and never wrap into rows.
     */
    private int maxRows = 1;
    private int maxRowsItemCount = 10;
    private int itemWidth = LayoutParams.WRAP_CONTENT;
    private int itemHeight = LayoutParams.WRAP_CONTENT;
    private boolean showAddImg;
    private OnAddClickListener onAddClickListener;
    private OnItemViewListener onItemViewListener;
    private OnDeleteListener onDeleteListener;

    public DragLinearView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DragLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setMaxRowsItemCount(int maxRowsItemCount) {
        this.maxRowsItemCount = maxRowsItemCount;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setShowAddImg(boolean showAddImg) {
        this.showAddImg = showAddImg;
        render();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnItemViewListener(OnItemViewListener listener) {
        this.onItemViewListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void removeAllItemView() {
        items.clear();
        render();
    }

    /**
     * Appends the images in order, as far as there is room. notify: whether the item listener
     * hears of each added image.
     */
    public void addMutilItemView(List<ImageTagElement> elements, boolean notify) {
        for (ImageTagElement element : elements) {
            // Elements past capacity are dropped silently. With capacity 1 × 10 and 8 items held,
            // adding 5 keeps the first 2 and discards 3.
            if (items.size() >= maxRows * maxRowsItemCount) {
                break;
            }
            items.add(element);
        }
        render();
        if (notify && onItemViewListener != null) {
            // Every thumbnail child is reported, including ones present before this call. The add
            // button is a FrameLayout, so the instanceof test skips it, as it does thumbnails with
            // a null tag.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ImageView && child.getTag() != null) {
                    onItemViewListener.onAddItem((ImageView) child, child.getTag());
                }
            }
        }
    }

    /**
     * Builds a new list on each call, in display order, holding the same Bitmap objects as the
     * items.
     */
    public List<Bitmap> getItemBitmapList() {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (ImageTagElement item : items) {
            bitmaps.add(item.bitmap);
        }
        return bitmaps;
    }

    /**
     * All children, the add button included, are discarded and recreated. Anything set on a
     * thumbnail view, for example in onAddItem, is gone after the next render.
     */
    private void render() {
        removeAllViews();
        for (ImageTagElement item : items) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(item.bitmap);
            imageView.setTag(item.tag);
            imageView.setOnClickListener(v -> {
                if (onItemViewListener != null) {
                    onItemViewListener.onItemClick(v, item.tag);
                }
            });
            imageView.setOnLongClickListener(v -> {
                // The element is removed by identity, since ImageTagElement does not override
                // equals. The strip is re-rendered before the delete listener runs.
                items.remove(item);
                render();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(item.tag);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(imageView, new LayoutParams(itemWidth, itemHeight));
        }
        // The add button shows only below capacity. With capacity 10 it is left out at 10 items,
        // and deleting one brings it back.
        if (showAddImg && items.size() < maxRows * maxRowsItemCount) {
            FrameLayout add = new FrameLayout(getContext());
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setGravity(Gravity.CENTER);
            add.addView(plus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            add.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            });
            addView(add, new LayoutParams(itemWidth, itemHeight));
        }
    }
}
