/*
 * Asks the user to complete profile tags. It loads the tags named by the intent extra and inflates
 * one row per tag, showing its current value. Tapping a row opens a UserInfoDialog for that tag. A
 * chosen value is sent to the server immediately and written into the row. Chosen values are also
 * kept in changedList, one entry per signId.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.DensityUtils;
import app.util.ToastUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.UserInfoDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.CrowdPortraitReq;
import com.heytap.ocsp.client.network.domain.resp.QueryUserSignResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import crypto.CardDataUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SupplementInfoActivity extends BaseActivity {

    @BindView(R.id.info_layout)
    LinearLayout infoLayout;

    private List<QueryUserSignResp> signList;

    private UserInfoDialog infoDialog;

    /**
     * The raw "signIdArr" extra, passed unchanged to the query. It is null if the extra is absent.
     */
    private String signIds;

    /**
     * Holds at most one entry per signId; a later selection for the same signId overwrites the
     * stored value.
     */
    private final List<CrowdPortraitReq.ListBean> changedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_info_layout);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.oma_title_bar);
        setTitleRes(R.string.ocsp_please_complete_details, TitleBarEnum.NORMAL);
        signIds = getIntent().getStringExtra("signIdArr");
        loadSignList();
    }

    /**
     * Runs only when the query succeeds. The dialog is created after every row has been added. Row
     * i sits at child index i of infoLayout as long as the layout starts with no children, and
     * onInfoValueSelected depends on that order.
     */
    private void renderSignList(List<QueryUserSignResp> list) {
        signList = list;
        for (int i = 0; i < signList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_round_top_info_item, null);
            // The view is inflated without a parent, so it has no layout params until this addView
            // gives it LinearLayout defaults; that is why the cast on the next line must come
            // after this call.
            infoLayout.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DensityUtils.dpToPx(this, 52.0f);
            params.gravity = Gravity.CENTER_VERTICAL;
            if (i == signList.size() - 1) {
                // Only the last row gets this bottom margin. It is set in raw pixels, while the
                // height above is converted from 52dp.
                params.bottomMargin = 24;
            }
            TextView tvTitle = view.findViewById(R.id.item_title);
            TextView valueTextView = view.findViewById(R.id.item_value);
            tvTitle.setText(signList.get(i).getSignName());

            valueTextView.setText(CardDataUtils.toDisplayValue(signList.get(i).getSelectValue()));
            // The index is copied into a final local so each row's click listener keeps its own
            // position.
            final int index = i;
            view.setOnClickListener(v -> onInfoItemClick(index, v));
        }
        infoDialog = new UserInfoDialog(SupplementInfoActivity.this);
        infoDialog.setListener(this::onInfoValueSelected);
    }

    private void loadSignList() {
        ApiFactory.createUserProfileApi().queryUserSignForTrial(signIds).enqueue(new ResponseCallback<List<QueryUserSignResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<QueryUserSignResp>>> response, ResponseMsg<List<QueryUserSignResp>> responseOriginal, List<QueryUserSignResp> content) {
                renderSignList(content);
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void onInfoItemClick(int position, View view) {
        infoDialog.showSign(position, signList.get(position));
        infoDialog.show();
    }

    /**
     * A bean whose signId is "-1" is ignored: no request is sent and no UI or changedList update
     * happens.
     */
    private void onInfoValueSelected(int position, CrowdPortraitReq.ListBean valueBean) {
        if ("-1".equals(valueBean.getSignId())) {
            return;
        }
        // The row text and changedList are updated right away, without waiting for the server. If
        // the request fails they still show the new value, while signList keeps the old one.
        saveSignValue(position, valueBean);
        View view = infoLayout.getChildAt(position);
        TextView itemValue = view.findViewById(R.id.item_value);
        itemValue.setText(valueBean.getUserValue());
        for (int j = 0; j < changedList.size(); j++) {
            if (changedList.get(j).getSignId().equals(valueBean.getSignId())) {
                changedList.get(j).setUserValue(valueBean.getUserValue());
                return;
            }
        }
        CrowdPortraitReq.ListBean listBean = new CrowdPortraitReq.ListBean();
        listBean.setSignId(valueBean.getSignId());
        listBean.setUserValue(valueBean.getUserValue());
        changedList.add(listBean);
    }

    /**
     * Sends a one-element CrowdPortraitReq. The value is sanitized before it is sent. On success,
     * selectValue stores the sanitized value and changedValue the raw one. A failure only shows
     * the server message.
     */
    public void saveSignValue(final int postion, CrowdPortraitReq.ListBean valueBean) {
        CrowdPortraitReq.ListBean listBean = new CrowdPortraitReq.ListBean();
        listBean.setSignId(valueBean.getSignId());
        final String value = CardDataUtils.sanitize(valueBean.getUserValue());
        listBean.setUserValue(value);
        List<CrowdPortraitReq.ListBean> list = new ArrayList<>();
        list.add(listBean);
        CrowdPortraitReq crowdPortraitReq = new CrowdPortraitReq();
        crowdPortraitReq.setList(list);
        ApiFactory.createUserProfileApi().insertCrowdPortrait(crowdPortraitReq).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseOriginal,
                                  Object content) {
                signList.get(postion).setSelectValue(value);
                signList.get(postion).setChangedValue(valueBean.getUserValue());

            }

            @Override
            public void onServerError(int errCode, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
