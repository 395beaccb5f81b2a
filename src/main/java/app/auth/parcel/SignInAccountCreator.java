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
        String userId = "";
        String email = "";
        while (true) {
            if (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 4:
                        email = ParcelReader.readString(header, in);
                        break;
                    case 7:
                        // May stay null when field 7 is absent.
                        googleSignInAccount = ParcelReader.readParcelable(in, header, GoogleSignInAccount.CREATOR);
                        break;
                    case '\b':
                        userId = ParcelReader.readString(header, in);
                        break;
                    default:
                        ParcelReader.skipField(header, in);
                        break;
                }
            } else {
                ParcelReader.checkEnd(end, in);
                // Arguments are in field-id order: 4, 7, 8.
                return new SignInAccount(email, googleSignInAccount, userId);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
