/*
 * Gives paths under the top activity's app-specific external Movies directory and creates the
 * directory first if it is absent.
 */
package app.util;

import android.os.Environment;

import com.heytap.ocsp.client.constants.LocalTime;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoFiles {

    public static String createVideoFilePath() {
        File dir = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", LocalTime.LOCAL_TIME);
        // The name joins the local time formatted as yyyy-MM-dd-HH-mm-ss, a hyphen, the current
        // epoch milliseconds and .mp4, so names from the same second still differ by milliseconds.
        return dir.getAbsolutePath() + File.separator + formatter.format(new Date()) + "-" + System.currentTimeMillis() + ".mp4";
    }

    public static String getVideoDirPath() {
        File dir = ActivityStack.getInstance().getTopActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
