/*
 * Shows a device's network details from a PhoneInfo: IP, network type, speed, location and signal
 * strength. newInstance stores the PhoneInfo in the arguments, onCreate restores it, and
 * onCreateView inflates the layout, finds the five rows in initView and fills them in bindData.
 * Only the IP and network type rows fall back to a dash; the other three join raw values with
 * labels or units.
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

public class NetworkInfoFragment extends Fragment {

    /**
     * 设备信息汇总
     */
    private PhoneInfo phoneInfo;
    TextView ipText;
    TextView networkTypeText;
    TextView speedText;
    TextView locationText;
    TextView rssiText;

    public static NetworkInfoFragment newInstance(PhoneInfo phoneInfo) {

        NetworkInfoFragment fragment = new NetworkInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("phoneInfo", phoneInfo);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView(View view) {
        ipText = view.findViewById(R.id.ip_text);
        networkTypeText = view.findViewById(R.id.network_type_text);
        speedText = view.findViewById(R.id.speed_text);
        locationText = view.findViewById(R.id.location_text);
        rssiText = view.findViewById(R.id.rssi_text);
    }

    public String textOrDash(String text) {
        if (TextUtils.isEmpty(text)) return "--";
        return text;
    }

    /**
     * The lint warning about building display text by concatenation is suppressed because the
     * location, speed and RSSI rows are put together from values, labels and units.
     */
    @SuppressLint("SetTextI18n")
    public void bindData() {
        ipText.setText(textOrDash(phoneInfo.getIp()));
        // Longitude comes first after the location label, then a full-width comma, the latitude
        // label and the latitude. For example, lng 113.2 and lat 23.1 give the location label,
        // "113.2，", the latitude label and "23.1". These values are not passed through textOrDash.
        locationText.setText(getString(R.string.location) + phoneInfo.getLocLng() + "，" + getString(R.string.latitude) + phoneInfo.getLocLat());
        // The speed value is shown as-is with KB/S appended, so 120 gives "120KB/S".
        speedText.setText(phoneInfo.getNetworkSpeed() + "KB/S");
        networkTypeText.setText(textOrDash(phoneInfo.getNetworkType()));
        // Signal strength gets a dBm suffix, so -65 gives "-65dBm".
        rssiText.setText(phoneInfo.getRssi() + "dBm");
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.main_other_network_info, container, false);
        initView(view);
        bindData();
        return view;
    }
}
