/*
 * Shows how one kind of personal information has been collected over a chosen time window.
 * onCreate reads the kind id and the labels from the launching intent, wires the duration picker
 * and the content tap, then calls loadCollectInfo. That call requests the record for infoType and
 * durationDays and hands the reply to showCollectInfo. Picking a new window in the bottom dialog
 * updates durationDays and reloads, so these two fields are the state every request reads. A few
 * infoType values change the display and make the content text open a related screen.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.network.domain.resp.CollectInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.points.activity.AccountActivity;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class CollectionInfoActivity extends BaseActivity {
    @BindView(R.id.collection_name)
    AppCompatTextView collectionName;

    @BindView(R.id.time_duration_layout)
    ShapeLinearLayout timeDurationLayout;

    @BindView(R.id.time_duration)
    AppCompatTextView timeDuration;

    @BindView(R.id.image_info)
    AppCompatImageView imageInfo;

    @BindView(R.id.info_content)
    AppCompatTextView infoContent;

    @BindView(R.id.info_purpose)
    AppCompatTextView infoPurpose;

    /**
     * Shows the use-scenes text; its view id is slight_number.
     */
    @BindView(R.id.slight_number)
    AppCompatTextView infoUsedScenes;

    @BindView(R.id.info_collect_situation)
    AppCompatTextView infoCollectSituation;

    @BindView(R.id.info_collect_subject)
    AppCompatTextView infoCollectSubject;

    /**
     * Kind id from the intent extra id; it is 0 when absent, which matches none of the special
     * cases below.
     */
    int infoType;
    /**
     * Query window in days; 7 matches the first dialog choice, and onDurationSelected only ever
     * sets 7, 30 or 365.
     */
    int durationDays = 7;

    /**
     * 加载个人信息收集情况
     * */
    private void loadCollectInfo(){
        // Only server-reported errors are overridden here, and they show a toast with the server
        // message; a success hands the payload to showCollectInfo.
        ApiFactory.createUserProfileApi().getCollectInfo(infoType, durationDays).enqueue(new ResponseCallback<CollectInfoResp>(this) {
            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<CollectInfoResp>> response, ResponseMsg<CollectInfoResp> msg, CollectInfoResp collectInfoResp) {
                showCollectInfo(collectInfoResp);
            }
        });
    }

    private void bindListeners(){
        // The same label array feeds both the dialog rows and the selected-label text, so dialog
        // indices line up with the label shown.
        CharSequence[] items = getResources().getTextArray(R.array.array_002d);

        timeDurationLayout.setOnClickListener((v)->showDurationDialog(items, v));

        infoContent.setOnClickListener((v)->onInfoContentClick(v));
    }

    /**
     * 切换时间段并重新加载
     * */
    private void onDurationSelected(CharSequence[] items, DialogInterface dialogInterface, int index){
        timeDuration.setText(items[index]);

        // Index maps to days: 0 gives 7, 1 gives 30, any other index 365; e.g. choosing the second
        // row shows that row's label and reloads with 30 days.
        if(index == 0){
            durationDays = 7;
        }else if (index == 1){
            durationDays = 30;
        }else{
            durationDays = 365;
        }
        // The reload reads durationDays, so it must come after the assignment above.
        loadCollectInfo();
        dialogInterface.dismiss();
    }


    private static void onCancelClick(DialogInterface dialogInterface, int index){
        dialogInterface.dismiss();
    }

    /**
     * 显示时间段选择弹窗
     * */
    private void showDurationDialog(CharSequence[] items, View view){
        Dialog dialog = new AlertDialog.Builder(this)
                .setDialogStyle(3)
                .setTitle("筛选时间段")
                .setListItemTextColor(getColor(R.color.theme_red))
                .setWindowGravity(Gravity.BOTTOM)
                .setItems(items, (dialogInterface, index)->onDurationSelected(items, dialogInterface, index), null)
                .setNegativeButton("取消", (dialogInterface, index)->onCancelClick(dialogInterface, index))
                .setCancelable(true).create();

        // A transparent window background leaves only the dialog's own content visible, with no
        // default window fill behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    private void onInfoContentClick(View view){
        // These are the ids that showCollectInfo relabels with the blue details text, so the tap
        // does something only where that label appears; other types ignore it.
        if(infoType == 6 || infoType == 7) {
            ActivityNavigator.startPersonInfo(this);
        }else if(infoType == 12) {
            ActivityNavigator.startPointDetail(this);
        }else if(infoType == 13) {
            startActivity(new Intent(this, AccountActivity.class));
        }
    }

    @SuppressLint("DefaultLocale")
    private void showCollectInfo(CollectInfoResp resp){
        // A null payload leaves whatever the views showed before.
        if(resp == null)
            return;

        infoPurpose.setText(resp.getUsePurpose());
        infoUsedScenes.setText(resp.getUseScenes());

        if(resp.isCollectStatus()){
            if(TextUtils.isEmpty(resp.getInfo())) {
                infoContent.setText("暂无信息");
            }else {
                infoContent.setText(resp.getInfo());
            }
            // Counts above 1 use the count format, e.g. 5 is shown as five collections; 0 and 1
            // both fall to the fixed single-entry text.
            if(resp.getCollectNum() > 1){
                infoCollectSituation.setText(String.format("已收集%d次", resp.getCollectNum()));
            }else{
                infoCollectSituation.setText("已收集1条");
            }
        }else{
            infoContent.setText("暂无信息");
            infoCollectSituation.setText("未收集");
        }
        // Runs after the collected/not-collected branch, so for these types this label wins
        // whatever the collect status.
        if(infoType == 6 || infoType == 7 || infoType == 12 || infoType == 13) {
            infoContent.setText("查看详情");
            infoContent.setTextColor(getColor(R.color.theme_blue));
        }
        // For type 3 the info field is used as an image URL and shown in place of the text.
        if(infoType == 3) {
            infoContent.setVisibility(View.GONE);
            imageInfo.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadUrl(resp.getInfo(), imageInfo);
        }else{
            infoContent.setVisibility(View.VISIBLE);
            imageInfo.setVisibility(View.GONE);
        }
        infoCollectSubject.setText(resp.getCollectChannel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        setContentView(R.layout.activity_collection_info);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);

        String typeDesc = getIntent().getStringExtra("typeDesc");
        String infoDesc = getIntent().getStringExtra("infoDesc");
        // The extras keys match those that CollectionListActivity.openCollectionInfo puts.
        infoType = getIntent().getIntExtra("id", 0);
        setTitleText(typeDesc, TitleBarEnum.NORMAL);
        collectionName.setText(String.format("%s 收集情况", infoDesc));

        bindListeners();

        // The first load uses the default 7-day window.
        loadCollectInfo();
    }
}
