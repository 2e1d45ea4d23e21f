/*
 * Stand-in for the maker's UI kit list layout manager (androidx.recyclerview.widget.NearLinearLayoutManager,
 * shipped with the kit, not with AndroidX), which is not served: a vertical LinearLayoutManager.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class NearLinearLayoutManager extends LinearLayoutManager {

    public NearLinearLayoutManager(Context context) {
        super(context);
    }
}
