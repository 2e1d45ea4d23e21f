/*
 * Shows a device's app and system details in five text rows. newInstance puts a PhoneInfo into the
 * arguments Bundle, onCreate reads it back into the phoneInfo field, and onCreateView inflates the
 * layout, looks up the rows with initView and then fills them with bindData. bindData needs both
 * the views and phoneInfo, so it can only run after onCreate and initView have done their work.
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

public class AppInfoFragment extends Fragment {

    /**
     * 设备信息汇总
     */
    private PhoneInfo phoneInfo;
    /**
     * These row views stay null until initView runs on an inflated layout.
     */
    TextView appPackageText;
    TextView packageTimeText;
    TextView androidVersionText;
    TextView osVersionText;
    TextView rootText;

    public static AppInfoFragment newInstance(PhoneInfo phoneInfo) {

        AppInfoFragment fragment = new AppInfoFragment();
        Bundle args = new Bundle();
        // The key "phoneInfo" must match the one read in onCreate. The fragment keeps its
        // arguments, so the object is there again when the fragment is recreated.
        args.putSerializable("phoneInfo", phoneInfo);
        fragment.setArguments(args);
        return fragment;
    }


    private void initView(View view) {
        appPackageText = view.findViewById(R.id.app_package_text);
        packageTimeText = view.findViewById(R.id.package_time_text);
        androidVersionText = view.findViewById(R.id.android_version_text);
        osVersionText = view.findViewById(R.id.os_version_text);
        rootText = view.findViewById(R.id.root_text);
    }

    /**
     * Returns "--" for null or empty text, so a missing value shows a dash instead of a blank row.
     * For example, "" gives "--" and "11" stays "11".
     */
    public String textOrDash(String text) {
        if (TextUtils.isEmpty(text)) return "--";
        return text;
    }

    public void bindData() {
        appPackageText.setText(textOrDash(phoneInfo.getAppPackage()));
        packageTimeText.setText(textOrDash(phoneInfo.getAppPackageTime()));
        androidVersionText.setText(textOrDash(phoneInfo.getAndroidVer()));
        osVersionText.setText(textOrDash(phoneInfo.getMobileOsVer()));
        // Only a root value of 0 reads as no; any other number, such as 1 or -1, reads as yes.
        rootText.setText(phoneInfo.getRoot() == 0 ? getString(R.string.no) : getString(R.string.yes));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // phoneInfo is set only when arguments exist. bindData dereferences it, so the fragment
        // has to be built through newInstance.
        if (getArguments() != null) {
            phoneInfo = (PhoneInfo) getArguments().getSerializable("phoneInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.main_other_app_info, container, false);
        initView(view);
        bindData();
        return view;
    }
}
