package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import butterknife.Unbinder;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;

/**
 * Binds only the scanner view; unbind clears nothing.
 */
public class QrCodeRecognitionActivity_ViewBinding implements Unbinder {
  public QrCodeRecognitionActivity_ViewBinding(QrCodeRecognitionActivity target, View source) {
    target.barcodeView = Utils.findRequiredViewAsType(source, 2131296752, "field 'barcodeView'", CompoundBarcodeView.class);
  }

  @Override
  public void unbind() {
  }
}
