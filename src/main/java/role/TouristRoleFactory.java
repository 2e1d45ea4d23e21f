/*
 * Builds the role on the device with one menu entry per MainTabEnum constant, in declared order,
 * each carrying the tab's service id and its constant name; no other field of the role is set.
 * Adding a constant to MainTabEnum adds a tourist tab with no change here.
 */
package role;

import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The role a tourist (no login) browses with, built on the device: every main tab, each of which
 * shows its tourist view; no accounts and no business lines.
 */
public class TouristRoleFactory {

    public static UserAccountRoleResp create() {
        List<UserAccountRoleResp.UserMenuBean> userMenu = new ArrayList<>();
        for (MainTabEnum tab : MainTabEnum.values()) {
            UserAccountRoleResp.UserMenuBean menu = new UserAccountRoleResp.UserMenuBean();
            menu.setId(tab.serviceId);
            menu.setName(tab.name());
            userMenu.add(menu);
        }
        UserAccountRoleResp role = new UserAccountRoleResp();
        role.setUserMenu(userMenu);
        return role;
    }
}
