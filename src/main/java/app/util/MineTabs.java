package app.util;

import android.content.Context;
import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.common.fragment.academy.AcademyActivity;
import com.heytap.ocsp.client.common.fragment.internal.data.ArchitectureDataActivity;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.mine.MineRightActivity;
import com.heytap.ocsp.client.points.activity.AccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tab list for the mine page and opens a tab by its type code; the codes set in
 * createTabs must match the branches in openTab.
 */
public class MineTabs {

    // 创建选项卡
    public static List<MineTabBean> createTabs() {
        // List order is display order: types 0, 1, 2, 3 and 6 always, then 5, 4, 7 and 8 only for
        // internet-role users.
        List<MineTabBean> data = new ArrayList<>();

        MineTabBean mineTaskTab = new MineTabBean();
        mineTaskTab.setTabType(0);
        mineTaskTab.setTabImage(2131232606);
        mineTaskTab.setTabName(2131822304);
        data.add(mineTaskTab);

        MineTabBean taskEvaluationTab = new MineTabBean();
        taskEvaluationTab.setTabType(1);
        taskEvaluationTab.setTabImage(2131232407);
        taskEvaluationTab.setTabName(2131822305);
        data.add(taskEvaluationTab);

        MineTabBean pointDetailTab = new MineTabBean();
        pointDetailTab.setTabType(2);
        pointDetailTab.setTabImage(2131232491);
        pointDetailTab.setTabName(2131822237);
        data.add(pointDetailTab);

        MineTabBean accountTab = new MineTabBean();
        accountTab.setTabType(3);
        accountTab.setTabImage(2131233523);
        accountTab.setTabName(2131822238);
        data.add(accountTab);

        MineTabBean academyTab = new MineTabBean();
        academyTab.setTabType(6);
        academyTab.setTabImage(2131232008);
        academyTab.setTabName(2131821975);
        data.add(academyTab);

        // 互联网角色可见
        if (UserRole.hasInternetUserRole()) {
            // Type 5 also needs the stored show_org flag to equal 1; a missing value defaults to 0
            // and hides the tab.
            int showOrg = SpUtil.getInt(OCSPApplication.getInstance(), "show_org", 0);
            if (showOrg == 1) {
                MineTabBean architectureTab = new MineTabBean();
                architectureTab.setTabType(5);
                architectureTab.setTabImage(2131232595);
                architectureTab.setTabName(2131822050);
                data.add(architectureTab);
            }

            MineTabBean collectTab = new MineTabBean();
            collectTab.setTabType(4);
            collectTab.setTabImage(2131232600);
            collectTab.setTabName(2131822021);
            data.add(collectTab);

            // 邀请
            MineTabBean inviteTab = new MineTabBean();
            inviteTab.setTabType(7);
            inviteTab.setTabImage(2131232603);
            inviteTab.setTabName(2131821979);
            inviteTab.setTabTips(2131822133);
            inviteTab.setColorTabTips(2131822134);
            data.add(inviteTab);

            // 我的权益
            MineTabBean rightTab = new MineTabBean();
            rightTab.setTabType(8);
            rightTab.setTabImage(2131232605);
            rightTab.setTabName(2131821978);
            // 我的权益标签
            rightTab.setTabTips(2131822277);
            rightTab.setColorTabTips(2131822278);
            data.add(rightTab);
        }

        return data;
    }

    /**
     * Dispatches purely on getTabType, read without a null check; any code outside 0 to 8 falls
     * through and does nothing.
     */
    public static void openTab(Context context, MineTabBean tab) {
        int type = tab.getTabType();
        if (type == 0) {
            ActivityNavigator.startMyTask(context);
        } else if (type == 1) {
            ActivityNavigator.startTaskEvaluation(context);
        } else if (type == 2) {
            ActivityNavigator.startPointDetail(context);
        } else if (type == 3) {
            // 账户
            context.startActivity(new Intent(context, AccountActivity.class));
        } else if (type == 4) {
            ActivityNavigator.startH5Local(context, "", "");
        } else if (type == 5) {
            context.startActivity(new Intent(context, ArchitectureDataActivity.class));
        } else if (type == 6) {
            // 学院
            context.startActivity(new Intent(context, AcademyActivity.class));
        } else if (type == 7) {
            // 邀请
            ActivityNavigator.startH5Local(context, "invite_main", "");
        } else if (type == 8) {
            // 我的权益
            context.startActivity(new Intent(context, MineRightActivity.class));
        }
    }
}
