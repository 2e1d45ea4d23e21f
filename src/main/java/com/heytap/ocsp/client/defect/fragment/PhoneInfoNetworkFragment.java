/*
 * Shows network details (speed, signal, network type, location, IP and MAC) from a
 * FeedbackDetailVo in a phone-info tab. Like the hardware tab, it keeps the object in a field set
 * by a private constructor, also stores it in the arguments when possible, and reuses one inflated
 * root view. Unlike that tab, it fills the views only when an object is available. A fragment
 * recreated without arguments therefore shows the layout's defaults.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

public class PhoneInfoNetworkFragment extends Fragment {

    @BindView(R.id.tv_network_speed)
    TextView tvNetworkSpeed;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.tv_network_type)
    TextView tvNetworkType;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    private static final String ARG_FEEDBACK_DETAIL = "feedbackDetailVo";
    private FeedbackDetailVo feedbackDetailVo;
    private View rootView;

    public PhoneInfoNetworkFragment(){
    }

    private PhoneInfoNetworkFragment(FeedbackDetailVo feedbackDetailVo){
        this.feedbackDetailVo = feedbackDetailVo;
    }

    public static PhoneInfoNetworkFragment newInstance(FeedbackDetailVo feedbackDetailVo) {

        PhoneInfoNetworkFragment phoneInfoNetworkFragment = new PhoneInfoNetworkFragment(feedbackDetailVo);
        // Arguments are set only for a Serializable object. Otherwise the data lives only in the
        // field and is lost when the system recreates the fragment.
        if (feedbackDetailVo instanceof Serializable) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_FEEDBACK_DETAIL, (Serializable) feedbackDetailVo);
            phoneInfoNetworkFragment.setArguments(args);
        }
        return phoneInfoNetworkFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached root is detached from its previous parent before reuse, since a view can have
        // only one parent.
        if(rootView != null){
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup != null){
                viewGroup.removeView(rootView);
            }
        }else{
            rootView = inflater.inflate(R.layout.defect_detail_phone_info_network_fragment,container,false);
        }
        ButterKnife.bind(this,rootView);
        if (feedbackDetailVo == null && getArguments() != null) {
            feedbackDetailVo = (FeedbackDetailVo) getArguments().getSerializable(ARG_FEEDBACK_DETAIL);
        }
        // With no object from either source, the text views keep their inflated contents.
        if (feedbackDetailVo != null) {
            initComponent();
        }
        return rootView;
    }

    public void initComponent(){
        tvIp.setText(feedbackDetailVo.getIp());
        // Longitude comes before latitude, so 116.3 and 39.9 show as 经度：116.3，纬度：39.9.
        tvLocation.setText("经度："+feedbackDetailVo.getLocLng() + "，纬度：" + feedbackDetailVo.getLocLat());
        tvMac.setText(feedbackDetailVo.getMac());
        // Speed gets a KB/S suffix and signal a dBm suffix, so an rssi of -70 shows as -70dBm.
        tvNetworkSpeed.setText(feedbackDetailVo.getNetworkSpeed()+"KB/S");
        tvNetworkType.setText(feedbackDetailVo.getNetworkType());
        tvSignal.setText(feedbackDetailVo.getRssi()+"dBm");
    }
}
