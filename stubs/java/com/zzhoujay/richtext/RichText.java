package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RichText (com.zzhoujay.richtext, not served from Maven Central): shows HTML text in a
 * TextView through Android's Html parser, loads its pictures through an ImageGetter and reports
 * taps on them.
 */
public class RichText {
    private final String html;
    private ImageGetter imageGetter;
    private OnImageClickListener onImageClickListener;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html == null ? "" : html);
    }

    public RichText imageGetter(ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        List<String> urls = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            urls.add(source);
            return loadImage(textView, source);
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (onImageClickListener != null) {
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            for (int i = 0; i < spans.length; i++) {
                final int position = urls.indexOf(spans[i].getSource());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onImageClickListener.imageClicked(widget.getContext(), urls, position);
                    }
                }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private Drawable loadImage(TextView textView, String url) {
        LevelListDrawable holder = new LevelListDrawable();
        if (imageGetter == null) {
            return holder;
        }
        setImage(holder, imageGetter.getPlaceholder(), 0);
        imageGetter.load(url, new ImageGetter.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                setImage(holder, new BitmapDrawable(textView.getResources(), bitmap), 1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadFailed() {
                setImage(holder, imageGetter.getErrorImage(), 2);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    private void setImage(LevelListDrawable holder, Drawable drawable, int level) {
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int maxWidth = imageGetter.getMaxWidth();
        if (!imageGetter.keepOriginalSize() && width > 0 && maxWidth > 0 && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        holder.addLevel(level, level, drawable);
        drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        holder.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        holder.setLevel(level);
    }
}
