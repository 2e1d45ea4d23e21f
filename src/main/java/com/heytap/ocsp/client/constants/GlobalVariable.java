/*
 * Process-wide state that screens share through public static fields, with no synchronisation, so
 * a reader sees whatever was last assigned. Two getters work from the saved login: isTourist
 * treats a missing auth token as a guest, and getAvatar falls back to the token's avatar. The list
 * of accepted H5 links is built once, when the class loads.
 */
package com.heytap.ocsp.client.constants;

import android.net.Uri;
import android.text.TextUtils;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.push.PushBean;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.network.domain.resp.AccountResp;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.RedDotResp;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;

import app.download.DownloadRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 进程内的全局状态：用户角色与菜单、账户、推送、下载任务、红点等
 */
public class GlobalVariable {

    /**
     * 用户角色与可用菜单（MainActivity 加载，游客为本地角色）
     */
    public static UserAccountRoleResp userRole;

    /**
     * 用户的积分账户，accountInfoIndex 为当前选中的账户
     */
    public static List<AccountResp> accountInfo = new ArrayList<>();

    public static int accountInfoIndex;

    /**
     * 待处理的推送（isPush 为 true 时由 PushNavigator 处理）
     */
    public static PushBean pushBean = new PushBean();

    public static boolean isPush;

    /**
     * 正在进行的 apk 下载
     */
    public static List<DownloadRunnable> downRunnableList = new ArrayList<>();

    public static List<RedDotResp> redDotRespList = new ArrayList<>();

    public static String avatar;

    /**
     * 防刷冻结结束时间（毫秒）
     */
    public static long antiTime;

    public static BindCardEnum bindCard = BindCardEnum.UN_KNOW;

    public static List<String> sensitiveStrings = new ArrayList<>();

    public static String feedbackTemplate;

    /**
     * 反馈从哪里发起，2 为任务项
     */
    public static int plusWhere;

    /**
     * JumpActivity 接受的 H5 分享页地址（scheme://host/path，与它比较的形式相同）
     */
    public static List<String> h5_link_app = h5Links("task_detail", "shop_share", "share_official", "share_article");

    /**
     * Builds each link from the H5 base of the environment current at class load and keeps only
     * scheme, host and path, so any query or fragment is dropped; a later setEnvironment does not
     * rebuild this list.
     */
    private static List<String> h5Links(String... pages) {
        List<String> links = new ArrayList<>();
        for (String page : pages) {
            Uri uri = Uri.parse(Constants.getBaseUrlH5() + page);
            links.add(uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        }
        return links;
    }

    /**
     * 没有登录（没有保存的 token）即为游客
     */
    public static boolean isTourist() {
        // Checks only whether a token is stored; a null token means guest.
        return OCSPApplication.getInstance().getAuthToken() == null;
    }

    public static UserAccountRoleResp getUserRole() {
        return userRole;
    }

    /**
     * 没有设置过头像时取登录信息里的头像
     */
    public static String getAvatar() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the token; with
        // no token, the null or empty field is returned as it is.
        if (TextUtils.isEmpty(avatar)) {
            AuthTokenDO authToken = OCSPApplication.getInstance().getAuthToken();
            if (authToken != null) {
                return authToken.getAvatar();
            }
        }
        return avatar;
    }
}
