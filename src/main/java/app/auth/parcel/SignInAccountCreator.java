/*
 * Decodes a SignInAccount from a SafeParcel-encoded Parcel, reading only field ids 4, 7 and 8 and
 * skipping any other.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        GoogleSignInAccount googleSignInAccount = null;
        // Unlike the other creators, the two strings default to empty rather than null, so a
        // parcel missing id 4 or 8 still yields non-null values.
        String userId = "";
        String email = "";
        while (true) {
            if (in.dataPosition() < end) {
                int header = in.readInt();
                // Case '\b' is field id 8, which holds userId.
                switch ((char) header) {
                    case 4:
                        email = SafeParcelReader.createString(in, header);
                        break;
                    case 7:
                        // The nested GoogleSignInAccount is decoded by its own CREATOR from inside
                        // this parcel, and stays null when id 7 is absent.
                        googleSignInAccount = SafeParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                        break;
                    case '\b':
                        userId = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(in, header);
                        break;
                }
            } else {
                SafeParcelReader.ensureAtEnd(in, end);
                return new SignInAccount(email, googleSignInAccount, userId);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
