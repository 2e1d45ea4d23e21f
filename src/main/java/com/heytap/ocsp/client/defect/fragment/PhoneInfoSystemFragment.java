/*
 * Shows the system part of a defect's phone details: app package, package time, Android version,
 * OS version and a root flag. newInstance gives the detail object to the fragment both directly
 * and in its arguments. onCreateView inflates or reuses one root view, binds the annotated fields
 * to it, falls back to the arguments for the data, and then has initComponent write the values
 * into the views.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

public class PhoneInfoSystemFragment extends Fragment {
    private FeedbackDetailVo feedbackDetailVo;
    private View rootView;

    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_time)
    TextView tvPackageTime;
    @BindView(R.id.tv_android_version)
    TextView tvAndroidVersion;
    @BindView(R.id.tv_os_version)
    TextView tvOsVersion;
    @BindView(R.id.tv_root_privilege)
    TextView tvRootPrivilege;

    public PhoneInfoSystemFragment() {
    }

    private PhoneInfoSystemFragment(FeedbackDetailVo feedbackDetailVo) {
        this.feedbackDetailVo = feedbackDetailVo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept when the fragment's view is re-created. A reused view is first
        // detached from its old parent, because a view that still has a parent cannot be added to
        // the new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.defect_detail_phone_info_system_fragment, container, false);
        }

        ButterKnife.bind(this, rootView);
        // A fragment rebuilt by the framework through the public constructor has no data in this
        // field, so it reads the copy stored under this key.
        if (feedbackDetailVo == null && getArguments() != null) {
            feedbackDetailVo = (FeedbackDetailVo) getArguments().getSerializable("feedbackDetailVo");
        }
        initComponent();
        return rootView;
    }

    /**
     * Needs the bound views and a non-null detail object, which onCreateView sets up before
     * calling it.
     */
    public void initComponent() {
        tvPackageName.setText(feedbackDetailVo.getAppPackage());
        tvPackageTime.setText(feedbackDetailVo.getAppPackageTime());
        tvAndroidVersion.setText(feedbackDetailVo.getAndroidVer());
        tvOsVersion.setText(feedbackDetailVo.getMobileOsVer());
        // A root value of 0 shows the first label; any other value, such as 1, shows the second.
        tvRootPrivilege.setText(feedbackDetailVo.getRoot() == 0 ? "否" : "是");
    }

    /**
     * Also keeps the data in the arguments, from which a re-created fragment reads it.
     */
    public static PhoneInfoSystemFragment newInstance(FeedbackDetailVo feedbackDetailVo) {
        PhoneInfoSystemFragment fragment = new PhoneInfoSystemFragment(feedbackDetailVo);
        Bundle args = new Bundle();
        args.putSerializable("feedbackDetailVo", feedbackDetailVo);
        fragment.setArguments(args);
        return fragment;
    }
}
