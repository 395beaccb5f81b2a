/*
 * Guards the backup action behind write access to external storage. Without access, it requests it
 * and returns early. With access, it builds the app's data folder path and opens the backup dialog
 * of the fragment's backup manager with the fragment's database helper and that path.
 */
package app.ui.dialog;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import java.io.File;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// - Event - //

public final class WriteStorageOnClick implements View.OnClickListener {
    public final AccountFragment fragment;


    public WriteStorageOnClick(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int WRITE_PERMISSION_RESULT = PackageManager.PERMISSION_GRANTED;
        // - Listen permission - //

        String WRITE_PERMISSION_NAME = "android.permission.WRITE_EXTERNAL_STORAGE";
        String REQUESTED_PERMS[] = new String[]{WRITE_PERMISSION_NAME};
        // Request code 2 comes back to the activity's permission callback and is distinct from the
        // 3 used for read access.
        int REQUEST_CODE = 2;

        // This branch runs only while write access is
        // not held. It asks for access (after a refusal, with a toast that says why), and a later
        // tap makes the backup.
        if(ContextCompat.checkSelfPermission(this.fragment.getContext(), WRITE_PERMISSION_NAME) !=
                WRITE_PERMISSION_RESULT) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(this.fragment.getActivity(), WRITE_PERMISSION_NAME))
                Toast.makeText(this.fragment.getContext(), R.string.storage_permission_needed, Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this.fragment.getActivity(), REQUESTED_PERMS, REQUEST_CODE);
            return;
        }

        // The folder is built from the external storage root, the app_name string and a Data
        // directory below it, and the path ends in a slash.
        String APP_FOLDER = Environment.getExternalStorageDirectory() + File.separator + '/' + this.fragment.getString(R.string.app_name) + "/Data/";
        this.fragment.backupManager.showBackupDialog(this.fragment.dbHelper, APP_FOLDER);
    }
}
