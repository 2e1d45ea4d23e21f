package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import f0.b_2;
import f0.c_2;

/**
 * Assigns the package-private fields of SystemPermissionSettingsActivity directly, so those fields
 * must stay non-private and this class must stay in the same package.
 */
public class SystemPermissionSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Binding constructor that takes the target and a view to source the views against.
     *
     * @param target Target activity for view binding.
     * @param source View on which to find the views.
     */
    public SystemPermissionSettingsActivity_ViewBinding(final SystemPermissionSettingsActivity target, View source) {
        // The status TextViews are bound as fields only. Taps are taken by the row layouts bound
        // with listeners.
        target.revokeCameraText = c_2.c(source, R.id.revoke_camera_text, "field 'revokeCameraText'", TextView.class);
        // The same View is stored in the field and given the listener. The id also has to be a
        // case in the activity's onClick switch, or the tap reaches onClick and does nothing.
        View revokeCamera = c_2.b(source, R.id.revoke_camera, "field 'revokeCamera' and method 'onClick'");
        target.revokeCamera = c_2.a(revokeCamera, R.id.revoke_camera, "field 'revokeCamera'", LinearLayout.class);
        // Every listener forwards to the same target.onClick, whichever row was tapped.
        revokeCamera.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        target.revokeStorageText = c_2.c(source, R.id.revoke_storage_text, "field 'revokeStorageText'", TextView.class);
        View revokeStorage = c_2.b(source, R.id.revoke_storage, "field 'revokeStorage' and method 'onClick'");
        target.revokeStorage = c_2.a(revokeStorage, R.id.revoke_storage, "field 'revokeStorage'", LinearLayout.class);
        revokeStorage.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        target.revokeLocationText = c_2.c(source, R.id.revoke_location_text, "field 'revokeLocationText'", TextView.class);
        View revokeLocation = c_2.b(source, R.id.revoke_location, "field 'revokeLocation' and method 'onClick'");
        target.revokeLocation = c_2.a(revokeLocation, R.id.revoke_location, "field 'revokeLocation'", LinearLayout.class);
        revokeLocation.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        // This layout only has its visibility changed, but it has to be bound because
        // refreshPermissionStates hides it when IS_OVERSEA.
        target.revokeRecordAudioLayout = c_2.c(source, R.id.revoke_record_audio_layout, "field 'revokeRecordAudioLayout'", ShapeLinearLayout.class);
        target.revokeRecordAudioText = c_2.c(source, R.id.revoke_record_audio_text, "field 'revokeRecordAudioText'", TextView.class);
        View revokeRecordAudio = c_2.b(source, R.id.revoke_record_audio, "field 'revokeRecordAudio' and method 'onClick'");
        target.revokeRecordAudio = c_2.a(revokeRecordAudio, R.id.revoke_record_audio, "field 'revokeRecordAudio'", LinearLayout.class);
        revokeRecordAudio.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        target.revokeFloatWindowText = c_2.c(source, R.id.revoke_float_window_text, "field 'revokeFloatWindowText'", TextView.class);
        View revokeFloatWindow = c_2.b(source, R.id.revoke_float_window, "field 'revokeFloatWindow' and method 'onClick'");
        target.revokeFloatWindow = c_2.a(revokeFloatWindow, R.id.revoke_float_window, "field 'revokeFloatWindow'", LinearLayout.class);
        revokeFloatWindow.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        target.revokeReadPhoneText = c_2.c(source, R.id.revoke_read_phone_text, "field 'revokeReadPhoneText'", TextView.class);
        View revokeReadPhone = c_2.b(source, R.id.revoke_read_phone, "field 'revokeReadPhone' and method 'onClick'");
        target.revokeReadPhone = c_2.a(revokeReadPhone, R.id.revoke_read_phone, "field 'revokeReadPhone'", LinearLayout.class);
        revokeReadPhone.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
    }
}
