/*
 * An image view that clips its drawing to a rectangle with rounded corners of radius 12 px, and
 * that can load its image from a URL. onLayout stores the size that onDraw uses to build the clip
 * path. setImageUrl downloads on a new thread and sends the decoded bitmap or an error code to a
 * Handler. That Handler works on the thread that created the view, where it sets the bitmap or
 * shows an error toast.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RoundImageView extends AppCompatImageView {

    /**
     * Size in pixels, set in onLayout; both stay 0 before the first layout, so onDraw draws
     * without clipping until then.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Increased on the calling thread for each setImageUrl call and compared in the Handler
     * against the id each bitmap message carries.
     */
    private int requestId;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // draws in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Raw pixels, not dp, so the corners look smaller on denser screens.
        float radius = 12;
        //Path.Direction.CCW 逆时针
        //Path.Direction.CW 顺时针
        if (viewWidth > radius && viewHeight > radius) {
            // The path starts just right of the top-left corner, and each quadTo uses the corner
            // point itself as its control point, giving rounded rather than square corners.
            Path path = new Path();
            //右上角圆角
            path.moveTo(radius, 0);
            path.lineTo(viewWidth - radius, 0);
            path.quadTo(viewWidth, 0, viewWidth, radius);
            //右下角圆角
            path.lineTo(viewWidth, viewHeight - radius);
            path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
            //左下角圆角
            path.lineTo(radius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radius);
            //左上角圆角
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            // The clip is set before super.onDraw so the image is drawn only inside the rounded
            // shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the view. Code 1 carries a bitmap with its request id in arg1, 3 means a non-200
     * response, and 2 means an IOException.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Bitmap b = (Bitmap) msg.obj;
                    // A body that cannot be decoded arrives as a null bitmap, which clears the
                    // image. Only the latest request's bitmap is shown.
                    if (msg.arg1 == requestId) {
                        setImageBitmap(b);
                    }
                }
                break;

                // Codes 2 and 3 carry no request id, so a failure of an older request still shows
                // its toast even after a newer request was made.
                case 3: {
                    Toast toast = Toast.makeText(getContext(), "服务器发生错误", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
                case 2: {
                    Toast toast = Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            }
        }
    };

    /**
     * Every call starts its own thread and none is cancelled. With overlapping calls, only the
     * last call's download is shown.
     */
    public void setImageUrl(final String url) {
        // The id is fixed before the thread starts, so later calls that increase requestId make
        // this download's result stale.
        final int id = ++requestId;
        new Thread() {

            @Override
            public void run() {
                try {
                    // A malformed URL throws MalformedURLException, an IOException, so it is
                    // reported as code 2.
                    URL imageurl = new URL(url);

                    HttpURLConnection con = (HttpURLConnection) imageurl.openConnection();
                    con.setRequestMethod("GET");
                    con.setConnectTimeout(10 * 1000);
                    int code = con.getResponseCode();
                    // Only HTTP 200 is decoded; every other status sends code 3 without reading
                    // the body.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = con.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Message message = Message.obtain();
                        message.obj = bitmap;
                        message.what = 1;
                        message.arg1 = id;
                        messageHandler.sendMessage(message);
                        // The bitmap is fully decoded before the message is sent, so closing
                        // afterwards does not affect it; an IOException thrown by close would
                        // still send code 2 after the bitmap.
                        inputStream.close();
                    } else {
                        messageHandler.sendEmptyMessage(3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(2);
                }
            }
        }.start();
    }
}
