/*
 * Lets the user add or edit a recipient address (name, 11-digit phone, region and detailed
 * address, plus a default flag), then save it or delete it through ApiClient. onCreate reads the
 * "isAdd" flag and the serialized AddressResp from the intent, fills the form only when editing,
 * attaches listeners that write each edit back into the shared address object, and loads three
 * levels of region data for the picker. The region comes either from the AddressDialog picker or
 * from the device location; location first goes through a permission request that pendingAction
 * tracks. Saving checks the form, encrypts the address and finishes on success; deleting returns
 * the id to the caller with result code 200.
 */
package com.heytap.ocsp.client.user.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;
import app.network.callback.ResponseCallback;
import data.AreaDataLoader;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.AddressCryptoUtil;
import app.util.SpUtil;
import app.util.ToastUtil;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.area.Administration;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.AddressDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.olc.LocationHelper;
import com.heytap.ocsp.client.olc.OlcLogger;

import app.util.PermissionUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.name_edit)
    AppCompatEditText nameEdit;
    @BindView(R.id.phone_edit)
    AppCompatEditText phoneEdit;
    @BindView(R.id.manual_location_accurate_edit)
    AppCompatEditText manualLocationAccurateEdit;
    @BindView(R.id.manual_location_rough)
    AppCompatTextView manualLocationRough;
    @BindView(R.id.auto_location)
    AppCompatTextView autoLocation;
    @BindView(R.id.auto_location_tips)
    ShapeLinearLayout autoLocationTips;
    @BindView(R.id.auto_location_accurate)
    AppCompatTextView autoLocationAccurate;
    @BindView(R.id.auto_location_rough)
    AppCompatTextView autoLocationRough;
    @BindView(R.id.auto_location_used)
    ShapeTextView autoLocationUsed;

    @BindView(R.id.addr_switch)
    NearSwitch nearSwitch;
    @BindView(R.id.spare_edit1)
    AppCompatEditText spareEdit1;
    @BindView(R.id.spare_edit2)
    AppCompatEditText spareEdit2;

    /**
     * True when the screen was opened to create an address; when false, onCreate sets the delete
     * title action and fills the form.
     */
    boolean isAdd;
    /**
     * The model that every text watcher, the switch and the region handlers write into; onCreate
     * makes sure it is non-null before any listener is attached.
     */
    AddressResp address;

    /**
     * Both coarse and fine location must be granted before requestLocation runs directly from
     * onClick.
     */
    String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * These three lists hold the region levels 1, 2 and 3 loaded in onCreate; they reach the
     * AddressDialog only when it is first created.
     */
    List<Administration> provinces;
    List<Administration> cities;
    List<Administration> districts;
    /**
     * Set to 114 just before the permission prompt; onPermissionResult checks the grants and
     * starts locating only while it holds 114.
     */
    int pendingAction;
    /**
     * These three dialogs are created on first use and then reused for the rest of the activity's
     * life.
     */
    PermissionSettingDialog permissionDialog;
    AddressDialog addressDialog;
    CommonTipsDialog2 tipsDialog;

    private void saveAddress() {

        if (!isInputValid()) {
            // On invalid input, a phone whose length is not 11 gets the phone message and every
            // other gap gets the generic one. Example: phone "123" with the other fields filled
            // shows the phone message; an empty phone has length 0, so it also shows the phone
            // message even if the name is empty too.
            if (phoneEdit.getText() != null && phoneEdit.getText().length() != 11) {
                ToastUtil.showShortToastRes(R.string.message_info_phone_not_match);
            } else {
                ToastUtil.showShortToastRes(R.string.message_info_please_complete);
            }
            return;
        }

        // The flag is read from the switch again right before sending, so the saved value matches
        // what the switch shows.
        address.setDefault(nearSwitch.isChecked());

        // The object returned by encryptAddressCopy is sent, not address, which the form keeps
        // editing.
        AddressResp encryptedAddress = AddressCryptoUtil.encryptAddressCopy(address);

        ApiClient.getService().saveAddress(encryptedAddress).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onServerError(int code, String errorMessage) {
                ToastUtil.showShortToast(errorMessage);
            }

            @Override
            public boolean shouldShowError() {
                return true;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> serverResponse, Object data) {
                // The screen closes only on success; a server error shows its message and leaves
                // the form open for another try.
                finish();
            }
        });
    }

    private boolean isInputValid() {
        // Only the phone's length is checked, and the region is required through the non-empty
        // rough text rather than through the model's province, city or district.
        return !TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(phoneEdit.getText())
                && phoneEdit.getText().length() == 11
                && !TextUtils.isEmpty(manualLocationRough.getText())
                && !TextUtils.isEmpty(manualLocationAccurateEdit.getText());
    }


    @OnClick({R.id.manual_location_rough, R.id.auto_location, R.id.auto_location_used, R.id.save})
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // The activity receives these clicks through its ViewBinding, which maps the four ids to
        // this method.
        switch (v.getId()) {
            case R.id.manual_location_rough:  //选择区域
                showRegionPicker();
                break;

            case R.id.auto_location:  //定位
                // With both permissions already granted, locating starts at once; otherwise a note
                // dialog explains the request while the system prompt runs, and onPermissionResult
                // picks up the answer.
                if (PermissionUtils.hasAllPermissions(this, locationPermissions)) {
                    requestLocation();
                } else {
                    showNoteDialog(getString(R.string.layer_permission), getString(R.string.dialog_permission_personalize_content), null);
                    // This must be set before launch, because onPermissionResult uses it to decide
                    // whether to check grants and start locating.
                    pendingAction = 114;
                    permissionLauncher.launch(locationPermissions);
                }
                break;
            case R.id.auto_location_used:   //定位：使用
                // Uses the tags that showLocation stored, not the shown text, which also holds the
                // wording of the format string.
                manualLocationAccurateEdit.setText((String) autoLocationAccurate.getTag());
                manualLocationRough.setText((String) autoLocationRough.getTag());
                // The Address tag comes from showLocation; the district takes the thoroughfare,
                // the same part that buildAddressText appends last in the rough text.
                Address located = (Address) autoLocationTips.getTag();
                address.setProvince(located.getAdminArea());
                address.setCity(located.getLocality());
                address.setDistrict(located.getThoroughfare());
                // Hiding the tip finishes the use step; a later location result shows it again.
                autoLocationTips.setVisibility(View.GONE);
                break;
            case R.id.save:   //保存
                saveAddress();
                break;
            default:
        }
    }

    @SuppressLint("SetTextI18n")
    private void showRegionPicker() {
        // The dialog, its listener and its data are set up only on the first tap; later taps reuse
        // the same dialog.
        if (null == addressDialog) {
            addressDialog = new AddressDialog(AddressEditActivity.this, R.style.BottomSheetDialog);
            addressDialog.setOnAddressSelectedListener((province, city, district) -> onRegionSelected(province, city, district));
            addressDialog.setData(provinces, cities, districts);
        }
        addressDialog.showSafely();
    }

    private void requestLocation() {
        // Each call asks LocationHelper for a new fix, and the result comes back through
        // onLocationResult.
        LocationHelper.requestLocation(this, (address, latitude, longitude) -> onLocationResult(address, latitude, longitude));
    }


    private void bindListeners() {
        // The title's right text is labelled for deletion only in edit mode, but this listener is
        // attached in both modes.
        titleHolder.mainRightTitle.setOnClickListener(view -> showDeleteDialog(view));

        // Keeps the model's default flag in step with the switch as the user toggles it.
        nearSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onDefaultChanged(compoundButton, isChecked);
        });

        nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Newlines are removed by setting the text again, which runs this watcher once
                // more on the cleaned text; that pass takes the else branch and stores the name.
                // The cursor is clamped to the new length: "ab\ncd" with the cursor at 3 becomes
                // "abcd" with the cursor at 3.
                if (s.toString().contains("\n")) {
                    int selectionStart = nameEdit.getSelectionStart();
                    nameEdit.setText(s.toString().replace("\n", ""));
                    if (null != nameEdit.getText()) {
                        nameEdit.setSelection(Math.min(selectionStart, nameEdit.getText().length()));
                    }
                } else {
                    address.setRecipientName(s.toString());
                }
            }
        });
        phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The phone is stored exactly as typed; isInputValid checks its length later.
                address.setPhoneNumber(s.toString());

            }
        });


        manualLocationAccurateEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same newline removal and cursor clamping as the name field, then the cleaned
                // text is stored as the detailed address on the second pass.
                if (s.toString().contains("\n")) {
                    int selectionStart = manualLocationAccurateEdit.getSelectionStart();
                    manualLocationAccurateEdit.setText(s.toString().replace("\n", ""));
                    if (null != manualLocationAccurateEdit.getText()) {
                        manualLocationAccurateEdit.setSelection(Math.min(selectionStart, manualLocationAccurateEdit.getText().length()));
                    }
                } else {
                    address.setDetailedAddress(s.toString());
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void initData() {
        // Runs only in edit mode and before bindListeners, so filling the fields here does not
        // fire the watchers or the switch listener.
        nameEdit.setText(address.getRecipientName());
        phoneEdit.setText(address.getPhoneNumber());
        // Province, city and district are joined with no separator; the city may be empty when the
        // picker cleared it.
        manualLocationRough.setText(address.getProvince() + address.getCity() + address.getDistrict());
        manualLocationAccurateEdit.setText(address.getDetailedAddress());
        nearSwitch.setChecked(address.isDefault());
    }


    /**
     * Registered in onCreate and launched later from onClick; its result goes to
     * onPermissionResult.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> onPermissionResult(permissions));
    }


    @SuppressLint("SetTextI18n")
    private void showLocation(Address addr) {
        // The precise part prefers the feature name, then the thoroughfare. With neither, the text
        // shows "-" and the tag is empty, so tapping use then clears the detailed address.
        if (!TextUtils.isEmpty(addr.getFeatureName())) {
            autoLocationAccurate.setText(String.format(getString(R.string.auto_location_accurate), addr.getFeatureName()));
            autoLocationAccurate.setTag(addr.getFeatureName());
        } else if (!TextUtils.isEmpty(addr.getThoroughfare())) {
            autoLocationAccurate.setText(String.format(getString(R.string.auto_location_accurate), addr.getThoroughfare()));
            autoLocationAccurate.setTag(addr.getThoroughfare());
        } else {
            autoLocationAccurate.setText(String.format(getString(R.string.auto_location_accurate), "-"));
            autoLocationAccurate.setTag("");
        }

        // The same built string is shown and also tagged, so tapping use copies exactly what is
        // displayed.
        autoLocationRough.setText(buildAddressText(addr));
        autoLocationRough.setTag(buildAddressText(addr));
        // The whole Address is kept on the tip for the use button, which reads its admin area,
        // locality and thoroughfare.
        autoLocationTips.setTag(addr);
        autoLocationTips.setVisibility(View.VISIBLE);
    }


    private void onLocationResult(Address addr, double latitude, double longitude) {
        // A null result is ignored, and any tip already showing stays as it was.
        if (addr == null) return;

        {
            // The model's region changes only when "use" is tapped. The district is taken from
            // the thoroughfare.
            OlcLogger.logOlc("LocationManager  address:" + address);
            // showLocation changes views, so it is posted to the main thread.
            runOnUiThread(() -> showLocation(addr));
        }


    }

    private String buildAddressText(Address address) {
        // Joins admin area, locality and thoroughfare with no separators and skips empty parts.
        // For example, admin area "A", no locality and thoroughfare "C" give "AC"; an Address with
        // none of the three gives "".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(address.getAdminArea())) {
            sb.append(address.getAdminArea());
        }
        if (!TextUtils.isEmpty(address.getLocality())) {
            sb.append(address.getLocality());
        }
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            sb.append(address.getThoroughfare());
        }
        return sb.toString();
    }

    private void onPermissionResult(Map<String, Boolean> permissions) {
        // A null map stops here without closing the note dialog.
        if (permissions == null) {
            return;
        }

        // Every requested permission is written to SpUtil as false. The first one not granted
        // shows the settings dialog and returns; that skips dismissNoteDialog and
        // requestLocation. The dialog's dismiss listener closes the loading state instead.
        if (pendingAction == 114) {
            for (String permission : permissions.keySet()) {
                SpUtil.putValues(OCSPApplication.getInstance(), new SpUtil.KeyValue(permission, false));
                Boolean granted = permissions.get(permission);
                if (granted != null && granted) {
                    // 权限已授予，可以执行后续操作
                } else {
                    // 权限被拒绝，显示权限申请弹框
                    showPermissionDialog();
                    return; // 一旦有一个权限被拒绝，就不再遍历其他权限
                }
            }
        }

        // Reached when every entry was granted or pendingAction is not 114. An empty map skips the
        // loop and also lands here, so it likewise dismisses the note and locates.
        dismissNoteDialog();
        if (pendingAction == 114) {
            requestLocation();
        }
    }

    private void onDefaultChanged(CompoundButton button, boolean isChecked) {
        address.setDefault(isChecked);
    }

    /**
     * The id comes from the address passed in through the intent.
     */
    private void deleteAddress() {
        ApiClient.getService()
                .deleteAddress(address.getId())
                .enqueue(new ResponseCallback<Object>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> serverResponse, Object data) {
                        // 构造Intent并设置返回数据
                        Intent resultIntent = new Intent();
                        // The caller receives the deleted id under "addressId" and result code
                        // 200; the screen closes only after the server accepts the delete.
                        resultIntent.putExtra("addressId", address.getId());
                        resultIntent.putExtra("explain", "删除地址");
                        setResult(200, resultIntent);
                        finish();
                    }
                });
    }

    private void showDeleteDialog(View v) {
        // Title, button text and listener are set once, when the dialog is first built.
        if (tipsDialog == null) {
            tipsDialog = new CommonTipsDialog2(this);
            tipsDialog.setTitleRes(R.string.dialog_delete_address)
                    .setSureText(R.string.dialog_delete);
            tipsDialog.setResultListener(result -> {
                onDeleteConfirmed(result);
            });


        }
        tipsDialog.showSafely();
    }

    private void onDeleteConfirmed(boolean result) {
        // Only a confirmed choice sends the delete request; a cancel does nothing.
        if (result) {
            deleteAddress();
        }

    }

    private void onRegionSelected(Administration p, Administration c, Administration d) {
        // For these city-level names the city is left out of the shown text, and the model's city
        // is cleared.
        if ("县".equals(c.getName()) || "市辖区".equals(c.getName())) {
            manualLocationRough.setText(p.getName() + d.getName());
            address.setProvince(p.getName());
            address.setCity("");
            address.setDistrict(d.getName());
        } else {
            // Otherwise all three names are shown joined and stored. For example, province "P",
            // city "C" and district "D" show "PCD".
            manualLocationRough.setText(p.getName() + c.getName() + d.getName());
            address.setProvince(p.getName());
            address.setCity(c.getName());
            address.setDistrict(d.getName());
        }
    }

    private void showPermissionDialog() {
        // Skips the dialog when ActivityUtils reports the activity as no longer valid, for example
        // once it is closing.
        if (!ActivityUtils.isActivityValid(this)) {  //判断页面是否已经关闭
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionSettingDialog(this);
            permissionDialog.setDismissListener(this::dismissNoteDialog);
            permissionDialog.setResultListener(result -> {
                onLocationSettingConfirmed(result);
            });
        }
        permissionDialog.showSafely();
    }

    private void onLocationSettingConfirmed(boolean confirmed) {
        if (confirmed) {
            // Opens the app's settings page so the user can grant location there; a later tap on
            // locate checks the permissions again.
            ActivityNavigator.openAppSettings(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_layout);

        Intent intent = getIntent();
        // A missing extra defaults to edit mode.
        isAdd = intent.getBooleanExtra("isAdd", false);
        address = (AddressResp) intent.getSerializableExtra("addressResp");
        // Without an address extra a fresh, empty AddressResp is used, so the listeners always
        // have a model to write into.
        if (null == address) {
            address = new AddressResp();
        }

        if (isAdd) {
            setTitleRes(R.string.title_settings_add_address, TitleBarEnum.NORMAL);
        } else {
            setTitleRes(R.string.title_address_edit, TitleBarEnum.RIGHT_TEXT);
            titleHolder.mainRightTitle.setText(R.string.dialog_delete);
            titleHolder.mainRightTitle.setTextColor(getColor(R.color.color_1b1c1e));
            titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);

            // initData runs before bindListeners, so the values loaded from the intent are not
            // written back through the listeners.
            initData();
        }
        bindListeners();

        //三级区划数据
        provinces = AreaDataLoader.loadAreas(this, Administration.class, 1);
        // The numbers 1, 2 and 3 select the province, city and district levels that AreaDataLoader
        // returns.
        cities = AreaDataLoader.loadAreas(this, Administration.class, 2);
        districts = AreaDataLoader.loadAreas(this, Administration.class, 3);

        // Registration happens during onCreate because the AndroidX result API requires it before
        // the activity is started; the launcher is only used later from onClick.
        registerPermissionLauncher();
    }

}
