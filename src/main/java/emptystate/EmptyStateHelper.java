package emptystate;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fits an empty-state block (picture above a line of text) to the screen: in landscape there is
 * no room for the picture, so only the text shows.
 */
public final class EmptyStateHelper {

    private EmptyStateHelper() {
    }

    private static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void show(Context context, ImageView emptyImage, TextView emptyText) {
        emptyImage.setVisibility(isLandscape(context) ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule for a whole empty layout: its pictures follow the orientation.
     */
    public static void setupEmptyLayout(Context context, View emptyLayout) {
        if (emptyLayout instanceof ImageView) {
            emptyLayout.setVisibility(isLandscape(context) ? View.GONE : View.VISIBLE);
        } else if (emptyLayout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) emptyLayout;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupEmptyLayout(context, group.getChildAt(i));
            }
        }
    }
}
