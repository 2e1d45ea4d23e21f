/*
 * An ImageView that clips its drawing to a rounded rectangle and can load its bitmap from a URL on
 * a background thread. onLayout caches the view size, and onDraw uses it to build the clip path.
 * Download results travel back as Messages to a Handler bound to the thread that built the view.
 * The requestId counter lets only the newest setImageUrl call change the image.
 */
package com.heytap.ocsp.client.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RoundImageView extends AppCompatImageView {
    public static final int GET_DATA_SUCCESS = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int SERVER_ERROR = 3;

    /**
     * Both stay 0 until the first layout, so the first onDraw before layout skips clipping.
     */
    float width, height;
    private int requestId;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On API levels below 18 the hardware canvas does not support clipPath, so the view falls
        // back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is 12 raw pixels, not scaled by screen density.
        float roundPx = 12.0F;
        // Clipping happens only when both sides exceed the radius, so a 10×10 view is drawn
        // unclipped.
        if(width > roundPx && height > roundPx) {
            // The path runs clockwise from the top-left, and each corner is a quadratic curve that
            // uses the real corner point as its control point.
            Path path = new Path();
            path.moveTo(roundPx, 0);
            path.lineTo(width - roundPx, 0);
            path.quadTo(width, 0, width, roundPx);
            path.lineTo(width, height - roundPx);
            path.quadTo(width, height, width - roundPx, height);
            path.lineTo(roundPx, height);
            path.quadTo(0, height, 0, height - roundPx);
            path.lineTo(0, roundPx);
            path.quadTo(0, 0, roundPx, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setImageUrl(final String url) {
        // The id is taken before the thread starts, so a later call already holds a higher id than
        // any earlier request still running.
        final int id = ++requestId;
        new Thread() {
            @Override
            public void run() {
                try {
                    URL httpUrl = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) httpUrl.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    // Only the connect phase is limited, to 10 000 ms.
                    httpURLConnection.setConnectTimeout(10000);
                    int code = httpURLConnection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        // decodeStream returns null for data it cannot decode, and that null still
                        // reaches setImageBitmap.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Message message = Message.obtain();
                        message.obj = bitmap;
                        message.what = GET_DATA_SUCCESS;
                        // arg1 carries the request id so the handler can throw away stale results.
                        message.arg1 = id;
                        handler.sendMessage(message);
                        inputStream.close();
                    } else {
                        // A non-200 status carries no id, so its toast appears even when a newer
                        // request has since been made.
                        handler.sendEmptyMessage(SERVER_ERROR);
                    }
                } catch (IOException e) {
                    // MalformedURLException is an IOException, so a bad URL also ends up as
                    // NETWORK_ERROR.
                    e.printStackTrace();
                    handler.sendEmptyMessage(NETWORK_ERROR);
                }
            }
        }.start();
    }

    /**
     * Created with no Looper argument, the Handler uses the constructing thread's looper, so
     * setImageBitmap and the toasts run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATA_SUCCESS:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // If calls A (id 1) and B (id 2) overlap and A finishes last, A's bitmap is
                    // ignored because requestId is 2.
                    if (msg.arg1 == requestId) {
                        setImageBitmap(bitmap);
                    }
                    break;
                case NETWORK_ERROR:
                    Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    break;
                case SERVER_ERROR:
                    Toast.makeText(getContext(), "服务器发生错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

}
