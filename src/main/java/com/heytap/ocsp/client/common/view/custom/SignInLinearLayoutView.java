/*
 * Shows a sequence of sign-in step items, each inflated from one item layout with an icon, a text
 * and a connector line before and after it. All constructors chain to the three-argument one,
 * which fills the view with blank waiting items. setItems redraws every item as waiting, while
 * setStatusItems picks each icon and line colour from the item's status. Both methods remove all
 * existing children first, so each call replaces the whole sequence rather than adding to it.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.ocsp.client.R;

import java.util.ArrayList;
import java.util.List;

public class SignInLinearLayoutView extends LinearLayout{

    public SignInLinearLayoutView(Context context) {
        this(context, null);
    }

    /**
     * Every item gets the waiting icon whatever its status. The first item's top line and the last
     * item's bottom line are hidden so the connector does not run past the ends; a one-item list
     * hides both. An empty list leaves the view with no children.
     */
    public void setItems(List<SignInItem> items){
        removeAllViews();
        for(int i=0;i<items.size();i++){
            View v= LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_in_item,this,false);
            // The child gets LinearLayout params because inflate was given this view as parent,
            // which the cast relies on. Weight 1 on every child makes all items share the space
            // equally.
            addView(v);
            ((LinearLayout.LayoutParams)v.getLayoutParams()).weight=1;
            ImageView imageView=v.findViewById(R.id.sign_in_item_icon);
            imageView.setImageResource(R.drawable.icon_sign_in_waiting);
            if(i==0){
                v.findViewById(R.id.sign_in_item_line_top).setVisibility(View.INVISIBLE);
            }
            if(i==items.size()-1){
                v.findViewById(R.id.sign_in_item_line_bottom).setVisibility(View.INVISIBLE);
            }
            TextView textView= v.findViewById(R.id.sign_in_item_text);
            textView.setText(items.get(i).getText());
        }
    }

    /**
     * Status 0 gives the waiting icon and a color_CCCCCC top line. Status 1 gives the doing icon,
     * and any other value gives the done icon; both of these use a color_3978FF top line.
     */
    public void setStatusItems(List<SignInItem> items){
        removeAllViews();
        for(int i=0;i<items.size();i++){
            View v= LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_in_item,this,false);
            addView(v);
            ((LinearLayout.LayoutParams)v.getLayoutParams()).weight=1;
            ImageView imageView=v.findViewById(R.id.sign_in_item_icon);
            View topLine = v.findViewById(R.id.sign_in_item_line_top);
            TextView text = v.findViewById(R.id.sign_in_item_text);
            View bottomLine = v.findViewById(R.id.sign_in_item_line_bottom);
            if (items.get(i).getStatus() == 0) {
                imageView.setImageResource(R.drawable.icon_sign_in_waiting);
                topLine.setBackgroundColor(getContext().getColor(R.color.color_CCCCCC));
            } else if (items.get(i).getStatus() == 1){
                imageView.setImageResource(R.drawable.icon_sign_in_doing);
                topLine.setBackgroundColor(getContext().getColor(R.color.color_3978FF));
            } else {
                imageView.setImageResource(R.drawable.icon_sign_in_done);
                topLine.setBackgroundColor(getContext().getColor(R.color.color_3978FF));
            }
            // The bottom line is coloured by the next item: color_CCCCCC when the next status is
            // 0, and color_3978FF otherwise. The last item is skipped because it has no next item
            // and its bottom line is hidden below. Example: statuses [2, 1, 0] give item 0 a
            // color_3978FF bottom, item 1 a color_3978FF top and a color_CCCCCC bottom, and item 2
            // a color_CCCCCC top.
            if (i < items.size() - 1) {
                if (items.get(i+1).getStatus() == 0) {
                    bottomLine.setBackgroundColor(getContext().getColor(R.color.color_CCCCCC));
                } else if (items.get(i).getStatus() == 1) {
                    bottomLine.setBackgroundColor(getContext().getColor(R.color.color_3978FF));
                } else {
                    bottomLine.setBackgroundColor(getContext().getColor(R.color.color_3978FF));
                }
            }
            if (i == 0) {
                topLine.setVisibility(View.INVISIBLE);
            }
            if (i == items.size() - 1) {
                bottomLine.setVisibility(View.INVISIBLE);
            }
            text.setText(items.get(i).getText());
        }
    }

    public SignInLinearLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SignInLinearLayoutView);
        // Index 0 of the styleable is the item count, which is 7 when the attribute is absent. The
        // items have status 0 and empty text, so they stay placeholders until setItems or
        // setStatusItems is called.
        int itemCount= ta.getInt(0,7);
        List<SignInItem> items=new ArrayList<>();
        for(int i=0;i<itemCount;i++){
            items.add(new SignInItem(0, ""));
        }
        setItems(items);
    }


    /**
     * Data for one step. Only setStatusItems reads status, where 0 means waiting, 1 means doing
     * and any other value means done. The text is shown as it is.
     */
    public static class SignInItem {
        private int status;
        private String text; //文本内容

        public SignInItem() {
            super();
        }

        public SignInItem(int status, String text){
            this.status = status;
            this.text = text;
        }

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int status){
            this.status = status;
        }

        public String getText() {
            return this.text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
