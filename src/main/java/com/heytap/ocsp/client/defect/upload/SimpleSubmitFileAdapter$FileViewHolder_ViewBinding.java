/*
 * Fills the four views of a file row holder by id when FileViewHolder calls ButterKnife.bind.
 * ButterKnife finds this class by the holder's binary class name plus _ViewBinding, so the two
 * names must stay in step.
 */
package com.heytap.ocsp.client.defect.upload;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SimpleSubmitFileAdapter$FileViewHolder_ViewBinding implements Unbinder {
  public SimpleSubmitFileAdapter$FileViewHolder_ViewBinding(SimpleSubmitFileAdapter.FileViewHolder target,
      View source) {
    // Each lookup throws an error naming the field if the id is missing from the row layout or the
    // view has another type.
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", AppCompatImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", AppCompatTextView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
