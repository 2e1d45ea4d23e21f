/*
 * Shows a device's carrier details from a PhoneInfo in three text rows: operators, pacs and
 * openid. newInstance stores the PhoneInfo in the arguments, onCreate restores it, and
 * onCreateView inflates the layout, finds the rows in initView and fills them in bindData, in that
 * order. The rows stay null until initView has run.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.PhoneInfo;

public class CarrierInfoFragment extends Fragment {

    /**
     * 设备信息汇总
     */
    private PhoneInfo phoneInfo;
    TextView operatorsText;
    TextView pacsText;
    TextView openidText;

    public static CarrierInfoFragment newInstance(PhoneInfo phoneInfo) {

        CarrierInfoFragment fragment = new CarrierInfoFragment();
        Bundle args = new Bundle();
        // Stored under the same key that onCreate reads, so both strings must stay identical.
        args.putSerializable("phoneInfo", phoneInfo);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView(View view) {
        operatorsText = view.findViewById(R.id.operators_text);
        pacsText = view.findViewById(R.id.pacs_text);
        openidText = view.findViewById(R.id.openid_text);
    }

    /**
     * Null or empty text becomes "--", so a missing value shows a dash rather than an empty row.
     */
    public String textOrDash(String text) {
        if (TextUtils.isEmpty(text)) return "--";
        return text;
    }

    public void bindData() {
        // Every value goes through textOrDash, so an empty operator, openid or pacs field shows
        // "--".
        operatorsText.setText(textOrDash(phoneInfo.getOperators()));
        openidText.setText(textOrDash(phoneInfo.getOpenid()));
        pacsText.setText(textOrDash(phoneInfo.getPacs()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // phoneInfo stays null without arguments, and bindData reads it, so this fragment relies
        // on being created through newInstance.
        if (getArguments() != null) {
            phoneInfo = (PhoneInfo) getArguments().getSerializable("phoneInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.main_other_carrier_info, container, false);
        initView(view);
        bindData();
        return view;
    }
}
