package app.util;

import com.heytap.ocsp.client.network.domain.resp.AddressResp;

import java.util.List;

import crypto.CryptoHelper;

/**
 * The recipient's name, phone number and street address travel and rest encrypted with
 * {@link CryptoHelper}; province, city and district stay plain. A value that does not decrypt is
 * left as it is.
 */
public class AddressCryptoUtil {

    /** A copy of the address with the three fields encrypted; the address itself is not changed. */
    public static AddressResp encryptAddressCopy(AddressResp address) {
        AddressResp copy = new AddressResp();
        copy.setId(address.getId());
        copy.setProvince(address.getProvince());
        copy.setCity(address.getCity());
        copy.setDistrict(address.getDistrict());
        copy.setDefault(address.isDefault());
        copy.setRecipientName(CryptoHelper.encrypt(address.getRecipientName()));
        copy.setPhoneNumber(CryptoHelper.encrypt(address.getPhoneNumber()));
        copy.setDetailedAddress(CryptoHelper.encrypt(address.getDetailedAddress()));
        return copy;
    }

    /** Decrypts the three fields in place. */
    public static AddressResp decryptAddress(AddressResp address) {
        if (address == null) {
            return null;
        }
        address.setRecipientName(decrypt(address.getRecipientName()));
        address.setPhoneNumber(decrypt(address.getPhoneNumber()));
        address.setDetailedAddress(decrypt(address.getDetailedAddress()));
        return address;
    }

    public static void decryptAddressList(List<AddressResp> addresses) {
        if (addresses == null) {
            return;
        }
        for (AddressResp address : addresses) {
            decryptAddress(address);
        }
    }

    private static String decrypt(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return CryptoHelper.decrypt(value);
        } catch (RuntimeException e) {
            return value;
        }
    }
}
