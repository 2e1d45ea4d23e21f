/*
 * Shows one points-exchange record passed in through the launching Intent and lets the user cancel
 * it. onCreate reads the record and picks a title. It then styles the status badge through
 * refreshStatusView, sets the cancel button, prepares the confirmation dialog and binds either the
 * type-1 details or the item-based details; both bind paths also compute exchangePoints. The
 * cancel button opens the dialog, and a confirmed result calls the cancel API. On success the
 * refund of exchangePoints goes into the cached account balance, the shared record is marked
 * status 7, result code 201 goes back to the caller, and the badge and button are re-rendered.
 */
package com.heytap.ocsp.client.user.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import crypto.CardDataUtils;
import app.util.AddressCryptoUtil;
import util.ClipboardUtils;
import app.util.DensityUtils;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import java.util.List;

import retrofit2.Response;

/**
 * Bound view fields are package-private so that MallExchangeResultActivity_ViewBinding, in the
 * same package, can assign them directly when ButterKnife.bind runs in onCreate.
 */
@SuppressLint("NonConstantResourceId")
public class MallExchangeResultActivity extends BaseActivity {

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.status_text)
    ShapeTextView statusText;

    @BindView(R.id.goods_icon)
    AppCompatImageView goodsIcon;

    @BindView(R.id.crash_icon)
    AppCompatImageView crashIcon;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.personal_income_tax)
    TextView personalIncomeTax;

    @BindView(R.id.personal_income_real)
    TextView personalIncomeReal;

    @BindView(R.id.point)
    TextView point;

    @BindView(R.id.apply_number)
    TextView applyNumber;

    @BindView(R.id.total_point)
    TextView totalPoint;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.goods_card_layout)
    LinearLayout goodsCardLayout;

    @BindView(R.id.goods_order_id_layout)
    LinearLayout goodsOrderIdLayout;

    @BindView(R.id.goods_order_id)
    TextView goodsOrderId;

    @BindView(R.id.card_layout)
    LinearLayout cardLayout;

    @BindView(R.id.voucher_tips)
    TextView voucherTips;

    @BindView(R.id.cancel_text)
    ShapeTextView cancelText;

    @BindView(R.id.address_parent_layout)
    LinearLayout addressParentLayout;

    @BindView(R.id.receipt_address_detail)
    AppCompatTextView receiptAddressDetail;

    @BindView(R.id.receipt_edit)
    AppCompatTextView receiptEdit;

    @BindView(R.id.receipt_name)
    AppCompatTextView receiptName;

    @BindView(R.id.receipt_phone)
    AppCompatTextView receiptPhone;

    @BindView(R.id.success_layout)
    LinearLayout successLayout;

    /**
     * Confirmation dialog opened by the cancel button; created once in initTipsDialog and reused
     * for every tap.
     */
    private CommonTipsDialog2 tipsDialog;
    /**
     * The record on screen; read once from the Intent in onCreate and then changed in place when a
     * cancel succeeds, so every later status check sees the latest value.
     */
    private PointsExchangeRecordVo exchangeRecord;
    /**
     * Points refunded on a successful cancel. For type 1 it is the record's own points; for other
     * types it is quantity times unit points of the first item. It stays 0 when a non-type-1
     * record has no items.
     */
    private int exchangePoints;

    /**
     * 兑换类型为 1 时，根据兑换状态设置状态文本与颜色
     *
     * @param status 兑换状态
     */
    private void applyGoodsStatusStyle(int status) {
        // Each status maps to one text plus a background, pressed and text colour. A status with
        // no branch keeps whatever text and colours the badge already had.
        if (status == 2) {
            statusText.setText(R.string.center_receiving_failed);
            statusText.setSolidColor(getColor(R.color.ui_txt_red));
            statusText.setPressedTextColor(getColor(R.color.ui_orange));
            statusText.setTextColor(getColor(R.color.ui_orange));
        } else if (status == 3) {
            statusText.setText(R.string.center_waiting);
            statusText.setSolidColor(getColor(R.color.ui_txt_green_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_txt_green));
            statusText.setTextColor(getColor(R.color.ui_txt_green));
        } else if (status == 4) {
            statusText.setText(R.string.center_wait_receiving);
            statusText.setSolidColor(getColor(R.color.ui_txt_purple_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_txt_purple));
            statusText.setTextColor(getColor(R.color.ui_txt_purple));
        } else if (status == 5) {
            statusText.setText(R.string.center_success);
            statusText.setSolidColor(getColor(R.color.ui_txt_red));
            statusText.setPressedTextColor(getColor(R.color.ui_orange));
            statusText.setTextColor(getColor(R.color.ui_orange));
        } else if (status == 6) {
            statusText.setText(R.string.center_wait_receiving_status);
            statusText.setSolidColor(getColor(R.color.ui_txt_purple_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_txt_purple));
            statusText.setTextColor(getColor(R.color.ui_txt_purple));
        } else if (status == 8) {
            statusText.setText(R.string.center_return_points_success);
            statusText.setSolidColor(getColor(R.color.ui_v_blue_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_v_blue));
            statusText.setTextColor(getColor(R.color.ui_v_blue));
        } else if (status == 1) {
            statusText.setText(R.string.center_pending_submission);
            statusText.setSolidColor(getColor(R.color.ui_v_blue_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_v_blue));
            statusText.setTextColor(getColor(R.color.ui_v_blue));
        } else if (status == 7) {
            statusText.setText(R.string.center_closed);
            statusText.setSolidColor(getColor(R.color.ui_text_txt_gray3_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_text_txt_gray3));
            statusText.setTextColor(getColor(R.color.ui_text_txt_gray3));
        }
        // Runs after every branch, unmatched statuses included, so the chosen colours reach the
        // drawn shape.
        statusText.refreshShape();
    }

    /**
     * 其他兑换类型时，根据兑换状态设置状态文本与样式，状态为 3 时显示商品卡片及订单号
     *
     * @param status 兑换状态
     */
    private void applyExchangeStatusStyle(int status) {
        // Unlike the type-1 mapping, status 2 here uses the goods-pending text, and only statuses
        // 1, 2, 3, 4 and 7 are handled.
        if (status == 1) {
            statusText.setText(R.string.center_pending_submission);
            statusText.setSolidColor(getColor(R.color.ui_v_blue_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_v_blue));
            statusText.setTextColor(getColor(R.color.ui_v_blue));
        } else if (status == 2) {
            statusText.setText(R.string.center_goods_pending);
            statusText.setSolidColor(getColor(R.color.ui_txt_red));
            statusText.setPressedTextColor(getColor(R.color.ui_orange));
            statusText.setTextColor(getColor(R.color.ui_orange));
        } else if (status == 3) {
            statusText.setText(R.string.center_goods_delivered);
            statusText.setSolidColor(getColor(R.color.ui_txt_green_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_txt_green));
            statusText.setTextColor(getColor(R.color.ui_txt_green));
            // Only status 3 reveals the goods card. refreshStatusView hides the card first, so
            // moving away from status 3 (for example a cancel setting 7) hides it again.
            goodsCardLayout.setVisibility(View.VISIBLE);
            // The order-id row appears only when the record has a non-empty order id; null or
            // empty hides it.
            if (!TextUtils.isEmpty(exchangeRecord.getGoodsOrderId())) {
                goodsOrderIdLayout.setVisibility(View.VISIBLE);
            } else {
                goodsOrderIdLayout.setVisibility(View.GONE);
            }
        } else if (status == 7) {
            statusText.setText(R.string.center_closed);
            statusText.setSolidColor(getColor(R.color.ui_text_txt_gray3_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_text_txt_gray3));
            statusText.setTextColor(getColor(R.color.ui_text_txt_gray3));
        } else if (status == 4) {
            statusText.setText(R.string.center_wait_receiving);
            statusText.setSolidColor(getColor(R.color.ui_txt_purple_bg));
            statusText.setPressedTextColor(getColor(R.color.ui_txt_purple));
            statusText.setTextColor(getColor(R.color.ui_txt_purple));
        }
        statusText.refreshShape();
    }

    /**
     * 根据当前兑换类型与状态设置状态文本与颜色
     */
    private void refreshStatusView() {
        // Reset first, because only the status-3 branch of applyExchangeStatusStyle turns the card
        // back on.
        goodsCardLayout.setVisibility(View.GONE);
        // Exchange type 1 uses the applyGoodsStatusStyle mapping; every other type, including 3,
        // uses applyExchangeStatusStyle.
        if (exchangeRecord.getExchangeType() == 1) {
            applyGoodsStatusStyle(exchangeRecord.getStatus());
        } else {
            applyExchangeStatusStyle(exchangeRecord.getStatus());
        }
    }

    /**
     * 调用取消兑换接口，返还积分并刷新界面
     */
    private void cancelExchange() {
        // Shown before the request is queued and closed in the callback's onFinish override below.
        CancelableLoadingDialog.showCancelableLoading(this, false);
        ApiFactory.createAccountPointsApi()
            .cancelPointsExchange(exchangeRecord.getId())
            .enqueue(
                new ResponseCallback<String>(this) {
                    @Override
                    public void onFinish() {
                        // super.onFinish runs before the dialog is dismissed, so the base
                        // callback's finishing work is kept.
                        super.onFinish();
                        CancelableLoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int errorCode, String reason) {
                        // The server's reason is shown as a toast and the record is left
                        // unchanged, so the badge and button stay as they were.
                        ToastUtil.showShortToast(reason);
                    }

                    @Override
                    public void onSuccess(
                        Response<ResponseMsg<String>> response,
                        ResponseMsg<String> body,
                        String data) {
                        ToastUtil.showShortToastRes(R.string.center_closed);
                        Intent resultIntent = new Intent();
                        // The caller receives status 7 under the key status with result code 201,
                        // so it can update its own copy of the record.
                        resultIntent.putExtra("status", 7);
                        setResult(201, resultIntent);

                        // Adds exchangePoints back to the cached balance of the current account
                        // entry; for example, a balance of 1000 with 300 refunded becomes 1300. No
                        // balance is fetched from the server here.
                        GlobalVariable.accountInfo.get(GlobalVariable.accountInfoIndex)
                            .setPointBalance(
                                GlobalVariable.accountInfo.get(GlobalVariable.accountInfoIndex).getPointBalance()
                                    + exchangePoints);

                        // Setting 7 locally and re-running both refreshers switches the badge to
                        // the closed text and hides the cancel button, because status 7 never
                        // shows it.
                        exchangeRecord.setStatus(7);
                        refreshStatusView();
                        updateCancelButtonVisibility();
                    }
                });
    }

    /**
     * 绑定兑换类型为 1 的兑换信息（积分、个税、实际到账金额）到UI组件
     */
    @SuppressLint("SetTextI18n")
    private void bindGoodsExchangeInfo() {
        time.setText(getString(R.string.common_submit_time) + "：" + exchangeRecord.getApplyTime());

        goodsIcon.setVisibility(View.GONE);
        // Tax and received amount are optional: a null value hides its row, otherwise the value is
        // formatted into the resource string.
        personalIncomeTax.setVisibility(exchangeRecord.getUserTax() == null ? View.GONE : View.VISIBLE);
        if (exchangeRecord.getUserTax() != null) {
            personalIncomeTax.setText(String.format(getString(R.string.center_personal_income_tax), exchangeRecord.getUserTax() + ""));
        }
        personalIncomeReal.setVisibility(exchangeRecord.getReceivedAmount() == null ? View.GONE : View.VISIBLE);
        if (exchangeRecord.getReceivedAmount() != null) {
            personalIncomeReal.setText(String.format(getString(R.string.center_personal_income_real), exchangeRecord.getReceivedAmount() + ""));
        }

        // Type-1 records show no address, order id, cards or voucher tips, so all four sections
        // are hidden.
        addressParentLayout.setVisibility(View.GONE);
        goodsOrderIdLayout.setVisibility(View.GONE);
        cardLayout.setVisibility(View.GONE);
        voucherTips.setVisibility(View.GONE);

        ImageLoadUtils.loadRoundedResource(R.drawable.pic_placeholder_cart, crashIcon, DensityUtils.dp2px(this, 12.0F));

        // Taken straight from the record, so the refund equals the total shown on screen.
        exchangePoints = exchangeRecord.getExchangePoints();
        content.setText(exchangeRecord.getApplyDesc());
        point.setText(getString(R.string.common_point_title) + "：" + exchangeRecord.getExchangePoints());
        // Type-1 exchanges always show a quantity of one.
        applyNumber.setText("× 1");
        totalPoint.setText(String.valueOf(exchangeRecord.getExchangePoints()));
    }

    /**
     * 初始化取消兑换提示对话框
     */
    private void initTipsDialog() {
        tipsDialog = new CommonTipsDialog2(this);
        tipsDialog.setTitle(getString(R.string.center_cancel_exchange)).setInfo(getString(R.string.center_cancel_exchange_tips));
    }

    /**
     * 绑定订单号及虚拟卡兑换信息（卡号、密码、脱敏显示与复制）
     */
    @SuppressLint("SetTextI18n")
    private void bindVirtualCards() {
        // The order id is bound and made copyable before the item check below, so it is set even
        // when the items list is empty.
        goodsOrderId.setText(exchangeRecord.getGoodsOrderId());
        goodsOrderId.setOnClickListener(MallExchangeResultActivity.this::copyGoodsOrderId);

        // With no items there is no first item to decide between address and card display, so both
        // keep the visibility they already had.
        if (exchangeRecord.getItems() == null || exchangeRecord.getItems().size() == 0) {
            return;
        }

        addressParentLayout.setVisibility(View.GONE);
        voucherTips.setVisibility(View.GONE);
        // Only the first item's type is checked. Type 2 shows the address block; type 3 shows
        // voucher tips and card rows, but only when the record's status is 3. Any other case
        // leaves both hidden.
        if (exchangeRecord.getItems().get(0).getType() == 2) {
            addressParentLayout.setVisibility(View.VISIBLE);
        } else if (exchangeRecord.getItems().get(0).getType() == 3
                && exchangeRecord.getStatus() == 3) {
            voucherTips.setVisibility(View.VISIBLE);
            // Clearing first keeps rows from doubling if this method runs again.
            cardLayout.removeAllViews();
            // The null check sits in the loop condition, so a missing card list adds no rows.
            for (int i = 0; exchangeRecord.getVirtualCardInfo() != null && i < exchangeRecord.getVirtualCardInfo().size(); i++) {
                View item =
                        LayoutInflater.from(this).inflate(R.layout.mall_exchange_item_virtual_card_item, cardLayout, false);
                cardLayout.addView(item);
                AppCompatTextView cardId = item.findViewById(R.id.card_id);
                AppCompatTextView password = item.findViewById(R.id.card_password);
                // Card id and password are decrypted once and captured by the listeners below, so
                // masking, revealing and copying all use the same plain values.
                String finalCardId = CardDataUtils.decrypt(exchangeRecord.getVirtualCardInfo().get(i).getCardId());
                String finalPassword = CardDataUtils.decrypt(exchangeRecord.getVirtualCardInfo().get(i).getPassword());
                setMaskedText(cardId, finalCardId);
                setMaskedText(password, finalPassword);
                AppCompatImageView visibleIcon = item.findViewById(R.id.visible_icon);
                // The tag holds the reveal state as a Boolean. false matches the masked text set
                // just above, and toggleCardVisibility casts it, so it must never be left null.
                visibleIcon.setTag(false);
                visibleIcon.setOnClickListener((view) -> toggleCardVisibility(visibleIcon, cardId, finalCardId, password, finalPassword, view));
                cardId.setOnClickListener((view) -> copyCardId(finalCardId, view));
                password.setOnClickListener((view) -> copyCardPassword(finalPassword, view));
            }
        }
    }

    /**
     * 绑定按钮的点击监听器
     */
    private void bindClickListeners() {
        cancelText.setOnClickListener(MallExchangeResultActivity.this::dismissTipsDialog);
        // tipsDialog must already exist here, so initTipsDialog has to run first in onCreate.
        tipsDialog.setResultListener(MallExchangeResultActivity.this::onCancelConfirmed);
    }

    /**
     * 绑定其他兑换类型的兑换信息到UI组件，并显示收货地址与首个商品信息
     */
    @SuppressLint("SetTextI18n")
    private void bindVoucherExchangeInfo() {
        time.setText(getString(R.string.common_submit_time) + "：" + exchangeRecord.getApplyTime());

        crashIcon.setVisibility(View.GONE);
        personalIncomeTax.setVisibility(View.GONE);
        if (exchangeRecord.getCspMemberAddresses() != null) {
            AddressCryptoUtil.decryptAddress(exchangeRecord.getCspMemberAddresses());
            // decryptAddress is called on the address object and its return value is not used; the
            // getters are then read from that same object. The four parts are joined with no
            // separator.
            receiptAddressDetail.setText(exchangeRecord.getCspMemberAddresses().getProvince()
                    + exchangeRecord.getCspMemberAddresses().getCity()
                    + exchangeRecord.getCspMemberAddresses().getDistrict()
                    + exchangeRecord.getCspMemberAddresses().getDetailedAddress());
            receiptName.setText(exchangeRecord.getCspMemberAddresses().getRecipientName());
            receiptPhone.setText(exchangeRecord.getCspMemberAddresses().getPhoneNumber());
        } else {
            // Without a structured address, each flat receive field is decrypted separately.
            receiptAddressDetail.setText(CardDataUtils.decrypt(exchangeRecord.getReceiveAddr()));
            receiptName.setText(CardDataUtils.decrypt(exchangeRecord.getReceiveName()));
            receiptPhone.setText(CardDataUtils.decrypt(exchangeRecord.getReceiveMobile()));
        }
        List<PointsExchangeRecordVo.ItemsBean> items = exchangeRecord.getItems();
        if (items != null && items.size() > 0) {
            // Only the first item is displayed, even when the record lists several.
            ImageLoadUtils.loadRoundedUrl(items.get(0).getIcon(), goodsIcon, DensityUtils.dp2px(this, 12.0F));
            content.setText(items.get(0).getName());
            point.setText(getString(R.string.common_point_title) + "：" + items.get(0).getPoints());
            applyNumber.setText("× " + items.get(0).getExchangeNum());
            // The refund is quantity times unit points, e.g. 2 × 150 = 300, which matches the
            // total shown.
            exchangePoints = items.get(0).getExchangeNum() * items.get(0).getPoints();
            totalPoint.setText(String.valueOf(exchangePoints));

            // Runs only for records with at least one item, so a record with no items never gets
            // its order id set or made copyable.
            bindVirtualCards();
        }
    }

    /**
     * 复制商品订单号到剪贴板
     *
     * @param view 触发视图
     */
    private void copyGoodsOrderId(View view) {
        ClipboardUtils.copyText(MallExchangeResultActivity.this, exchangeRecord.getGoodsOrderId());
    }

    /**
     * 切换虚拟卡卡号与密码的隐藏/显示状态
     *
     * @param visibleIcon   可见性切换按钮
     * @param cardId        卡号显示 TextView
     * @param finalCardId   卡号原始值
     * @param password      密码显示 TextView
     * @param finalPassword 密码原始值
     * @param view          Icon 触发的点击事件
     */
    private void toggleCardVisibility(AppCompatImageView visibleIcon, AppCompatTextView cardId, String finalCardId, AppCompatTextView password, String finalPassword, View view) {
        // The tag flips on each tap. true means the plain values are showing, so the next tap
        // masks them again and switches to the hidden-eye icon.
        if ((boolean) visibleIcon.getTag()) {
            visibleIcon.setTag(false);
            setMaskedText(cardId, finalCardId);
            setMaskedText(password, finalPassword);
            visibleIcon.setImageResource(R.drawable.icon_common_eye_invisible);
        } else {
            visibleIcon.setTag(true);
            cardId.setText(finalCardId);
            password.setText(finalPassword);
            visibleIcon.setImageResource(R.drawable.icon_common_eye);
        }
    }

    /**
     * 复制卡号到剪贴板
     *
     * @param finalCardId 卡号原始值
     * @param view        被点击的卡号视图
     */
    private void copyCardId(String finalCardId, View view) {
        ClipboardUtils.copyText(MallExchangeResultActivity.this, finalCardId);
    }

    /**
     * 复制密码到剪贴板
     *
     * @param finalPassword 密码原始值
     * @param view          被点击的密码视图
     */
    private void copyCardPassword(String finalPassword, View view) {
        ClipboardUtils.copyText(MallExchangeResultActivity.this, finalPassword);
    }

    /**
     * 点击取消按钮时弹出取消兑换提示对话框
     *
     * @param view 触发事件视图
     */
    private void dismissTipsDialog(View view) {
        // Only opens the confirmation dialog; the cancel request waits for onCancelConfirmed.
        tipsDialog.showSafely();
    }

    /**
     * 用户确认取消兑换后执行关闭兑换逻辑
     *
     * @param result 确认取消的结果
     */
    private void onCancelConfirmed(boolean result) {
        // A false result sends no request; only true reaches cancelExchange.
        if (!result) {
            return;
        }
        cancelExchange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_exchange_result);

        // Binding must come before any use of the annotated fields, starting with receiptEdit
        // below.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.bottom_full_goto_home_btn));
        // The address edit action is always hidden on this screen.
        receiptEdit.setVisibility(View.GONE);

        // A missing flag counts as false, which gives the detail title without the success layout.
        boolean isSubmitting = getIntent().getBooleanExtra("isSubmitting", false);
        // The record extra is required, because every step after this reads it without a null
        // check.
        exchangeRecord = (PointsExchangeRecordVo) getIntent().getSerializableExtra("pointsExchangeRecord");

        if (isSubmitting) {
            setTitleRes(R.string.common_exchange_result, TitleBarEnum.NORMAL);
            successLayout.setVisibility(View.VISIBLE);
        } else {
            setTitleRes(R.string.center_exchange_detail, TitleBarEnum.NORMAL);
            successLayout.setVisibility(View.GONE);
        }

        // Status styling runs before the bind methods. For type 1, the order-id row that status 3
        // would show is hidden again by bindGoodsExchangeInfo.
        refreshStatusView();

        updateCancelButtonVisibility();

        initTipsDialog();

        if (exchangeRecord.getExchangeType() == 1) {
            bindGoodsExchangeInfo();
        } else {
            bindVoucherExchangeInfo();
        }

        bindClickListeners();
    }

    /**
     * 按使用规则控制取消按钮的可见性：
     * 状态为1时可以取消；状态为2且类型为1或3时可以取消；其余情况隐藏。
     */
    public void updateCancelButtonVisibility() {
        // Examples: status 1 of any type shows the button; status 2 with type 1 or 3 shows it;
        // status 2 with type 2, or status 7, hides it.
        if (exchangeRecord.getStatus() == 1) {
            cancelText.setVisibility(View.VISIBLE);
            return;
        }

        if (exchangeRecord.getStatus() == 2) {
            if (exchangeRecord.getExchangeType() == 1 ||
                    exchangeRecord.getExchangeType() == 3) {
                cancelText.setVisibility(View.VISIBLE);
                return;
            }
        }
        cancelText.setVisibility(View.GONE);
    }

    /**
     * 对敏感文本进行脱敏处理，长度大于 3 时中间字符替换为 *
     *
     * @param textView     目标 TextView
     * @param originalText 待脱敏的原始文本
     */
    @SuppressLint("SetTextI18n")
    private void setMaskedText(TextView textView, String originalText) {
        // Null, empty and strings of up to three characters are shown unmasked.
        if (TextUtils.isEmpty(originalText) || originalText.length() <= 3) {
            textView.setText(originalText);
            return;
        }

        int totalLength = originalText.length();
        // Keeps a third at each end and stars the rest. Length 10 gives 3 + 4 stars + 3
        // (1234567890 becomes 123****890); length 4 gives 1 + 2 + 1 (1**4).
        int maskLength = totalLength / 3;
        int starCount = totalLength - maskLength * 2;

        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < starCount; i++) {
            stars.append("*");
        }

        // prefix and suffix recompute totalLength / 3, the same value as maskLength, so they never
        // overlap the starred middle.
        String prefix = originalText.substring(0, totalLength / 3);
        String suffix = originalText.substring(totalLength - totalLength / 3);

        textView.setText(prefix + stars + suffix);
    }
}
