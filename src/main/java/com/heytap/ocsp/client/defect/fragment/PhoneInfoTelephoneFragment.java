/*
 * Shows the telephony part of a defect's phone details in four text views. The data arrives
 * through newInstance, or from the arguments when the framework re-creates the fragment.
 * onCreateView inflates or reuses the root view, binds the fields and then fills them through
 * initComponent.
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

public class PhoneInfoTelephoneFragment extends Fragment {
    private FeedbackDetailVo feedbackDetailVo;
    private View rootView;

    @BindView(R.id.tv_imei)
    TextView tvImei;
    @BindView(R.id.tv_carrier)
    TextView tvCarrier;
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    @BindView(R.id.tv_oaid)
    TextView tvOaid;

    public PhoneInfoTelephoneFragment() {
    }

    private PhoneInfoTelephoneFragment(FeedbackDetailVo feedbackDetailVo) {
        this.feedbackDetailVo = feedbackDetailVo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused across view re-creation. It is removed from any old
        // parent first, because a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.defect_detail_phone_info_telephone_fragment, container, false);
        }

        ButterKnife.bind(this, rootView);
        // Only the public constructor runs on re-creation, which leaves this field null, so the
        // code reads the saved copy under the same key that newInstance uses.
        if (feedbackDetailVo == null && getArguments() != null) {
            feedbackDetailVo = (FeedbackDetailVo) getArguments().getSerializable("feedbackDetailVo");
        }
        initComponent();
        return rootView;
    }

    /**
     * Field names and getters do not match one to one: the OAID view shows getOpenid and the phone
     * type view shows getPacs. A non-null detail object is required.
     */
    public void initComponent() {
        tvCarrier.setText(feedbackDetailVo.getOperators());
        tvImei.setText(feedbackDetailVo.getImei());
        tvOaid.setText(feedbackDetailVo.getOpenid());
        tvPhoneType.setText(feedbackDetailVo.getPacs());
    }

    /**
     * Also keeps the data in the arguments, from which a re-created fragment reads it.
     */
    public static PhoneInfoTelephoneFragment newInstance(FeedbackDetailVo feedbackDetailVo) {
        PhoneInfoTelephoneFragment fragment = new PhoneInfoTelephoneFragment(feedbackDetailVo);
        Bundle args = new Bundle();
        args.putSerializable("feedbackDetailVo", feedbackDetailVo);
        fragment.setArguments(args);
        return fragment;
    }
}
