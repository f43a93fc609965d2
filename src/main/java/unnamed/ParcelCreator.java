/*
 * Creator for the framed parcelables, by kind: 12 reads a ParcelableResult.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableResult from the framed layout ParcelWriter writes: an object header, then
 * fields each with their own header, where field 1 is an int type and field 2 a ParcelPayload; any
 * other field is skipped by jumping to its end.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
        if (kind != 12) {
            throw new IllegalArgumentException("Unknown parcelable kind " + kind);
        }
    }

    /**
     * The high 16 bits hold the size unless they are 0xFFFF, in which case the size is the next
     * int; e.g. header 0x00080001 gives size 8.
     */
    private static int readSize(Parcel in, int header) {
        return header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int header = in.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(in, header);
        int end = in.dataPosition() + size;
        int type = 0;
        ParcelPayload payload = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int next = readSize(in, field);
            // after any extended size int
            next += in.dataPosition();
            if ((field & 0xFFFF) == 1) {
                type = in.readInt();
            } else if ((field & 0xFFFF) == 2) {
                payload = ParcelPayload.CREATOR.createFromParcel(in);
            }
            // Jumping to the field's recorded end keeps the loop aligned even when a field's
            // reader consumes more or less than its size.
            in.setDataPosition(next);
        }
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread object end " + end);
        }
        return new ParcelableResult(type, payload);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
