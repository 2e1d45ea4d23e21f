package pushregion;

import android.content.Context;

import com.heytap.nearx.tangramconfig.api.AreaCode;

/**
 * Stand-in for the push SDK's region holder (the maker's push SDK, not to be had here): keeps the
 * area the push client registers in.
 */
public class RegionManager {
    private static final RegionManager INSTANCE = new RegionManager();
    private AreaCode areaCode = AreaCode.CN;
    private Context context;

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    public void setAreaCode(AreaCode code) {
        if (code != null) {
            areaCode = code;
        }
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
