/*
 * Builds the list of entries shown on the personal page and opens the screen behind a chosen
 * entry. createTabs gives each entry an integer type, an icon and a title. openTab later
 * dispatches purely on that type, so the two methods must agree on the numbers 0 to 8. Five
 * entries are always present, and up to four more are added only for users with the internet role,
 * one of them further gated by a stored flag.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.common.fragment.academy.AcademyActivity;
import com.heytap.ocsp.client.common.fragment.internal.data.ArchitectureDataActivity;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.mine.MineRightActivity;
import com.heytap.ocsp.client.points.activity.AccountActivity;

import java.util.ArrayList;
import java.util.List;

public class MineTabs {

    // 创建选项卡
    public static List<MineTabBean> createTabs() {
        // List order is display order: types 0, 1, 2, 3 and 6 come first, then any role-gated
        // entries, so the list holds 5, 8 or 9 items.
        List<MineTabBean> data = new ArrayList<>();

        MineTabBean mineTaskTab = new MineTabBean();
        mineTaskTab.setTabType(0);
        mineTaskTab.setTabImage(R.drawable.drawable_075e);
        mineTaskTab.setTabName(R.string.mine_task);
        data.add(mineTaskTab);

        MineTabBean taskEvaluationTab = new MineTabBean();
        taskEvaluationTab.setTabType(1);
        taskEvaluationTab.setTabImage(R.drawable.drawable_0697);
        taskEvaluationTab.setTabName(R.string.mine_task_evaluation);
        data.add(taskEvaluationTab);

        MineTabBean pointDetailTab = new MineTabBean();
        pointDetailTab.setTabType(2);
        pointDetailTab.setTabImage(R.drawable.drawable_06eb);
        pointDetailTab.setTabName(R.string.mine_points_detail);
        data.add(pointDetailTab);

        MineTabBean accountTab = new MineTabBean();
        accountTab.setTabType(3);
        accountTab.setTabImage(R.drawable.drawable_0af3);
        accountTab.setTabName(R.string.mine_points_exchange);
        data.add(accountTab);

        MineTabBean academyTab = new MineTabBean();
        academyTab.setTabType(6);
        academyTab.setTabImage(R.drawable.drawable_0508);
        academyTab.setTabName(R.string.string_0597);
        data.add(academyTab);

        // 互联网角色可见
        if (UserRole.hasInternetUserRole()) {
            // The stored show_org value defaults to 0 when absent; only exactly 1 adds the type 5
            // entry, so any other value hides it.
            int showOrg = SpUtil.getInt(OCSPApplication.getInstance(), "show_org", 0);
            if (showOrg == 1) {
                MineTabBean architectureTab = new MineTabBean();
                architectureTab.setTabType(5);
                architectureTab.setTabImage(R.drawable.drawable_0753);
                architectureTab.setTabName(R.string.string_05e2);
                data.add(architectureTab);
            }

            MineTabBean collectTab = new MineTabBean();
            collectTab.setTabType(4);
            collectTab.setTabImage(R.drawable.drawable_0758);
            collectTab.setTabName(R.string.string_05c5);
            data.add(collectTab);

            // 邀请
            MineTabBean inviteTab = new MineTabBean();
            inviteTab.setTabType(7);
            inviteTab.setTabImage(R.drawable.drawable_075b);
            inviteTab.setTabName(R.string.string_059b);
            // Besides its title, this entry carries a tip text and a separate coloured tip text,
            // as does the type 8 entry; the other entries leave both unset.
            inviteTab.setTabTips(R.string.mine_invite_point_tips);
            inviteTab.setColorTabTips(R.string.mine_invite_point_tips_color);
            data.add(inviteTab);

            // 我的权益
            MineTabBean rightTab = new MineTabBean();
            rightTab.setTabType(8);
            rightTab.setTabImage(R.drawable.drawable_075d);
            rightTab.setTabName(R.string.string_059a);
            // 我的权益标签
            rightTab.setTabTips(R.string.mine_reward_point_tips);
            rightTab.setColorTabTips(R.string.mine_reward_point_tips_color);
            data.add(rightTab);
        }

        return data;
    }

    public static void openTab(Context context, MineTabBean tab) {
        // Each branch handles one type from createTabs; a type outside 0 to 8 falls through every
        // branch and nothing opens.
        int type = tab.getTabType();
        // Types 3, 5, 6 and 8 start their activities directly with an explicit Intent on the given
        // context; the others go through ActivityNavigator.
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
            // Type 4 opens the local H5 page with both arguments empty, while type 7 passes
            // invite_main as the first one.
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
