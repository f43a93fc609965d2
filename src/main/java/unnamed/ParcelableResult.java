/*
 * Parcelable pairing an int type with a payload, written in the framed field layout that
 * ParcelWriter provides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends SafeParcelableBase {
    public final ParcelPayload payload;
    public final int type;
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator(12);

    public ParcelableResult(int type, ParcelPayload payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The object is framed by beginObject and finishObject; fields written between them land
        // inside the frame.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 holds the type. Field 2 holds the payload, which receives the same flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
