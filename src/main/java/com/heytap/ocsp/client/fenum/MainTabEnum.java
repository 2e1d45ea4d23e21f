/*
 * Bottom tabs of the main screen, each pairing resource ids for its menu item, label and icon with
 * a serviceId from 1 to 5.
 */
package com.heytap.ocsp.client.fenum;

import com.heytap.ocsp.client.R;

/**
 * 主界面底部标签：菜单项 id、名称、图标，以及服务端用户菜单里对应的 id。
 */
public enum MainTabEnum {
    MAIN_TAB_COMMUNITY(R.id.main_tab_community, R.string.main_tab_community, R.drawable.ic_main_tab_community, 1),
    MAIN_TAB_TASK(R.id.main_tab_task, R.string.main_tab_task, R.drawable.ic_main_tab_task, 2),
    MAIN_TAB_APP(R.id.main_tab_app, R.string.main_tab_app, R.drawable.ic_main_tab_app, 3),
    MAIN_TAB_FEEDBACK(R.id.main_tab_feedback, R.string.main_tab_feedback, R.drawable.ic_main_tab_feedback, 4),
    MAIN_TAB_MINE(R.id.main_tab_mine, R.string.main_tab_mine, R.drawable.ic_main_tab_mine, 5);

    public final int menuIid;
    public final int nameId;
    public final int iconId;
    /**
     * Resource ids are generated per build, so serviceId is the value that stays fixed when
     * matching the server's user menu.
     */
    public final long serviceId;

    MainTabEnum(int menuIid, int nameId, int iconId, long serviceId) {
        this.menuIid = menuIid;
        this.nameId = nameId;
        this.iconId = iconId;
        this.serviceId = serviceId;
    }
}
