/*
 * A RecyclerView subclass that holds a list of ImageBean items, a text string and a maximum count,
 * and sets no layout manager or adapter of its own. Callers read and change the image list
 * directly through getImageLists, which returns the live list.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.bean.other.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ImageSourceRecyclerView extends  RecyclerView {



        /**
         * Set and read only through setText and getText; no shown code in this class draws it.
         */
        private String text;
        /**
         * Final and returned as is by getImageLists, so callers add and remove items on this same
         * instance.
         */
        private final List<ImageBean> imageLists = new ArrayList<>();

        /**
         * Defaults to 10; setMaxCount stores the value and getMaxCount reads it back, and no other
         * shown method in this class uses it.
         */
        private int maxCount = 10;

        public List<ImageBean> getImageLists() {
          return  imageLists;
        }

        public int getMaxCount() {
            return maxCount;
        }


        public String getText() {
            return text;
        }

        public void setImageItemCallBack(ImageSourceItemCallBack itemCallBack) {
        }

        public void setShowAddImage(boolean showAddImage) {
        }

        public void setCache(boolean cache) {
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setMode(int mode) {
        }
        public void setText(String text) {
            this.text = text;
        }

        public interface ImageSourceItemCallBack {

        }



        public ImageSourceRecyclerView(Context context) {
            super(context);

        }

        public ImageSourceRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ImageSourceRecyclerView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }


        @SuppressLint("NonConstantResourceId")
        static class ViewHolder extends RecyclerView.ViewHolder {


            protected ViewHolder() {
                super(null);
            }
        }
    }
