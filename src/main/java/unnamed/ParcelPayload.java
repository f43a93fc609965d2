/*
 * The bytes a ParcelableResult carries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a byte array, written as a length-prefixed byte array and read back by
 * CREATOR; ParcelCreator reads it as field 2 of a ParcelableResult.
 */
public final class ParcelPayload implements Parcelable {
    public final byte[] data;

    public ParcelPayload(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<ParcelPayload> CREATOR = new Parcelable.Creator<ParcelPayload>() {
        @Override
        public ParcelPayload createFromParcel(Parcel in) {
            // createByteArray returns a newly allocated array, or null when a null array was
            // written.
            return new ParcelPayload(in.createByteArray());
        }

        @Override
        public ParcelPayload[] newArray(int size) {
            return new ParcelPayload[size];
        }
    };
}
