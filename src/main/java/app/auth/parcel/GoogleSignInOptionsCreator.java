package app.auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcelreader.ParcelReader;
import signinextension.SignInExtension;

/**
 * Reads a GoogleSignInOptions field by field up to the end offset from the header.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        Account account = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (true) {
            int position = in.dataPosition();
            if (position < end) {
                int readInt = in.readInt();
                // Field ids come from the low 16 bits; ids 8, 9 and 10 appear as '\b', '\t' and
                // '\n'.
                switch ((char) readInt) {
                    case 1:
                        i = ParcelReader.readInt(readInt, in);
                        break;
                    case 2:
                        arrayList2 = ParcelReader.readTypedList(in, readInt, Scope.CREATOR);
                        break;
                    case 3:
                        account = ParcelReader.readParcelable(in, readInt, Account.CREATOR);
                        break;
                    case 4:
                        z = ParcelReader.readBoolean(readInt, in);
                        break;
                    case 5:
                        z2 = ParcelReader.readBoolean(readInt, in);
                        break;
                    case 6:
                        z3 = ParcelReader.readBoolean(readInt, in);
                        break;
                    case 7:
                        str = ParcelReader.readString(readInt, in);
                        break;
                    case '\b':
                        str2 = ParcelReader.readString(readInt, in);
                        break;
                    case '\t':
                        arrayList = ParcelReader.readTypedList(in, readInt, SignInExtension.CREATOR);
                        break;
                    case '\n':
                        str3 = ParcelReader.readString(readInt, in);
                        break;
                    // Unknown ids are skipped so parcels with extra fields still read.
                    default:
                        ParcelReader.skipField(readInt, in);
                        break;
                }
            } else {
                ParcelReader.checkEnd(end, in);
                // Arguments follow field ids 1 to 10, field 9 being arrayList; absent flags stay
                // false and absent objects null.
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(i, arrayList2, account, z, z2, z3, str, str2, arrayList, str3);
                return googleSignInOptions;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
