/*
 * Connects the permission screen's views to fields of a SystemPermissionSettingsActivity and
 * forwards row clicks to its onClick(View). For each permission the constructor binds the status
 * TextView and the LinearLayout row. It gives each row a debouncing listener that passes the
 * clicked view, whose id onClick switches on. unbind() releases the activity and nulls every field
 * it set, and may be called only once.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemPermissionSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind(); null afterwards marks the binding as already
     * released.
     */
    private SystemPermissionSettingsActivity target;

    /**
     * Binding constructor that takes the target and a view to source the views against.
     *
     * @param target Target activity for view binding.
     * @param source View on which to find the views.
     */
    public SystemPermissionSettingsActivity_ViewBinding(final SystemPermissionSettingsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has the wrong type, so the activity never sees a null view after
        // binding succeeds.
        target.revokeCameraText = Utils.findRequiredViewAsType(source, R.id.revoke_camera_text, "field 'revokeCameraText'", TextView.class);
        // The row is looked up once as a View, cast for the field, and the same instance receives
        // the click listener.
        View revokeCamera = Utils.findRequiredView(source, R.id.revoke_camera, "field 'revokeCamera' and method 'onClick'");
        target.revokeCamera = Utils.castView(revokeCamera, R.id.revoke_camera, "field 'revokeCamera'", LinearLayout.class);
        // The debouncing listener drops repeat taps until its reset runs on the main thread, so a
        // rapid double tap reaches onClick only once.
        revokeCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.revokeStorageText = Utils.findRequiredViewAsType(source, R.id.revoke_storage_text, "field 'revokeStorageText'", TextView.class);
        View revokeStorage = Utils.findRequiredView(source, R.id.revoke_storage, "field 'revokeStorage' and method 'onClick'");
        target.revokeStorage = Utils.castView(revokeStorage, R.id.revoke_storage, "field 'revokeStorage'", LinearLayout.class);
        revokeStorage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.revokeLocationText = Utils.findRequiredViewAsType(source, R.id.revoke_location_text, "field 'revokeLocationText'", TextView.class);
        View revokeLocation = Utils.findRequiredView(source, R.id.revoke_location, "field 'revokeLocation' and method 'onClick'");
        target.revokeLocation = Utils.castView(revokeLocation, R.id.revoke_location, "field 'revokeLocation'", LinearLayout.class);
        revokeLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The audio container is bound only as a field, with no listener; the activity only
        // toggles its visibility, while taps on the inner revoke_record_audio row reach onClick.
        target.revokeRecordAudioLayout = Utils.findRequiredViewAsType(source, R.id.revoke_record_audio_layout, "field 'revokeRecordAudioLayout'", ShapeLinearLayout.class);
        target.revokeRecordAudioText = Utils.findRequiredViewAsType(source, R.id.revoke_record_audio_text, "field 'revokeRecordAudioText'", TextView.class);
        View revokeRecordAudio = Utils.findRequiredView(source, R.id.revoke_record_audio, "field 'revokeRecordAudio' and method 'onClick'");
        target.revokeRecordAudio = Utils.castView(revokeRecordAudio, R.id.revoke_record_audio, "field 'revokeRecordAudio'", LinearLayout.class);
        revokeRecordAudio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.revokeFloatWindowText = Utils.findRequiredViewAsType(source, R.id.revoke_float_window_text, "field 'revokeFloatWindowText'", TextView.class);
        View revokeFloatWindow = Utils.findRequiredView(source, R.id.revoke_float_window, "field 'revokeFloatWindow' and method 'onClick'");
        target.revokeFloatWindow = Utils.castView(revokeFloatWindow, R.id.revoke_float_window, "field 'revokeFloatWindow'", LinearLayout.class);
        revokeFloatWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.revokeReadPhoneText = Utils.findRequiredViewAsType(source, R.id.revoke_read_phone_text, "field 'revokeReadPhoneText'", TextView.class);
        View revokeReadPhone = Utils.findRequiredView(source, R.id.revoke_read_phone, "field 'revokeReadPhone' and method 'onClick'");
        target.revokeReadPhone = Utils.castView(revokeReadPhone, R.id.revoke_read_phone, "field 'revokeReadPhone'", LinearLayout.class);
        revokeReadPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SystemPermissionSettingsActivity target = this.target;
        // A second unbind() finds target already null and throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity available for the nulling below after the binding
        // drops its own reference.
        this.target = null;

        // These thirteen assignments match, one for one, the fields set in the constructor,
        // releasing the activity's references to the views.
        target.revokeCameraText = null;
        target.revokeCamera = null;
        target.revokeStorageText = null;
        target.revokeStorage = null;
        target.revokeLocationText = null;
        target.revokeLocation = null;
        target.revokeRecordAudioLayout = null;
        target.revokeRecordAudioText = null;
        target.revokeRecordAudio = null;
        target.revokeFloatWindowText = null;
        target.revokeFloatWindow = null;
        target.revokeReadPhoneText = null;
        target.revokeReadPhone = null;
    }
}
