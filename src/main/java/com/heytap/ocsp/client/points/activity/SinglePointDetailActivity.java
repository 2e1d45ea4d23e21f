/*
 * Shows a single points record fetched from the server by the id passed in the intent. onCreate
 * reads "detailId", binds the views and calls loadDetail, whose success callback hands the
 * response to bindDetail to fill in the account name, signed points, source, time, reason and
 * action button. isButtonVisible sets the button label and decides whether the button shows, and a
 * click runs jumpToTarget, which walks the same buttonType, bizId and pointSource branches to open
 * the matching page through ActivityNavigator. The two methods must stay in step, or a visible
 * button may lead nowhere.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.fenum.PointSourceEnum;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SinglePointDetailResp;

import retrofit2.Response;

/**
 * The view fields are filled by SinglePointDetailActivity_ViewBinding, which assigns them
 * directly, so they must stay non-private.
 */
@SuppressLint("NonConstantResourceId")
public class SinglePointDetailActivity extends BaseActivity {

    @BindView(R.id.accountName)
    AppCompatTextView accountNameText;
    @BindView(R.id.button_type)
    ShapeTextView buttonType;
    /**
     * Record id sent to getPointDetail; it is 0 when the intent carries no "detailId" extra.
     */
    long detailId;
    @BindView(R.id.point_create_time)
    AppCompatTextView pointCreateTime;
    @BindView(R.id.point_reason)
    AppCompatTextView pointReason;
    @BindView(R.id.point_reason_layout)
    LinearLayout pointReasonLayout;
    @BindView(R.id.point_title)
    AppCompatTextView pointTitle;
    @BindView(R.id.tv_audit_option)
    AppCompatTextView tvPoint;

    /**
     * Fills every view from one response; the listener is attached even when the button ends up
     * hidden, so taps only reach it while it is visible.
     */
    private void bindDetail(SinglePointDetailResp singlePointDetailResp) {
        // A missing or empty account name hides its row; nothing here shows it again, so the row
        // stays gone once hidden.
        if (TextUtils.isEmpty(singlePointDetailResp.getAccountName())) {
            this.accountNameText.setVisibility(View.GONE);
        }
        this.accountNameText.setText(singlePointDetailResp.getAccountName());
        // Frozen points use the freeze format string in yellow; otherwise types 1 and 4 count as
        // spent and get a minus sign in black, e.g. type 4 with 30 points shows "-30", while any
        // other type, e.g. 2 with 30, shows "+30" in red.
        if (!singlePointDetailResp.isFrozen()) {
            if (singlePointDetailResp.getType() == 1 || singlePointDetailResp.getType() == 4) {
                this.tvPoint.setText(String.format("-%s", "" + singlePointDetailResp.getPoints()));
                this.tvPoint.setTextColor(getColor(R.color.theme_black));
            } else {
                this.tvPoint.setText(String.format("+%s", "" + singlePointDetailResp.getPoints()));
                this.tvPoint.setTextColor(getColor(R.color.theme_red));
            }
        } else {
            this.tvPoint.setText(String.format(getString(R.string.mine_point_freeze2), "" + singlePointDetailResp.getPoints()));
            this.tvPoint.setTextColor(getColor(R.color.theme_yellow));
        }
        this.pointTitle.setText(singlePointDetailResp.getSource());
        this.pointCreateTime.setText(singlePointDetailResp.getCreateTime());
        this.pointReason.setText(singlePointDetailResp.getDesc());
        // 8 and 0 are View.GONE and View.VISIBLE, so the reason block only shows when a
        // description exists.
        this.pointReasonLayout.setVisibility(TextUtils.isEmpty(singlePointDetailResp.getDesc()) ? 8 : 0);
        this.buttonType.setVisibility(isButtonVisible(singlePointDetailResp) ? 0 : 8);
        this.buttonType.setOnClickListener(view -> {
            onButtonClick(singlePointDetailResp, view);
        });
    }

    // Sets the button label and tells whether the button leads to a target page.
    private boolean isButtonVisible(SinglePointDetailResp singlePointDetailResp) {
        // Button type 1 and 2 each set their own label before the checks, so the text is set even
        // when false is returned; any other button type leaves the text alone and returns false.
        if (singlePointDetailResp.getButtonType() == 1) {
            this.buttonType.setText(getString(R.string.string_040f));
            // For NET only FEEDBACK qualifies and for EAR only FEEDBACK or QUESTIONNAIRE; a NET or
            // EAR record with another source falls through to the final false.
            if (BusinessTypeEnum.NET.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                    return true;
                }
            } else if (BusinessTypeEnum.EAR.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                    return true;
                }
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                    return true;
                }
            } else {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.REWARD_COLLECTION.value.intValue()) {
                    return true;
                }
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                    singlePointDetailResp.isOlcFdType();
                    return true;
                }
                return false;
            }
        } else if (singlePointDetailResp.getButtonType() == 2) {
            this.buttonType.setText(getString(R.string.string_0a15));
            if (BusinessTypeEnum.NET.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.PERFORM_VERIFICATION.value.intValue()) {
                    return true;
                }
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                    return true;
                }
            } else {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.PERFORM_VERIFICATION.value.intValue()) {
                    return true;
                }
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.ANNOUNCEMENT.value.intValue()) {
                    return true;
                }
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the success path is handled here; the record from the response body goes straight to
     * bindDetail.
     */
    private void loadDetail() {
        ApiFactory.createAccountPointsApi().getPointDetail(this.detailId).enqueue(new ResponseCallback<SinglePointDetailResp>(this) {

            @Override
            public void onSuccess(Response<ResponseMsg<SinglePointDetailResp>> response, ResponseMsg<SinglePointDetailResp> responseMsg, SinglePointDetailResp singlePointDetailResp) {
                SinglePointDetailActivity.this.bindDetail(singlePointDetailResp);
            }
        });
    }

    private void onButtonClick(SinglePointDetailResp singlePointDetailResp, View view) {
        jumpToTarget(singlePointDetailResp);
    }

    /**
     * Mirrors isButtonVisible branch for branch; combinations that hide the button reach no
     * navigation call here either.
     */
    private void jumpToTarget(SinglePointDetailResp singlePointDetailResp) {
        if (singlePointDetailResp.getButtonType() == 1) {
            if (BusinessTypeEnum.NET.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                    // A NET feedback with task type 2 opens the complex task page with the target
                    // id as a string; every other task type opens the simple bug page with both
                    // task type and target id.
                    if (singlePointDetailResp.getTaskType() == 2) {
                        ActivityNavigator.startTaskDetailExecuteComplex(this, "" + singlePointDetailResp.getTargetId());
                        return;
                    }
                    ActivityNavigator.startSubmittedNetworkSimpleBugDetail(this, singlePointDetailResp.getTaskType(), singlePointDetailResp.getTargetId());
                }
            } else if (BusinessTypeEnum.EAR.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                    ActivityNavigator.startSubmittedEarBugDetail(this, singlePointDetailResp.getFeedbackId());
                } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                    ActivityNavigator.startQuestionnaireDetail(this, singlePointDetailResp.getTargetId());
                }
            } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.REWARD_COLLECTION.value.intValue()) {
                ActivityNavigator.startSubmittedMachineFileDetail(this, null, null, singlePointDetailResp.getTargetId());
            } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.FEEDBACK.value.intValue()) {
                if (singlePointDetailResp.isOlcFdType()) {
                    ActivityNavigator.startOlcFeedbackDetail(this, singlePointDetailResp.getFeedbackId());
                } else {
                    ActivityNavigator.startSubmittedMachineBugDetail(this, singlePointDetailResp.getFeedbackId());
                }
            }
        } else if (singlePointDetailResp.getButtonType() == 2) {
            // Verification opens the complex task page for NET but the trial task page elsewhere;
            // announcements pass the target id as a string.
            if (BusinessTypeEnum.NET.type == singlePointDetailResp.getBizId()) {
                if (singlePointDetailResp.getPointSource() == PointSourceEnum.PERFORM_VERIFICATION.value.intValue()) {
                    ActivityNavigator.startTaskDetailExecuteComplex(this, singlePointDetailResp.getTargetId());
                } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                    ActivityNavigator.startQuestionnaireDetail(this, singlePointDetailResp.getTargetId());
                }
            } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.PERFORM_VERIFICATION.value.intValue()) {
                ActivityNavigator.startTaskTrialDetailExecuteComplex(this, singlePointDetailResp.getTargetId());
            } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.ANNOUNCEMENT.value.intValue()) {
                ActivityNavigator.startTaskDetailTrialChildNote(this, "" + singlePointDetailResp.getTargetId());
            } else if (singlePointDetailResp.getPointSource() == PointSourceEnum.QUESTIONNAIRE.value.intValue()) {
                ActivityNavigator.startQuestionnaireDetail(this, singlePointDetailResp.getTargetId());
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, since the binding looks up each required
        // view and throws if one is missing.
        setContentView(R.layout.activity_single_point_detail);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0af3, TitleBarEnum.NORMAL);
        this.detailId = getIntent().getLongExtra("detailId", 0L);
        // Called last so the views are bound before the success callback writes to them.
        loadDetail();
    }
}
