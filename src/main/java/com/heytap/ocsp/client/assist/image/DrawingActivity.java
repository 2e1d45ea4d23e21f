/*
 * Shows a screenshot from the imageFile extra in a DrawingView, lets the user draw over it with a
 * toggled pen size and color, and writes the annotated image back over the same file. Saving
 * captures the view into a bitmap on the main thread and compresses it as JPEG on a shared
 * executor. It then returns to the UI thread to dismiss the loading dialog, set result 1021 and
 * finish. colorIndex and brushIndex each flip between 0 and 1 to choose the next state.
 */
package com.heytap.ocsp.client.assist.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ActivityUtils;
import app.util.ImmersiveStatusBar;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.view.custom.DrawingView;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;

import app.executor.ExecutorHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class DrawingActivity extends ResultBaseActivity implements View.OnClickListener {
    @BindView(R.id.brush)
    ImageButton brush;
    @BindView(R.id.cancel)
    ImageButton cancel;
    @BindView(R.id.color_panel)
    ImageButton colorPanel;
    private int colorIndex = 0;
    private int brushIndex = 0;
    private String imagePath;
    @BindView(R.id.img_screenshot)
    DrawingView imgScreenshot;
    @BindView(R.id.paint_bar)
    LinearLayout paintBar;
    @BindView(R.id.save)
    ImageButton save;
    @BindView(R.id.undo)
    ImageButton undo;

    /**
     * Receives the result of Bitmap.compress, or false when opening or writing the file throws; it
     * is called on the executor thread.
     */
    interface ResultCallback {
        void onResult(boolean saved);
    }

    /**
     * Captures what the view currently draws, so the strokes are flattened into the image. Width
     * and height must be nonzero, which holds only after layout, or createBitmap throws.
     */
    private Bitmap captureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.imgScreenshot.getWidth(), this.imgScreenshot.getHeight(), Bitmap.Config.ARGB_8888);
        this.imgScreenshot.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Clears the drawing and sets the state that brushIndex 0 and colorIndex 0 stand for: pen size
     * 10 and red.
     */
    private void initPen() {
        this.imgScreenshot.reset();
        this.imgScreenshot.setPenSize(10.0f);
        this.imgScreenshot.setPenColor(getColor(R.color.theme_red));
    }

    private void bindListeners() {
        this.brush.setOnClickListener(this);
        this.colorPanel.setOnClickListener(this);
        this.undo.setOnClickListener(this);
        this.save.setOnClickListener(this);
        this.cancel.setOnClickListener(this);
        initPen();
    }

    /**
     * Any format other than JPEG is written as PNG. With a null callback the file is still opened
     * and truncated, but nothing is compressed into it.
     */
    private static void compressToFile(Bitmap.CompressFormat format, String path, ResultCallback callback, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            out = new FileOutputStream(file);
            if (format == Bitmap.CompressFormat.JPEG) {
                if (callback != null) {
                    callback.onResult(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
                }
            } else if (callback != null) {
                callback.onResult(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false);
            }
        } finally {
            // Closing in finally runs after both success and failure.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checked again because the activity may have been destroyed while the save ran on the
     * executor.
     */
    private void finishWithResult() {
        if (ActivityUtils.isActivityAlive(this)) {
            CancelableLoadingDialog.dismissLoading();
            setResult(1021);
            finish();
        }
    }

    /**
     * success is not consulted, so the activity finishes with result 1021 whether or not the file
     * was written.
     */
    private void onSaveFinished(boolean success) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        runOnUiThread(() -> finishWithResult());
    }

    private static void saveInBackground(String path, Bitmap bitmap, Bitmap.CompressFormat format, ResultCallback callback) {
        // Compression runs off the main thread; the UI side does not touch the bitmap after
        // handing it over.
        ExecutorHolder.getInstance().getExecutor().execute(() -> compressToFile(format, path, callback, bitmap));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.brush:
                // Toggle example: with brushIndex 0 the pen becomes 40 and the index becomes 1;
                // the next click sets 10 and the index returns to 0.
                this.brush.setImageResource(this.brushIndex == 0 ? R.drawable.drawable_06b8 : R.drawable.drawable_06d3);
                this.imgScreenshot.setPenSize(this.brushIndex == 0 ? 40.0f : 10.0f);
                this.brushIndex = 1 - this.brushIndex;
                break;
            case R.id.cancel:
                // Finishes without setting a result, and the file on disk is left unchanged.
                finish();
                break;
            case R.id.color_panel:
                // With colorIndex 0 the pen turns blue and the index becomes 1; the next click
                // restores red.
                this.colorPanel.setImageResource(this.colorIndex == 0 ? R.drawable.drawable_06bb : R.drawable.drawable_06bc);
                this.imgScreenshot.setPenColor(getColor(this.colorIndex == 0 ? R.color.theme_blue : R.color.theme_red));
                this.colorIndex = 1 - this.colorIndex;
                break;
            case R.id.save:
                saveScreenshot();
                break;
            case R.id.undo:
                this.imgScreenshot.undo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveStatusBar.applyImmersiveLayout(this);
        setContentView(R.layout.activity_drawing);
        // bind must run before bindListeners, which uses the bound buttons.
        ButterKnife.bind(this);
        bindListeners();
        initPen();
        loadScreenshot();
    }

    public void loadScreenshot() {
        // The extra is read as a serializable String path. A missing file is only logged, which
        // leaves the view without a bitmap, and a later save still writes to that same path.
        this.imagePath = (String) getIntent().getSerializableExtra("imageFile");
        try {
            this.imgScreenshot.setBitmap(BitmapFactory.decodeStream(new FileInputStream(this.imagePath)));
        } catch (FileNotFoundException e) {
            Log.e("DrawingActivity", Log.getStackTraceString(e));
        }
    }

    public void saveScreenshot() {
        // The dialog stays up until finishWithResult dismisses it; the JPEG overwrites the file at
        // imagePath.
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_03c3));
        saveInBackground(this.imagePath, captureBitmap(), Bitmap.CompressFormat.JPEG, success -> onSaveFinished(success));
    }
}
