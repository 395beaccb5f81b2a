package signinextension;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelreader.ParcelReader;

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
            int end = ParcelReader.readHeader(in);
            int versionCode = 0;
            int type = 0;
            Bundle bundle = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case 1: versionCode = ParcelReader.readInt(header, in); break;
                    case 2: type = ParcelReader.readInt(header, in); break;
                    case 3: bundle = ParcelReader.readBundle(header, in); break;
                    default: ParcelReader.skipField(header, in);
                }
            }
            ParcelReader.checkEnd(end, in);
            return new SignInExtension(versionCode, type, bundle);
        }

        @Override
        public SignInExtension[] newArray(int size) {
            return new SignInExtension[size];
        }
    };
}
