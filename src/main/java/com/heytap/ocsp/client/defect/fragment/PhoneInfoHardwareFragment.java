/*
 * Shows a device's hardware details (manufacturer, device name, model, resolution, CPU, RAM and
 * ROM) from a FeedbackDetailVo in a phone-info tab. newInstance passes the object both through a
 * private constructor and as a serialized argument. When the system recreates the fragment through
 * the public no-arg constructor, onCreateView restores the object from the arguments. The inflated
 * root view is kept and reused each time the fragment's view is recreated.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

public class PhoneInfoHardwareFragment extends Fragment {

    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_resolution)
    TextView tvResolution;
    @BindView(R.id.tv_cpu)
    TextView tvCpu;
    @BindView(R.id.tv_ram)
    TextView tvRam;
    @BindView(R.id.tv_rom)
    TextView tvRom;
    private FeedbackDetailVo feedbackDetailVo;
    private View rootView;

    /**
     * Needed by the framework to recreate the fragment; the data then comes only from the
     * arguments.
     */
    public PhoneInfoHardwareFragment(){
    }

    private PhoneInfoHardwareFragment(FeedbackDetailVo feedbackDetailVo){
        this.feedbackDetailVo = feedbackDetailVo;
    }

    public static PhoneInfoHardwareFragment newInstance(FeedbackDetailVo feedbackDetailVo) {

        PhoneInfoHardwareFragment phoneInfoHardwareFragment = new PhoneInfoHardwareFragment(feedbackDetailVo);
        Bundle args = new Bundle();
        args.putSerializable("feedbackDetailVo", feedbackDetailVo);
        phoneInfoHardwareFragment.setArguments(args);
        return phoneInfoHardwareFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached root is detached from its old parent before it is returned, since a view can
        // have only one parent.
        if(rootView != null){
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup != null){
                viewGroup.removeView(rootView);
            }
        }else{
            rootView = inflater.inflate(R.layout.defect_detail_phone_info_hardware_fragment,container,false);
        }
        // Binding again on each call points the annotated fields at the views of the reused root.
        ButterKnife.bind(this,rootView);
        if (feedbackDetailVo == null && getArguments() != null) {
            feedbackDetailVo = (FeedbackDetailVo) getArguments().getSerializable("feedbackDetailVo");
        }
        // initComponent reads every field through feedbackDetailVo, so it must be non-null by this
        // point.
        initComponent();
        return rootView;
    }

    public void initComponent(){
        tvCpu.setText(feedbackDetailVo.getCpu());
        tvManufacturer.setText(feedbackDetailVo.getManufacturer());
        tvModel.setText(feedbackDetailVo.getMobileType());
        // RAM and ROM get a G suffix, so a value of 8 shows as 8G.
        tvRam.setText(feedbackDetailVo.getRam() + "G");
        tvRom.setText(feedbackDetailVo.getRom() + "G");
        tvResolution.setText(feedbackDetailVo.getMobileResolution());
        tvDeviceName.setText(feedbackDetailVo.getDeviceName());
    }
}
