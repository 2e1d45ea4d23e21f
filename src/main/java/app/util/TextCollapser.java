/*
 * Shows long text either in full or cut to two lines ending in an ellipsis, with an arrow image
 * that reflects the current state. setCollapsibleText sets the text and defers the work with post,
 * so the TextView has been laid out and its line count is known. collapseTextView then hides the
 * arrow for text of two lines or fewer.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.ocsp.client.R;

public class TextCollapser {
    
    private static void collapseTextView(TextView textView, final String text, AppCompatImageView arrow, boolean expanded,Context context) {
        final int lineCount = textView.getLineCount();
        // Zero lines means the view has no layout yet, so nothing is changed.
        if (lineCount == 0) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            arrow.setVisibility(View.GONE);
            return;
        }
        if (lineCount <= 2) {
            arrow.setVisibility(View.GONE);
            return;
        }
        arrow.setVisibility(View.VISIBLE);
        if(expanded){
            // Expanding lifts the line limit to the current line count and switches the arrow to
            // its up image.
            textView.setMaxLines(textView.getLineCount());
            Drawable drawable = context.getResources().getDrawable(R.drawable.m_btn_arrow_up, null);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            arrow.setImageDrawable(drawable);
        }else {
            textView.setLines(2);
            int lineEndIndex = 0,secondLineEndIndex = 0;
            if(textView.getLayout() != null){
                lineEndIndex = textView.getLayout().getLineEnd(0);
                secondLineEndIndex = textView.getLayout().getLineEnd(1);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            
            // The offsets come from the layout of the full text. If the second line holds fewer
            // than 20 characters, both lines are kept whole; otherwise 4 characters are dropped to
            // leave room for the ellipsis. Example: line ends at 18 and 40 give 22 characters, so
            // text up to index 36 is kept.
            if(secondLineEndIndex - lineEndIndex < 20){
                String part = text.substring(0,secondLineEndIndex);
                builder.append(part).append("...    ");
            }else {
                int endIndex = secondLineEndIndex - 4;
                String part = text.substring(0, endIndex);
                builder.append(part).append("...    ");
            }
            
            // 展开箭头
            Drawable drawable = context.getResources().getDrawable(R.drawable.m_btn_arrow_down, null);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            arrow.setImageDrawable(drawable);
            textView.setText(builder);
            textView.setHighlightColor(context.getResources().getColor(R.color.transparent,null));
        }
    }
    
    public static void setCollapsibleText(final Context context, TextView textView,  final String text, final AppCompatImageView ivArrow, boolean isExpand) {
        textView.setText(text);
        final CharSequence shown = textView.getText();
        textView.post(() -> {
            // The identity check skips the update when the view's text was replaced before the
            // posted task ran.
            if (textView.getText() == shown) {
                collapseTextView(textView, text, ivArrow, isExpand, context);
            }
        });
    }
}
