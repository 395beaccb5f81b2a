/*
 * Guards the restore action behind read access to external storage. When access is not held, it
 * asks for it; when access is held, it opens the restore dialog of the fragment's backup manager
 * with the fragment's database helper. A tap that triggers a request does not restore anything.
 */
package app.ui.dialog;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// - Event - //
public final class ReadStorageOnClick implements View.OnClickListener {
    public final AccountFragment fragment;


    public ReadStorageOnClick(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int READ_PERMISSION_RESULT = PackageManager.PERMISSION_GRANTED;

        String REQUESTED_PERMS[] = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        String READ_PERMISSION_NAME = REQUESTED_PERMS[0];
        // Request code 3 is what the activity's permission callback receives for this request, and
        // it differs from the 2 used for write access, so the two answers can be told apart.
        int REQUEST_CODE = 3;
        // - Listen permission - //
        if(ContextCompat.checkSelfPermission(this.fragment.getContext(),
                REQUESTED_PERMS[0]) != READ_PERMISSION_RESULT) {
            // After a refusal a toast says why, and access is asked for again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.fragment.getActivity(),
                    READ_PERMISSION_NAME))
                Toast.makeText(this.fragment.getContext(), R.string.storage_permission_needed, Toast.LENGTH_SHORT).show();
            // requestPermissions only asks; the answer arrives later through the activity's
            // callback, so this tap ends without opening the restore dialog.
            ActivityCompat.requestPermissions(this.fragment.getActivity(), REQUESTED_PERMS, REQUEST_CODE);
        } else {
            // - Import data - //
            this.fragment.backupManager.showRestoreDialog(this.fragment.dbHelper);
        }
    }
}
