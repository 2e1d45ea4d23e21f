/*
 * Carries one picture's name, selection flag and image Uri, and moves them through an Android
 * Parcel. writeToParcel writes the name, then the Uri, then the flag. The Parcel constructor reads
 * them back in that same order, and CREATOR calls that constructor.
 */
package com.heytap.ocsp.client.common.view.pickimage;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private String name;
    private boolean selected;
    private Uri imageUri;

    public PictureBean() {}

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    public String getName() {
        // An unset or null name comes back as an empty string.
        return name == null ? "" : name;
    }

    public void setSelected(boolean ex) {
        selected = ex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(imageUri, flags);
        // The flag is stored as byte 1 for true and 0 for false. Reading treats any nonzero byte
        // as true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected PictureBean(Parcel in) {
        name = in.readString();
        // The Uri class loader is passed so that readParcelable can rebuild the Uri.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable
            .Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
