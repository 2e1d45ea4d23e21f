/*
 * Shows one mall item the user is about to redeem with points, collects a delivery address when
 * the item needs one, and submits the redemption. onCreate reads the item and an optional address
 * from the intent, fills the views and wires listeners. A tap on the join button checks the
 * address rule, then shows a confirmation dialog with the total points. Confirming calls
 * submitExchange, which sends the request. On success it lowers the cached point balance, builds a
 * record for the result screen and finishes this activity.
 */
package com.heytap.ocsp.client.user.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReq;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ExchangeItemResp;
import com.heytap.ocsp.client.network.domain.resp.MallExchangeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;
import com.heytap.ocsp.client.user.setting.AddressManagerActivity;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.AddressCryptoUtil;
import app.util.DensityUtils;
import app.util.ImageLoadUtils;
import app.util.KeyboardHeightWatcher;
import app.util.OcspLog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class MallExchangeSubmitActivity extends BaseActivity {
    /**
     * Registered in onCreate and launched by openAddressPicker; each result it returns is handled
     * by onAddressResult.
     */
    private ActivityResultLauncher<Intent> addressLauncher;
    /**
     * Shown by onJoinClick with the computed total; its yes/no answer arrives in onTipsConfirmed,
     * and only a yes leads to a network submit.
     */
    private CommonTipsDialog2 tipsDialog;
    /**
     * Read once from the "exchangeItem" extra; its type, quantity and unit points drive both the
     * display and the request. Type 2 is the only type that needs a delivery address.
     */
    private ExchangeItemResp exchangeItem;
    /**
     * Stays null until it is passed in through the intent or chosen in the address picker. When it
     * is set, it supplies addressId for the request and is attached to the result record.
     */
    AddressResp address;
    @BindView(R.id.receipt_address_detail)
    AppCompatTextView receiptAddressDetail;
    @BindView(R.id.receipt_edit)
    AppCompatTextView receiptEdit;
    @BindView(R.id.receipt_edit_layout)
    LinearLayout receiptEditLayout;
    @BindView(R.id.receipt_name)
    AppCompatTextView receiptName;
    @BindView(R.id.receipt_phone)
    AppCompatTextView receiptPhone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.id_0389)
    AppCompatImageView goodsIcon;
    @BindView(R.id.crash_icon)
    AppCompatImageView crashIcon;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.id_062a)
    TextView point;
    @BindView(R.id.apply_number)
    TextView applyNumber;
    @BindView(R.id.total_point)
    TextView totalPoint;
    @BindView(R.id.id_042e)
    ShapeTextView joinText;
    @BindView(R.id.address_parent_layout)
    LinearLayout addressParentLayout;

    /**
     * Builds a one-item exchange request from exchangeItem, the current account and the optional
     * address, then sends it asynchronously. The request object is captured by the callback so
     * that onSuccess can reuse its points and items.
     */
    private void submitExchange() {
        CancelableLoadingDialog.showCancelableLoading(this, false);
        final ApplyPointsExchangeReq applyPointsExchangeReq = new ApplyPointsExchangeReq();
        // The total charged is quantity times unit points, for example 3 × 200 = 600, the same
        // product the dialog and totalPoint show.
        applyPointsExchangeReq.setPoints(exchangeItem.getExchangeNum() * exchangeItem.getPoints());
        applyPointsExchangeReq.setAccountType(GlobalVariable.accountInfo.get(GlobalVariable.accountInfoIndex).getAccountType());
        applyPointsExchangeReq.setExchangeType(exchangeItem.getType());
        if (address != null) {
            applyPointsExchangeReq.setAddressId(address.getId());
        }

        final ApplyPointsExchangeReq.ItemsBean itemsBean = new ApplyPointsExchangeReq.ItemsBean();
        itemsBean.setId(exchangeItem.getId());
        itemsBean.setExchangeNum(exchangeItem.getExchangeNum());
        itemsBean.setName(exchangeItem.getName());
        itemsBean.setPoints(exchangeItem.getPoints());
        itemsBean.setIcon(exchangeItem.getIcon());
        // Whether or not the request starts with a list, it ends up holding exactly this single
        // item.
        if (applyPointsExchangeReq.getItems() == null) {
            applyPointsExchangeReq.setItems(new ArrayList<>());
        } else {
            applyPointsExchangeReq.getItems().clear();
        }
        applyPointsExchangeReq.getItems().add(itemsBean);
        ApiFactory.createAccountPointsApi().applyPointsExchange(applyPointsExchangeReq)
                .enqueue(new ResponseCallback<MallExchangeResp>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog opened at the start of submitExchange.
                        CancelableLoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<MallExchangeResp>> response, ResponseMsg<MallExchangeResp> responseMsg, MallExchangeResp mallExchangeResp) {
                        // Deducts the submitted total from the cached balance of the selected
                        // account, for example 1000 − 600 = 400, so other screens see the new
                        // balance without a reload.
                        GlobalVariable.accountInfo.get(GlobalVariable.accountInfoIndex).setPointBalance(GlobalVariable.accountInfo.get(GlobalVariable.accountInfoIndex).getPointBalance() - applyPointsExchangeReq.getPoints());
                        goToResultPage(applyPointsExchangeReq, mallExchangeResp);
                    }
                });

    }

    /**
     * Returns false and shows a toast only for a type 2 item with no address; every other
     * combination may proceed to confirmation.
     */
    private boolean checkAddressRequired() {
        if (exchangeItem.getType() == 2 && address == null) {
            ToastUtil.showShortToast(getString(R.string.string_0254));
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void fillAddressView() {
        receiptName.setVisibility(View.VISIBLE);
        receiptPhone.setVisibility(View.VISIBLE);
        // The four parts are joined with no separator, so the province, city, district and detail
        // text appear as one run of characters.
        receiptAddressDetail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetailedAddress());
        receiptName.setText(address.getRecipientName());
        receiptPhone.setText(address.getPhoneNumber());
        // Clears the select-address prompt once a real address is shown.
        receiptEdit.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void bindExchangeInfo() {
        if (exchangeItem.getType() == 2) {
            addressParentLayout.setVisibility(View.VISIBLE);
            if (address == null) {
                receiptAddressDetail.setText(R.string.string_0245);
                receiptEdit.setText(R.string.string_0244);
                receiptName.setVisibility(View.GONE);
                receiptPhone.setVisibility(View.GONE);
            } else {
                receiptEdit.setText("");
            }
            receiptEditLayout.setOnClickListener(this::openAddressPicker);
        } else {
            addressParentLayout.setVisibility(View.GONE);
        }

        ImageLoadUtils.loadRoundedUrl(exchangeItem.getIcon(), goodsIcon, DensityUtils.dp2px(this, 12.0F));
        content.setText(exchangeItem.getName());
        point.setText(this.getString(R.string.mine_mall_point) + "：" + exchangeItem.getPoints());
        applyNumber.setText("× " + exchangeItem.getExchangeNum());
        // Prints the same quantity × unit points product that submitExchange charges.
        totalPoint.setText("" + exchangeItem.getExchangeNum() * exchangeItem.getPoints());
        tipsDialog = new CommonTipsDialog2(this);
    }

    private void initListeners() {
        // This single params object is captured by both keyboard callbacks, changed in place, and
        // set again so the scroll view lays itself out with the new bottom margin.
        ViewGroup.MarginLayoutParams scrollParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                scrollParams.setMargins(0, 0, 0, 0);
                scrollView.setLayoutParams(scrollParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                scrollParams.setMargins(0, 0, 0, keyboardHeight);
                scrollView.setLayoutParams(scrollParams);
            }
        });
        joinText.setOnClickListener(this::onJoinClick);
        // tipsDialog was created in bindExchangeInfo, which runs first.
        tipsDialog.setResultListener(this::onTipsConfirmed);
    }

    /**
     * Opens the address manager in selection mode; the chosen address comes back through
     * addressLauncher.
     */
    private void openAddressPicker(final View view) {
        final Intent intent = new Intent(this, AddressManagerActivity.class);
        intent.putExtra("selectAddress", true);
        addressLauncher.launch(intent);
    }

    /**
     * Confirmation is offered only when the address rule passes; the dialog text is formatted with
     * the total points.
     */
    private void onJoinClick(final View view) {
        if (checkAddressRequired()) {
            tipsDialog.setTitle(getString(R.string.mine_mail_exchange_confirm))
                    .setInfo(String.format(getString(R.string.mine_mail_exchange_content), "" + exchangeItem.getExchangeNum() * exchangeItem.getPoints()));
            tipsDialog.showSafely();
        }
    }

    private void onTipsConfirmed(final boolean hasConfirm) {
        if (!hasConfirm) {
            return;
        }
        submitExchange();
    }

    /**
     * Accepts only result code 300 that carries data. Any other result, such as backing out of the
     * picker, leaves the current address and views unchanged.
     */
    private void onAddressResult(final ActivityResult activityResult) {
        if (activityResult.getResultCode() == 300 && activityResult.getData() != null) {
            address = (AddressResp) activityResult.getData().getSerializableExtra("addressResp");
            fillAddressView();
        }
    }

    /**
     * Builds a PointsExchangeRecordVo from the server's id and apply time plus the items that were
     * sent, and opens the result screen with isSubmitting set.
     */
    public void goToResultPage(ApplyPointsExchangeReq applyPointsExchangeReq, MallExchangeResp mallExchangeResp) {
        PointsExchangeRecordVo pointsExchangeRecord = new PointsExchangeRecordVo();
        if (address != null) {
            pointsExchangeRecord.setCspMemberAddresses(address);
        }

        pointsExchangeRecord.setApplyTime(mallExchangeResp.getApplyTime());
        pointsExchangeRecord.setId(mallExchangeResp.getId());
        // Status 1 is the first state; PointsExchangeRecordAdapter shows this code with
        // string_03c1 in blue.
        pointsExchangeRecord.setStatus(1);
        List<PointsExchangeRecordVo.ItemsBean> items = new ArrayList<>();
        for (int i = 0; i < applyPointsExchangeReq.getItems().size(); i++) {
            PointsExchangeRecordVo.ItemsBean pointsExchangeResult =
                    new PointsExchangeRecordVo.ItemsBean();
            pointsExchangeResult.setIcon(applyPointsExchangeReq.getItems().get(i).getIcon());
            pointsExchangeResult.setId(applyPointsExchangeReq.getItems().get(i).getId());
            pointsExchangeResult.setName(applyPointsExchangeReq.getItems().get(i).getName());
            pointsExchangeResult.setExchangeNum(applyPointsExchangeReq.getItems().get(i).getExchangeNum());
            pointsExchangeResult.setPoints(applyPointsExchangeReq.getItems().get(i).getPoints());
            // submitExchange sets only id, exchangeNum, name, points and icon on the request item,
            // so these remaining fields carry whatever the request bean holds by default.
            pointsExchangeResult.setDes(applyPointsExchangeReq.getItems().get(i).getDes());
            pointsExchangeResult.setPayAccount(applyPointsExchangeReq.getItems().get(i).getPayAccount());
            pointsExchangeResult.setStock(applyPointsExchangeReq.getItems().get(i).getStock());
            pointsExchangeResult.setType(applyPointsExchangeReq.getItems().get(i).getType());
            items.add(pointsExchangeResult);
        }
        pointsExchangeRecord.setItems(items);

        OcspLog.logDebug("pointsExchangeRecord=" + pointsExchangeRecord);
        Intent intent = new Intent(this, MallExchangeResultActivity.class);
        intent.putExtra("pointsExchangeRecord", pointsExchangeRecord);
        intent.putExtra("isSubmitting", true);
        startActivity(intent);
        // Finishing here means going back from the result screen does not return to this form,
        // which cannot then be submitted twice.
        this.finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_exchange_submit);
        ButterKnife.bind(this);

        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.mine_points_exchange, TitleBarEnum.NORMAL);
        statusLayout.setVisibility(View.GONE);
        crashIcon.setVisibility(View.GONE);

        exchangeItem = (ExchangeItemResp) getIntent().getSerializableExtra("exchangeItem");

        address = (AddressResp) getIntent().getSerializableExtra("addressResp");

        if (address != null) {
            // An address passed in through the intent is decrypted before any of its fields are
            // shown or its id is sent.
            AddressCryptoUtil.decryptAddress(address);
            fillAddressView();
        }

        addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddressResult);

        // Runs after fillAddressView. For a type 2 item that already has an address it keeps the
        // filled fields; otherwise it shows the placeholders.
        bindExchangeInfo();
        initListeners();
    }
}
