/*
 * Delivers an Address together with a latitude and longitude pair.
 */
package app.network.callback;

import android.location.Address;

public interface AddressCallback {
    void onAddress(Address address, double latitude, double longitude);
}
