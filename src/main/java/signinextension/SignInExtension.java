/*
 * Carries a sign-in extension's version code, type and bundle, and rebuilds one from a safe parcel
 * through CREATOR. createFromParcel reads the object header to learn where the object ends. It
 * then reads field headers until that position, filling fields by id and skipping unknown ones.
 */
package signinextension;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A sign-in options extension in parcel form: its type and its settings bundle.
 */
public final class SignInExtension {
    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public SignInExtension(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    public static final Parcelable.Creator<SignInExtension> CREATOR = new Parcelable.Creator<SignInExtension>() {
        @Override
        public SignInExtension createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            int versionCode = 0;
            int type = 0;
            Bundle bundle = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                // The low 16 bits of the header hold the field id: 1 is versionCode, 2 is type and
                // 3 is the bundle. A repeated id overwrites the earlier value, and a missing one
                // leaves 0 or null.
                switch ((char) header) {
                    case 1: versionCode = SafeParcelReader.readInt(in, header); break;
                    case 2: type = SafeParcelReader.readInt(in, header); break;
                    case 3: bundle = SafeParcelReader.createBundle(in, header); break;
                    default: SafeParcelReader.skipUnknownField(in, header);
                }
            }
            // Fails if reading stopped anywhere but the recorded end.
            SafeParcelReader.ensureAtEnd(in, end);
            return new SignInExtension(versionCode, type, bundle);
        }

        @Override
        public SignInExtension[] newArray(int size) {
            return new SignInExtension[size];
        }
    };
}
