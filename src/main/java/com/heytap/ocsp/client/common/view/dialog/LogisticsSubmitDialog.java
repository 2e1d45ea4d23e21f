/*
 * Shows a centred form for a return shipment: courier number, the last four phone digits, a return
 * way, a return reason and an optional free-text reason. setData fills both spinners from ordered
 * label-to-code maps. On sure, validateInput checks the fields and buildRequest turns them into a
 * ReturnPrototypePhoneReq for the OnSubmitListener, which maps the chosen labels back to their int
 * codes. The reason box is shown only while return reason code 4 is selected. bindListeners
 * creates the adapters that setData writes to, so it must run before setData.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.req.ReturnPrototypePhoneReq;
import com.heytap.ocsp.client.user.trail.machine.StringSpinnerAdapter;

import app.util.DensityUtils;
import app.util.DisplayUtils;
import app.util.OcspLog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LogisticsSubmitDialog extends BaseDialog {


    /**
     * Receives the request built from the form only after validation passes.
     */
    public interface OnSubmitListener {
        void onSubmit(ReturnPrototypePhoneReq request);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.mailId)
        AppCompatEditText mailId;
        @BindView(R.id.phone)
        AppCompatEditText phone;
        @BindView(R.id.returnWay)
        Spinner returnWay;
        @BindView(R.id.returnReason)
        Spinner returnReason;
        @BindView(R.id.reason)
        AppCompatEditText reason;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;
    OnSubmitListener listener;

    public LogisticsSubmitDialog(Context context) {
        super(context);
    }

    /**
     * Maps each spinner label to the code sent in the request; insertion order sets the order
     * shown in the spinner.
     */
    LinkedHashMap<String, Integer> returnWayMap;
    StringSpinnerAdapter returnWayAdapter;
    /**
     * These lists keep their identity for the dialog's life: setData refills them in place, so the
     * adapter and the selection listener read the same instance.
     */
    List<String> returnWayItems = new ArrayList<>();

    LinkedHashMap<String, Integer> returnReasonMap;
    List<String> returnReasonItems = new ArrayList<>();
    StringSpinnerAdapter returnReasonAdapter;

    /**
     * Text fields with null text become empty strings. The two codes are looked up with the
     * spinner's selected label as the map key.
     */
    private ReturnPrototypePhoneReq buildRequest() {
        ReturnPrototypePhoneReq req = new ReturnPrototypePhoneReq();
        req.setMailNo(viewHolder.mailId.getText() != null ? viewHolder.mailId.getText().toString() : "");
        req.setPhoneEnd(viewHolder.phone.getText() != null ? viewHolder.phone.getText().toString() : "");
        req.setOtherReason(viewHolder.reason.getText() != null ? viewHolder.reason.getText().toString() : "");
        req.setReturnWay(returnWayMap.get(viewHolder.returnWay.getSelectedItem()));
        req.setReturnReason(returnReasonMap.get(viewHolder.returnReason.getSelectedItem()));
        return req;
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a toast for the text
     * fields. Only true lets onSureClick build and send the request.
     */
    private boolean validateInput() {
        if (viewHolder.mailId.getText() == null || viewHolder.mailId.getText().toString().trim().length() == 0) {
            ToastUtil.showShortToast(context.getString(R.string.mine_enter_courier_number));
            return false;
        }

        // The length must be exactly 4 characters; the content is not checked for digits. For
        // example, "12345" and "123" both fail.
        if (viewHolder.phone.getText() == null || viewHolder.phone.getText().toString().length() != 4) {
            ToastUtil.showShortToast(context.getString(R.string.mine_enter_phone_last_number));
            return false;
        }

        // An empty selected label fails validation with no toast shown.
        if (TextUtils.isEmpty((String) viewHolder.returnWay.getSelectedItem())) {
            return false;
        }

        if (TextUtils.isEmpty((String) viewHolder.returnReason.getSelectedItem())) {
            return false;
        }

        // Return reason 4 requires a free-text reason
        if (4 == returnReasonMap.get(viewHolder.returnReason.getSelectedItem())) {
            // Only non-null text that is blank after trimming is rejected. For example, "  " trims
            // to "" and shows the toast.
            if (viewHolder.reason.getText() != null && TextUtils.isEmpty(viewHolder.reason.getText().toString().trim())) {
                ToastUtil.showShortToast(context.getString(R.string.mine_supplement_reason));
                return false;
            }
        }

        return true;
    }

    /**
     * Invalid input leaves the dialog open; valid input is sent and then the dialog closes.
     */
    private void onSureClick(View view) {
        if (!validateInput()) {
            return;
        }

        // With no listener set, the form is validated but not sent, and the dialog stays open.
        if (listener != null) {
            listener.onSubmit(buildRequest());
            dismissSafely();
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    /**
     * Builds both spinner adapters, styles the drop-downs and wires the reason visibility and the
     * buttons. setData needs the adapters made here.
     */
    @Override
    public void bindListeners() {
        returnWayAdapter = new StringSpinnerAdapter(context);
        returnReasonAdapter = new StringSpinnerAdapter(context);
        viewHolder.returnWay.setAdapter(returnWayAdapter);
        // The drop-downs open 150 pixels below their anchor and are 72dp narrower than the screen.
        viewHolder.returnWay.setDropDownVerticalOffset(150);
        viewHolder.returnWay.setDropDownWidth(DisplayUtils.getScreenSize(context).x - DensityUtils.dpToPx(context, 72.0F));
        viewHolder.returnWay.setPopupBackgroundResource(R.drawable.drawable_0aee);
        viewHolder.returnReason.setAdapter(returnReasonAdapter);
        viewHolder.returnReason.setDropDownVerticalOffset(150);
        viewHolder.returnReason.setDropDownWidth(DisplayUtils.getScreenSize(context).x - DensityUtils.dpToPx(context, 72.0F));
        viewHolder.returnReason.setPopupBackgroundResource(R.drawable.drawable_0aee);
        // The selected position indexes returnReasonItems, which is the same list given to the adapter, so
        // both stay in step.
        viewHolder.returnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Show the free-text reason only for return reason 4
                if (returnReasonMap.get(returnReasonItems.get(position)) == 4) {
                    viewHolder.reason.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.reason.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        viewHolder.sure.setOnClickListener(this::onSureClick);
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_24;
    }

    @Override
    public void createHolder(View layout) {
        viewHolder = new ViewHolder(layout);
    }

    /**
     * Both maps are kept for code lookups and their keys become the spinner items, in the maps'
     * insertion order. The maps must not be null, and bindListeners must already have created the
     * adapters.
     */
    public void setData(LinkedHashMap<String, Integer> returnWayMap, LinkedHashMap<String, Integer> returnReasonMap) {
        this.returnWayMap = returnWayMap;
        this.returnReasonMap = returnReasonMap;
        returnWayItems.clear();
        returnReasonItems.clear();
        returnWayItems.addAll(this.returnWayMap.keySet());
        returnReasonItems.addAll(this.returnReasonMap.keySet());
        returnWayAdapter.setItems(returnWayItems);
        returnReasonAdapter.setItems(returnReasonItems);
        // Logs both item lists together, for debugging only.
        OcspLog.logDebug("returnWayReasonResp " + returnWayItems + returnReasonItems);
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }


}
