package app.auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcelreader.ParcelReader;

/**
 * Reads a GoogleSignInAccount field by field until the end offset from the header.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        int i = 0;
        String str8 = null;
        String str9 = null;
        long j = 0;
        while (true) {
            int position = in.dataPosition();
            if (position < end) {
                int readInt = in.readInt();
                // The low 16 bits of each field header are the field id; '\b', '\t', '\n' and '\f'
                // are ids 8, 9, 10 and 12.
                switch ((char) readInt) {
                    case 1:
                        i = ParcelReader.readInt(readInt, in);
                        break;
                    case 2:
                        str = ParcelReader.readString(readInt, in);
                        break;
                    case 3:
                        str8 = ParcelReader.readString(readInt, in);
                        break;
                    case 4:
                        str9 = ParcelReader.readString(readInt, in);
                        break;
                    case 5:
                        str2 = ParcelReader.readString(readInt, in);
                        break;
                    case 6:
                        uri = ParcelReader.readParcelable(in, readInt, Uri.CREATOR);
                        break;
                    case 7:
                        str3 = ParcelReader.readString(readInt, in);
                        break;
                    case '\b':
                        j = ParcelReader.readLong(readInt, in);
                        break;
                    case '\t':
                        str4 = ParcelReader.readString(readInt, in);
                        break;
                    case '\n':
                        arrayList = ParcelReader.readTypedList(in, readInt, Scope.CREATOR);
                        break;
                    case 11:
                        str5 = ParcelReader.readString(readInt, in);
                        break;
                    case '\f':
                        str6 = ParcelReader.readString(readInt, in);
                        break;
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    default:
                        ParcelReader.skipField(readInt, in);
                        break;
                }
            } else {
                ParcelReader.checkEnd(end, in);
                // Arguments follow field ids 1 to 12 in order; absent fields stay null, 0 or 0L.
                GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(i, str, str8, str9, str2, uri, str3, j, str4, arrayList, str5, str6);
                return googleSignInAccount;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array so Parcel can build GoogleSignInAccount arrays.
        return new GoogleSignInAccount[size];
    }
}
