/*
 * Holds a fixed, ordered set of Chinese bulletin-board lines, each starting with a category label:
 * platform rules first, then usage tips, then crowdtesting knowledge.
 */
package com.heytap.ocsp.client.constants;

import java.util.ArrayList;
import java.util.List;

public class BulletinBoardMessageConstants {

    /**
     * Filled by double-brace initialization, which creates an anonymous ArrayList subclass; the
     * list stays mutable and shared, so an add or remove by any caller changes what every later
     * reader sees.
     */
    public static final List<String> BULLETIN_BOARD_MESSAGES = new ArrayList<String>() {{
        add("平台规则：10积分可兑换1元现金");
        add("平台规则：若对审核结果有异议可联系客服申诉处理");
        add("平台规则：反馈超过7天未审核可联系客服处理");
        add("平台规则：反馈审核有效才能获得积分奖励");
        add("平台规则：积分奖励长期有效不会过期");
        add("平台规则：偶现问题需要抓取log日志");
        add("平台规则：提交积分兑换申请后，兑换部分积分将被冻结");
        add("平台规则：提交积分兑换申请后请及时联系客服处理");
        add("平台规则：用户等级越高可参加的任务越多");
        add("平台规则：众测安装包仅用于测试目的，严禁私自分享传播");
        add("平台规则：众测版本发现的问题请在本APP提交，请勿在反馈工具箱上报");
        add("平台规则：众测任务结束后需要卸载众测版本");
        add("平台规则：相同或同类问题重复反馈将被审核为无效");
        add("使用技巧：拨号键输入*#800#可打开log工具箱抓取日志文件");
        add("使用技巧：单个录屏文件大小不超过50M");
        add("使用技巧：反馈问题的严重程度越高积分奖励越高");
        add("使用技巧：反馈任务已知问题没有积分奖励");
        add("使用技巧：关注官方“示例社区”微信公众号随时获取最新福利消息");
        add("使用技巧：截图文件可选择导入相册图片");
        add("使用技巧：打开【众测学院】带你解锁更多内容");
        add("使用技巧：录屏时将画面清晰度设置为低，可有效降低生成的录屏文件大小");
        add("使用技巧：提交反馈时准确描述问题现象和复现步骤，必要时提供问题现象截图和录屏文件，将提高审核通过率");
        add("使用技巧：使用任务要求的众测版本测试才能获得积分奖励");
        add("使用技巧：严禁使用非正常手段反馈，一经发现平台将采取封号等处罚措施，后果自负！");
        add("使用技巧：长按应用图标可检查应用版本号");
        add("使用技巧：截图文件支持涂鸦功能");
        add("使用技巧：做任务前请按任务要求下载指定的被测应用版本，并检查其版本号是否与任务要求一致");
        add("众测知识：兼容性测试是指覆盖不同机型，系统，网络，屏幕尺寸的测试");
        add("众测知识：网络测试是指覆盖移动数据网络（2G/3G/4G/5G）,WIFI等不同网络类型的测试");
    }};

}
