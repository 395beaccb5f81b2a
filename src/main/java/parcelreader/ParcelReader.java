package parcelreader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads safe-parcel fields (play-services-basement's SafeParcelReader), header first.
 */
public final class ParcelReader {
    private ParcelReader() {}

    /** Reads the object header and returns the end offset of the object. */
    public static int readHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readInt(int header, Parcel in) {
        return SafeParcelReader.readInt(in, header);
    }

    public static long readLong(int header, Parcel in) {
        return SafeParcelReader.readLong(in, header);
    }

    public static boolean readBoolean(int header, Parcel in) {
        return SafeParcelReader.readBoolean(in, header);
    }

    public static String readString(int header, Parcel in) {
        return SafeParcelReader.createString(in, header);
    }

    public static Bundle readBundle(int header, Parcel in) {
        return SafeParcelReader.createBundle(in, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(in, header, creator);
    }

    public static void skipField(int header, Parcel in) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    /** Fails when the reads did not end exactly at the end offset. */
    public static void checkEnd(int end, Parcel in) {
        SafeParcelReader.ensureAtEnd(in, end);
    }
}
