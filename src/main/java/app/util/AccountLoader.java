/*
 * Runs the account-role, point-account and growth requests asynchronously and routes each outcome
 * into a small callback. The role is also saved to preferences, and the accounts and card state go
 * into GlobalVariable. The three loads do not depend on one another. The static checks at the end
 * read GlobalVariable and UserRole, and isLimitedAccount answers false until
 * GlobalVariable.getUserRole returns a role.
 */
package app.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.network.domain.resp.AccountResp;
import com.heytap.ocsp.client.network.domain.resp.GrowthValueInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Loads the signed-in user's role (menu, account roles, business lines) and point accounts from
 * the server into GlobalVariable, and answers what kind of account it is.
 */
public class AccountLoader {

    /**
     * On success errCode is 0 and errMsg is null; on failure role is null.
     */
    public interface RoleCallback {
        void onResult(boolean success, UserAccountRoleResp role, int errCode, String errMsg);
    }

    /**
     * errMsg is null on success and holds the failure message otherwise.
     */
    public interface LoadCallback {
        void onResult(boolean success, String errMsg);
    }

    public interface GrowthCallback {
        void onResult(GrowthValueInfoResp resp);
    }

    /**
     * The role is cached under user_account_role, which MainActivity falls back to when the
     * request fails.
     */
    public static void loadAccountRole(Context context, RoleCallback callback) {
        ApiFactory.createUserProfileApi().getUserAccount().enqueue(new ResponseCallback<UserAccountRoleResp>(context) {
            // Error display is turned off here; every failure below is handed to the callback
            // instead.
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<UserAccountRoleResp>> response, ResponseMsg<UserAccountRoleResp> responseMsg, UserAccountRoleResp data) {
                // Saved before the callback runs, so the callback can already read the cached
                // copy.
                SpUtil.putValues(context, new SpUtil.KeyValue("user_account_role", JSON.toJSONString(data)));
                callback.onResult(true, data, 0, null);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                // Failures map to the callback as follows: the server code and its detail, the
                // HTTP status and its text, or -1 and the network error text.
                callback.onResult(false, null, code, detailMsg);
            }

            @Override
            public void onHttpError(int code) {
                callback.onResult(false, null, code, ErrorMessages.getHttpStatusMessage(code));
            }

            @Override
            public void onNetworkError(Throwable t) {
                callback.onResult(false, null, -1, ErrorMessages.getErrorMessage(t));
            }
        });
    }

    /**
     * Replaces GlobalVariable.accountInfo with the user's point accounts, and GlobalVariable.bindCard
     * with whether they hold a bound bank card.
     */
    public static void loadAccounts(Context context, LoadCallback callback) {
        ApiFactory.createAccountPointsApi().getAccountInfo().enqueue(new ResponseCallback<List<AccountResp>>(context) {
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<AccountResp>>> response, ResponseMsg<List<AccountResp>> responseMsg, List<AccountResp> data) {
                // Cleared first, so a null list leaves no accounts, and old accounts never mix
                // with new ones.
                GlobalVariable.accountInfo.clear();
                if (data != null) {
                    GlobalVariable.accountInfo.addAll(data);
                }
                // The card state that BankActivity and the cash-out screens read.
                GlobalVariable.bindCard = BindCardEnum.BIND_NEGATIVE;
                // Example: with three accounts and only the second bound, the result is
                // BIND_POSITIVE; with none bound, or no accounts, it stays BIND_NEGATIVE.
                for (AccountResp account : GlobalVariable.accountInfo) {
                    if (account.isBindCard()) {
                        GlobalVariable.bindCard = BindCardEnum.BIND_POSITIVE;
                    }
                }
                callback.onResult(true, null);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                // Only success touches GlobalVariable; on any failure the previous accounts and
                // card state stay as they were.
                callback.onResult(false, detailMsg);
            }

            @Override
            public void onHttpError(int code) {
                callback.onResult(false, ErrorMessages.getHttpStatusMessage(code));
            }

            @Override
            public void onNetworkError(Throwable t) {
                callback.onResult(false, ErrorMessages.getErrorMessage(t));
            }
        });
    }

    /**
     * load, loadAccountInfo and fetchAccounts all run loadAccounts unchanged.
     */
    public static void load(Context context, LoadCallback callback) {
        loadAccounts(context, callback);
    }

    public static void loadAccountInfo(Context context, LoadCallback callback) {
        loadAccounts(context, callback);
    }

    public static void fetchAccounts(Context context, LoadCallback callback) {
        loadAccounts(context, callback);
    }

    public static void fetchGrowth(Context context, GrowthCallback callback) {
        // The callback runs only on success with data; null data and failures never reach it, and
        // error display is left to ResponseCallback.
        ApiFactory.createAccountPointsApi().getGrowthValueInfo().enqueue(new ResponseCallback<GrowthValueInfoResp>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<GrowthValueInfoResp>> response, ResponseMsg<GrowthValueInfoResp> responseMsg, GrowthValueInfoResp data) {
                if (data != null) {
                    callback.onResult(data);
                }
            }
        });
    }

    public static boolean isLoggedIn() {
        return !GlobalVariable.isTourist();
    }

    /**
     * A trial account holds the trial role only.
     */
    public static boolean isTrialAccount() {
        // Example: the trial role alone gives true, trial plus internet role gives false, and no
        // trial role gives false.
        return UserRole.hasTrialUserRole() && !UserRole.hasInternetUserRole();
    }

    /**
     * A limited account's menu has none of the community, task and app tabs.
     */
    public static boolean isLimitedAccount() {
        UserAccountRoleResp role = GlobalVariable.getUserRole();
        // With no role loaded, the account is not treated as limited.
        if (role == null) {
            return false;
        }
        // Any one of the three tab ids in the menu makes the account unlimited; an empty menu
        // makes it limited.
        for (UserAccountRoleResp.UserMenuBean menu : role.getUserMenu()) {
            if (menu.getId() == MainTabEnum.MAIN_TAB_COMMUNITY.serviceId || menu.getId() == MainTabEnum.MAIN_TAB_TASK.serviceId
                    || menu.getId() == MainTabEnum.MAIN_TAB_APP.serviceId) {
                return false;
            }
        }
        return true;
    }
}
