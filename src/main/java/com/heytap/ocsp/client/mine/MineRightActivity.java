/*
 * Shows the user's growth value, level and progress bar, a row of the week's check-in days, and
 * the level list, all fetched from the account-points API. onCreate binds every view and adapter
 * first and then starts both loads, because their callbacks write straight into those fields.
 * Tapping check-in disables the button and sends the check-in. On success both loads are repeated,
 * since a check-in can change both the week and the growth figures. On a server error only the
 * week is reloaded, so the button state comes back from the server's check flags.
 */
package com.heytap.ocsp.client.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.CheckListResp;
import com.heytap.ocsp.client.network.domain.resp.GrowthValueInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Member rights (from the mine tab's growth and member rows): the growth value and level with its
 * progress, the week of daily check-ins with the check-in button, and the member levels with their
 * privileges.
 */
@SuppressLint("NonConstantResourceId")
public class MineRightActivity extends BaseActivity {

    private TextView growthValue;
    private TextView rankLevel;
    private ProgressBar growthProgress;
    private Button checkInButton;
    /**
     * Shared by onCreate and loadCheckList. currentDay is written on it before its items are
     * replaced.
     */
    private MineSignWeekAdapter weekAdapter;
    /**
     * Filled with the rank list from the growth-info response.
     */
    private MineRightAdapter rightAdapter;

    private void loadGrowthInfo() {
        ApiFactory.createAccountPointsApi().getGrowthValueInfo().enqueue(new ResponseCallback<GrowthValueInfoResp>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<GrowthValueInfoResp>> response, ResponseMsg<GrowthValueInfoResp> responseMsg, GrowthValueInfoResp data) {
                growthValue.setText(String.valueOf(data.getGrowthValue()));
                rankLevel.setText(data.getRankLevel());
                growthProgress.setProgress(data.getProgressBar());
                rightAdapter.setItems(data.getRankList());
            }
        });
    }

    private void loadCheckList() {
        ApiFactory.createAccountPointsApi().getCheckList().enqueue(new ResponseCallback<List<CheckListResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<CheckListResp>>> response, ResponseMsg<List<CheckListResp>> responseMsg, List<CheckListResp> data) {
                // Stays false if no entry is marked as today, which leaves the button enabled. In
                // that case currentDay keeps whatever value it had before.
                boolean checkedToday = false;
                // If several entries claim today, the last one wins. For example, seven days with
                // today at index 3 and checked true give currentDay 3 and a disabled button.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isToday()) {
                        // Set before setItems, so the index is in place when the new list is
                        // handed over.
                        weekAdapter.currentDay = i;
                        checkedToday = data.get(i).isCheck();
                    }
                }
                weekAdapter.setItems(data);
                checkInButton.setEnabled(!checkedToday);
            }
        });
    }

    private void checkIn() {
        // Disabled at once, so another tap can't send a second check-in while this one is pending.
        // Only loadCheckList turns the button back on.
        checkInButton.setEnabled(false);
        ApiFactory.createAccountPointsApi().checkIn().enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                // Both are reloaded because a successful check-in changes the day's check flag and
                // the growth figures.
                loadCheckList();
                loadGrowthInfo();
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                // Keeps the base error handling, then reloads the week. The button is then
                // re-enabled or left off according to the server's flag for today, rather than
                // staying disabled from the tap.
                super.onServerError(code, detailMsg);
                loadCheckList();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_right);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.mine_right_title, TitleBarEnum.NORMAL);
        growthValue = findViewById(R.id.right_growth_value);
        rankLevel = findViewById(R.id.right_rank_level);
        growthProgress = findViewById(R.id.right_growth_progress);
        checkInButton = findViewById(R.id.right_check_in);
        checkInButton.setOnClickListener(v -> checkIn());

        RecyclerView weekList = findViewById(R.id.right_week_list);
        weekAdapter = new MineSignWeekAdapter(this);
        // Horizontal, so the week's days sit in one row.
        weekList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        weekList.setAdapter(weekAdapter);

        RecyclerView rightList = findViewById(R.id.right_rank_list);
        rightAdapter = new MineRightAdapter(this);
        rightList.setLayoutManager(new LinearLayoutManager(this));
        rightList.setAdapter(rightAdapter);

        // Started only after every view and adapter above exists, since both callbacks write into
        // them.
        loadGrowthInfo();
        loadCheckList();
    }
}
