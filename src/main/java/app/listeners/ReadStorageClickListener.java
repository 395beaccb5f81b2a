package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Click listener for read backup data.
 *
 * <p>Read the backup of the user data from their device storage.</p>
 */
public final class ReadStorageClickListener implements View.OnClickListener {

  private final SettingsActivity settingsActivity;

  public ReadStorageClickListener(final SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public void onClick(final View view) {

    // Check for storage permission.
    if (ContextCompat.checkSelfPermission(settingsActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      // Without the grant, nothing is restored on this tap; request code 3 tags the read request,
      // and restore runs only on a later tap once granted. After a refusal a toast says why.
      if (ActivityCompat.shouldShowRequestPermissionRationale(settingsActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        Toast.makeText(settingsActivity, R.string.storage_permission_needed, Toast.LENGTH_SHORT).show();
      }

      // You can directly ask for the permission.
      ActivityCompat.requestPermissions(settingsActivity,
          new String[] {
              Manifest.permission.READ_EXTERNAL_STORAGE
          }, 3);
    } else {
      // You can use the API that requires the permission.
      settingsActivity.storageHelper.showRestoreDialog(settingsActivity.databaseHelper);
    }
  }
}
