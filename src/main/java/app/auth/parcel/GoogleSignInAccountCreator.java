/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel and creates typed arrays of it.
 * createFromParcel reads the object header to find where the object ends. It then loops, reading
 * one field header at a time and passing each field id to the matching SafeParcelReader read call.
 * Finally it passes every collected value to the GoogleSignInAccount constructor.
 */
package app.auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the parcel position just past this object, and the loop below must not read
        // beyond it.
        int end = SafeParcelReader.validateObjectHeader(in);
        // Fields absent from the parcel keep these defaults: null for objects, and 0 for
        // versionCode and expirationTimeSecs.
        String id = null;
        String displayName = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        Uri photoUrl = null;
        String givenName = null;
        String familyName = null;
        ArrayList grantedScopes = null;
        int versionCode = 0;
        String idToken = null;
        String email = null;
        long expirationTimeSecs = 0;
        while (true) {
            if (in.dataPosition() < end) {
                int header = in.readInt();
                // Casting to char keeps only the low 16 bits as the field id, so header 0x00040003
                // selects case 3; the char literals below are ids 8, 9, 10 and 12. If an id
                // repeats, the later value overwrites the earlier one.
                switch ((char) header) {
                    case 1:
                        versionCode = SafeParcelReader.readInt(in, header);
                        break;
                    case 2:
                        id = SafeParcelReader.createString(in, header);
                        break;
                    case 3:
                        idToken = SafeParcelReader.createString(in, header);
                        break;
                    case 4:
                        email = SafeParcelReader.createString(in, header);
                        break;
                    case 5:
                        displayName = SafeParcelReader.createString(in, header);
                        break;
                    case 6:
                        photoUrl = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
                        break;
                    case 7:
                        serverAuthCode = SafeParcelReader.createString(in, header);
                        break;
                    case '\b':
                        expirationTimeSecs = SafeParcelReader.readLong(in, header);
                        break;
                    case '\t':
                        obfuscatedIdentifier = SafeParcelReader.createString(in, header);
                        break;
                    case '\n':
                        grantedScopes = SafeParcelReader.createTypedList(in, header, Scope.CREATOR);
                        break;
                    case 11:
                        givenName = SafeParcelReader.createString(in, header);
                        break;
                    case '\f':
                        familyName = SafeParcelReader.createString(in, header);
                        break;
                    default:
                        // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                        // fields still decodes.
                        SafeParcelReader.skipUnknownField(in, header);
                        break;
                }
            } else {
                // Confirms that reading stopped exactly at end before the result is built.
                SafeParcelReader.ensureAtEnd(in, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
