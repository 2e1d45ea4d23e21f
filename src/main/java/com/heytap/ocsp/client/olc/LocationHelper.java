/*
 * Supplies location and SIM details. requestLocation checks fine-location permission, then hands
 * the lookup to the shared executor. There, fetchAddress reads the device's last known location,
 * reverse-geocodes it to one address and passes it to the AddressCallback. It passes null with
 * zero coordinates when no location is known or a step throws. getSimInfo builds a one-line
 * summary of the active SIM cards and their carriers, or returns null after asking for the
 * phone-state permission.
 */
package com.heytap.ocsp.client.olc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import device.info.DeviceUtils;

import app.network.callback.AddressCallback;

import app.util.PermissionUtils;

import app.executor.ExecutorHolder;

public class LocationHelper
{
    public static void requestLocation(Context context, AddressCallback addressCallback) {
        // Only fine location is checked, but both fine and coarse are requested with request code
        // 100. This call then returns without invoking the callback, so the caller has to request
        // again once permission is granted.
        if (!PermissionUtils.hasAllPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            PermissionUtils.requestPermissionsIfNeeded(context,
                    100,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            OlcLogger.logOlc("LocationManager ACCESS_FINE_LOCATION not permission");
            return;
        }
        // Geocoder lookups are synchronous and can block, so fetchAddress runs on the executor and
        // the callback is invoked on that worker thread, not the caller's.
        ExecutorHolder.getInstance().getExecutor().execute(() -> {
            fetchAddress(context, addressCallback);
        });
    }

    public static String getSimInfo(Context context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        int checkPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        // Without READ_PHONE_STATE the permission is requested and null is returned, so callers
        // must treat null as distinct from the no-SIM text.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            Log.e("LocationManager", "getSimInfo READ_PHONE_STATE not permission");
            PermissionUtils.requestPermissionsIfNeeded(context, 100, new String[]{Manifest.permission.READ_PHONE_STATE});
            return null;
        }
        List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();

        StringBuilder builder = new StringBuilder();
        for (int i = 0; subInfoList != null && i < subInfoList.size(); i++) {
            if (i > 0) {
                builder.append("、");
            }
            builder.append("卡");
            // Slot indexes start at 0, so slots 0 and 1 with carriers A and B yield 卡1：A、卡2：B.
            builder.append(subInfoList.get(i).getSimSlotIndex() + 1);
            builder.append("：");
            builder.append(subInfoList.get(i).getCarrierName());
            Log.e("LocationManager", "info=" + subInfoList.get(i).toString());
        }
        // Reached with a null or empty subscription list.
        if (builder.length() == 0) {
            builder.append("无SIM卡信息");
        }
        return builder.toString();
    }

    private static void fetchAddress(Context context, AddressCallback addressCallback) {
        try {
            Location location = DeviceUtils.getLastLocation(context);
            if (location == null) {
                OlcLogger.logOlc("LocationManager location == null");
                addressCallback.onAddress(null,0D,0D);
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String state = address.getAdminArea();
                String city = address.getLocality();
                String subAdminArea = address.getSubAdminArea();
                OlcLogger.logOlc("LocationManager  address:" + address +
                        ",Country: " + address.getCountryName() +
                        ", State: " + state +
                        ",City: " + city +
                        ", subAdminArea: " + subAdminArea);

                addressCallback.onAddress(address,latitude,longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OlcLogger.logOlc("LocationManager Exception: " + e);
            addressCallback.onAddress(null,0D,0D);
        }
    }
}
