/*
 * Lets the user draw on an image before it goes into a bug report. onCreate pads the content above
 * the navigation bar, wires the toolbar buttons, sets a size-10 red pen and loads the image file
 * named by the "imageFile" intent extra into the DrawingView. Button taps toggle pen size and
 * colour, undo strokes or cancel. Save writes the edited bitmap back over that same file as PNG,
 * stops log capture through StateManager and opens the bug detail screen.
 */
package com.heytap.ocsp.client.defect.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.DrawingView;
import com.heytap.ocsp.client.defect.sm.StateManager;
import com.heytap.ocsp.client.utils.ActivityUtil;
import com.heytap.ocsp.client.utils.ScreenUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DrawingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DrawingActivity";
    /**
     * Static, so the value carries over to later instances of this activity in the same process;
     * each flag is 0 or 1 and is flipped with 1 - x.
     */
    private static int COLOR_PANEL = 0;
    private static int BRUSH = 0;
    private String imageFile;
    private DrawingView mDrawingView;
    private ImageButton mBrush;
    private ImageButton mUndo;
    private ImageButton mColorPanel;
    private ImageButton mSave;
    private ImageButton mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initPaintMode and loadImage, because both use mDrawingView,
        // which initViews assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocsp_activity_drawing);
        isCheckNavigationBar();
        initViews();
        initPaintMode();
        loadImage();
    }

    /**
     * Pads the bottom of the content view by the navigation bar height so the layout's bottom edge
     * stays above the bar.
     */
    public void isCheckNavigationBar() {
        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, ScreenUtil.getNavigationHeight(getWindowManager(), this));
    }

    private void initViews() {
        mDrawingView = (DrawingView) findViewById(R.id.img_screenshot);
        mBrush = (ImageButton) findViewById(R.id.brush);
        mColorPanel = (ImageButton) findViewById(R.id.color_panel);
        mUndo = (ImageButton) findViewById(R.id.undo);
        mSave = (ImageButton) findViewById(R.id.save);
        mCancel = (ImageButton) findViewById(R.id.cancel);
        mBrush.setOnClickListener(this);
        mColorPanel.setOnClickListener(this);
        mUndo.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        initPaintMode();
    }

    /**
     * Sets size 10 and draw_red, which is the pen that the 0 state of BRUSH and COLOR_PANEL stands
     * for.
     */
    private void initPaintMode() {
        mDrawingView.initializePen();
        mDrawingView.setPenSize(10f);
        mDrawingView.setPenColor(getColor(R.color.draw_red));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With BRUSH at 0, a tap sets size 40, shows ic_brush and sets BRUSH to 1. The next
            // tap restores size 10, shows ic_pen and sets BRUSH back to 0.
            case R.id.brush:
                mBrush.setImageResource(BRUSH == 0 ? R.drawable.ic_brush : R.drawable.ic_pen);
                mDrawingView.setPenSize(BRUSH == 0 ? 40f : 10f);
                BRUSH = 1 - BRUSH;
                break;
            case R.id.cancel:
                finish();
                break;
            // Works like the brush toggle: with COLOR_PANEL at 0 the pen turns draw_blue with the
            // blue icon, and the next tap returns it to draw_red.
            case R.id.color_panel:
                mColorPanel.setImageResource(COLOR_PANEL == 0 ? R.drawable.ic_color_blue : R.drawable.ic_color_red);
                mDrawingView.setPenColor(getColor(COLOR_PANEL == 0 ? R.color.draw_blue : R.color.draw_red));
                COLOR_PANEL = 1 - COLOR_PANEL;
                break;
            case R.id.save:
                saveImage();
                break;
            case R.id.undo:
                mDrawingView.undo();
                break;
            default:
                break;
        }
    }

    /**
     * The path read here is also where saveImage writes. If the file is missing, the error is only
     * logged and the view gets no bitmap.
     */
    public void loadImage() {
        imageFile = (String) getIntent().getSerializableExtra("imageFile");
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile));
            mDrawingView.loadImage(bitmap);
        } catch (FileNotFoundException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Only a successful write stops logcat, opens the bug detail for the current bug id and closes
     * the editor. On failure the editor stays open.
     */
    public void saveImage() {
        if (saveBitmap(imageFile, mDrawingView.getImageBitmap(), Bitmap.CompressFormat.PNG, 100)) {
            StateManager.getInstance().stopLogcat();
            ActivityUtil.startBugDetailActivity(getApplicationContext(), StateManager.getInstance().getBugInfo().getId(), false);
            finish();
        }
    }

    /**
     * Returns the result of compress, or false when opening or writing throws. A quality above 100
     * is clamped, so 150 becomes 100. JPEG is written as JPEG and every other format as PNG. The
     * stream is closed in finally whatever compress returned.
     */
    private static boolean saveBitmap(String name, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (quality > 100) {
            quality = 100;
        }
        FileOutputStream outStream = null;
        try {
            switch (format) {
                case JPEG:
                    File file = new File(name);
                    outStream = new FileOutputStream(file);
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                default:
                    file = new File(name);
                    outStream = new FileOutputStream(file);
                    return bitmap.compress(Bitmap.CompressFormat.PNG, quality, outStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
