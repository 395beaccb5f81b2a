/*
 * Decodes a GoogleSignInOptions from a SafeParcel-encoded Parcel, using the same header, field
 * loop and end check as the other creators here. Field ids 1 to 10 map to version code, scopes,
 * account, three request flags, server client id, hosted domain, the SignInExtension list and log
 * session id. newArray supplies arrays of the same type.
 */
package app.auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import signinextension.SignInExtension;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Reading the object header yields the end position that bounds the field loop below.
        int end = SafeParcelReader.validateObjectHeader(in);
        // These defaults hold for any field the parcel leaves out; both lists stay null rather
        // than empty when absent.
        ArrayList extensions = null;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        String logSessionId = null;
        int versionCode = 0;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        while (true) {
            if (in.dataPosition() < end) {
                int header = in.readInt();
                // Only the low 16 bits of the header choose the case, so bits above them do not
                // affect dispatch; '\b', '\t' and '\n' are ids 8, 9 and 10.
                switch ((char) header) {
                    case 1:
                        versionCode = SafeParcelReader.readInt(in, header);
                        break;
                    case 2:
                        // Scopes and extensions are each read as a typed list built with the
                        // element type's CREATOR.
                        scopes = SafeParcelReader.createTypedList(in, header, Scope.CREATOR);
                        break;
                    case 3:
                        account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                        break;
                    case 4:
                        idTokenRequested = SafeParcelReader.readBoolean(in, header);
                        break;
                    case 5:
                        serverAuthCodeRequested = SafeParcelReader.readBoolean(in, header);
                        break;
                    case 6:
                        forceCodeForRefreshToken = SafeParcelReader.readBoolean(in, header);
                        break;
                    case 7:
                        serverClientId = SafeParcelReader.createString(in, header);
                        break;
                    case '\b':
                        hostedDomain = SafeParcelReader.createString(in, header);
                        break;
                    case '\t':
                        extensions = SafeParcelReader.createTypedList(in, header, SignInExtension.CREATOR);
                        break;
                    case '\n':
                        logSessionId = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        // Ids outside 1 to 10 are passed over, so fields this reader does not know
                        // leave the rest of the decode intact.
                        SafeParcelReader.skipUnknownField(in, header);
                        break;
                }
            } else {
                // Verifies that the position landed exactly on end once the loop exits.
                SafeParcelReader.ensureAtEnd(in, end);
                // Arguments follow field ids 1 to 10, field 9 being extensions; absent flags stay
                // false and absent objects null.
                return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
