/*
 * Assigns QrCodeRecognitionActivity's barcodeView from the layout by id barcode_view, throwing
 * with the quoted field name if the view is missing or not a CompoundBarcodeView.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;

public class QrCodeRecognitionActivity_ViewBinding implements Unbinder {
  public QrCodeRecognitionActivity_ViewBinding(QrCodeRecognitionActivity target, View source) {
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
  }

  @Override
  public void unbind() {
  }
}
