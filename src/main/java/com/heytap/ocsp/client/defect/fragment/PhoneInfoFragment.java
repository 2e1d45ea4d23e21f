/*
 * Shows one device's details, passed in as a serializable PhoneInfo, as read-only text fields.
 * newInstance puts the object into the arguments and onCreate reads it back. onCreateView looks up
 * the views in initView and then writes the values into them, showing an empty value as a dash.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.PhoneInfo;

/**
 * 手机信息
 */

public class PhoneInfoFragment extends Fragment {

    TextView manufacturerView;
    TextView deviceNameView;
    TextView mobileTypeView;
    TextView resolutionView;
    TextView cpuView;
    TextView romView;
    TextView ramView;

    /**
     * Stays null when the fragment has no arguments. bindPhoneInfo dereferences it, so the
     * fragment has to be created through newInstance with non-null data.
     */
    private PhoneInfo phoneInfo;

    public static PhoneInfoFragment newInstance(PhoneInfo data) {
        PhoneInfoFragment phoneInfoFragment = new PhoneInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("phoneInfo", data);
        phoneInfoFragment.setArguments(bundle);
        return phoneInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneInfo = (PhoneInfo) getArguments().getSerializable("phoneInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_info, container, false);
        initView(view);
        // Must run after initView, because bindPhoneInfo writes into the view fields that initView
        // assigns.
        bindPhoneInfo();
        return view;
    }

    private void initView(View view) {
        manufacturerView = view.findViewById(R.id.tv_manufacturer);
        deviceNameView = view.findViewById(R.id.tv_deviceName);
        mobileTypeView = view.findViewById(R.id.tv_mobileType);
        resolutionView = view.findViewById(R.id.tv_resolution);
        cpuView = view.findViewById(R.id.tv_cpu);
        ramView = view.findViewById(R.id.tv_ram);
        romView = view.findViewById(R.id.tv_rom);
    }

    /**
     * Treats both null and "" as missing; for example, null is shown as "--".
     */
    public String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    @SuppressLint("SetTextI18n")
    public void bindPhoneInfo() {
        cpuView.setText(valueOrDash(phoneInfo.getCpu()));
        manufacturerView.setText(valueOrDash(phoneInfo.getManufacturer()));
        mobileTypeView.setText(valueOrDash(phoneInfo.getMobileType()));
        // RAM and ROM have "G" appended before the check, so a value of 8 shows as "8G".
        ramView.setText(valueOrDash(phoneInfo.getRam() + "G"));
        romView.setText(valueOrDash(phoneInfo.getRom() + "G"));
        resolutionView.setText(valueOrDash(phoneInfo.getMobileResolution()));
        deviceNameView.setText(valueOrDash(phoneInfo.getDeviceName()));
    }
}
