package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import parcelreader.ParcelReader;

/**
 * Reads a SignInAccount from field ids 4, 7 and 8 and skips all others.
 */
public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        GoogleSignInAccount googleSignInAccount = null;
        // Both strings start empty rather than null, so a missing field 4 or 8 yields "".
        String str = "";
        String str2 = str;
        while (true) {
            int position = in.dataPosition();
            if (position < end) {
                int readInt = in.readInt();
                switch ((char) readInt) {
                    case 4:
                        str2 = ParcelReader.readString(readInt, in);
                        break;
                    case 7:
                        // May stay null when field 7 is absent.
                        googleSignInAccount = ParcelReader.readParcelable(in, readInt, GoogleSignInAccount.CREATOR);
                        break;
                    case '\b':
                        str = ParcelReader.readString(readInt, in);
                        break;
                    default:
                        ParcelReader.skipField(readInt, in);
                        break;
                }
            } else {
                ParcelReader.checkEnd(end, in);
                // Arguments are in field-id order: 4, 7, 8.
                SignInAccount signInAccount = new SignInAccount(str2, googleSignInAccount, str);
                return signInAccount;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
