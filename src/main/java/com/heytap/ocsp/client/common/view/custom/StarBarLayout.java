/*
 * Shows a rating bar of maxStar star images in a row, each sized so that the stars and the gaps
 * between them fill the view width. renderStars rebuilds all the children, clamps the selection to
 * 0..maxStar, stores it in currentStar and calls the listener. updateStars posts that work when
 * the width is still 0, because star size is derived from getWidth(). While enabled, touches are
 * taken from the children and mapped to a star count.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.heytap.ocsp.client.R;

public class StarBarLayout  extends LinearLayout {
    public int maxStar;
    public int starSpacing;
    private int starSize;
    int currentStar;
    OnStarChangedListener starChangedListener;

    boolean enabled=true;

    public StarBarLayout(Context context) {
        this(context, null);
    }

    /**
     * The listener fires on every render, including those started by setCurrentStar, setMaxStar
     * and the constructor, not only on touches. Example: width 500, maxStar 5 and spacing 20 give
     * a total spacing of 80 and a star size of (500 - 80) / 5 = 84.
     */
    private void renderStars(int selectedStar){
        removeAllViews();
        selectedStar=selectedStar<0?0:selectedStar; //不能少于0颗星
        selectedStar=selectedStar>maxStar?maxStar:selectedStar;//不能多于最大星
        currentStar=selectedStar;
        if(starChangedListener!=null){
            starChangedListener.onStarChanged(selectedStar);
        }
        int starAllSpacing=starSpacing*(maxStar-1);
        Log.e("addLayout=", selectedStar + "   "+maxStar+"   "+getWidth()+"   "+starAllSpacing);
        for(int i = 0; i<maxStar; i++){
            ImageView imageView=new ImageView(getContext());
            if(i<selectedStar){
                imageView.setImageResource(R.drawable.icon_picker_star);
            }else {
                imageView.setImageResource(R.drawable.icon_picker_star_no);
            }

            addView(imageView);
            LayoutParams lp=(LayoutParams)imageView.getLayoutParams();
            // onTouchEvent also reads starSize, so touches map to the stars drawn in the last
            // render.
            starSize=(getWidth()-starAllSpacing)/maxStar;
            lp.height=starSize;
            lp.width=starSize;
            if(i< maxStar -1)lp.rightMargin=starSpacing;
            imageView.setLayoutParams(lp);
        }
    }

    private void renderStarsPosted(int star){
        renderStars(star);
    }

    /**
     * With a zero width, the render goes onto the view's message queue, so sizes are computed on a
     * later pass instead of from a width of 0.
     */
    public void updateStars(int star){
        if(getWidth()==0){
            post(()->renderStarsPosted(star));
        }else {
            renderStars(star);
        }
    }

    public int getCurrentStar(){
        return currentStar;
    }

    public int getMaxStar(){
        return maxStar;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return true;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(enabled) {
            super.onTouchEvent(event);
            float x = Math.min(event.getX(), getWidth());
            // The star count is floor((x + spacing) / (size + spacing)) + 1. Example: size 84,
            // spacing 20 and x = 100 give 120 / 104 = 1, so 2 stars. Since x = 0 already gives 1,
            // any touch selects at least one star, and renderStars caps the top at maxStar.
            int checkStar = (int) ((x + starSpacing) / (starSize + starSpacing)) + 1;
            if (checkStar != currentStar) {
                updateStars(checkStar);
            }
            // Keeps ancestors such as scroll containers from taking over the drag, so sliding
            // keeps updating the rating.
            requestDisallowInterceptTouchEvent(true);
            return true;
        }else {
            return super.onTouchEvent(event);
        }
    }


    public StarBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBarLayout);
        // Index 1 is the star count (default 10), index 2 is the spacing and index 0 is the
        // initial rating (default 0).
        maxStar = ta.getInt(1,10);
        starSpacing=(int) ta.getDimension(2,getWidth()/(maxStar-1+maxStar*2));

        // This local hides the field; the field is set when updateStars renders.
        int currentStar=ta.getInt(0,0);
        ta.recycle();
        updateStars(currentStar);
    }

    public interface OnStarChangedListener{
        void onStarChanged(int star);
    }

    public void setEnable(boolean enable){
        enabled=enable;
    }

    /**
     * The field is set at once, so getCurrentStar returns the new value even before a posted
     * render, which then clamps it.
     */
    public void setCurrentStar(int star){
        currentStar=star;
        updateStars(star);
    }


    public void setOnStarChangedListener(OnStarChangedListener listener){
        starChangedListener=listener;
    }


    /**
     * Changing the count resets the rating to 0 and rebuilds the stars.
     */
    public void setMaxStar(int maxStar){
        this.maxStar=maxStar;
        updateStars(0);
    }




}
