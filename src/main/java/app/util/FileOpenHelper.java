/*
 * Tells the user, with a short toast, that a file cannot be previewed.
 */
package app.util;

import android.content.Context;

import com.heytap.ocsp.client.R;

import java.io.File;

public class FileOpenHelper {
  
  /**
   * 提示文件无法预览
   */
  public static void showFileError(Context context, File file) {
    ToastUtil.showShortToastRes(R.string.file_error_unable_to_preview);
  }
}
