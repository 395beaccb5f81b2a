package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

import java.io.File;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Click listener for save backup data.
 *
 * <p>Save a backup for the user data to their device storage</p>
 */
public final class BackupClickListener implements View.OnClickListener {

  private final SettingsActivity settingsActivity;

  public BackupClickListener(final SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  /**
   * Request code 2 lets the activity tell this write request apart from the restore request, which
   * uses 3.
   */
  @Override
  public void onClick(final View view) {

    // Check for storage permission. Without it, this tap only asks for it (after a refusal, with a
    // toast that says why), and a later tap makes the backup.
    if (ContextCompat.checkSelfPermission(settingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(settingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        Toast.makeText(settingsActivity, R.string.storage_permission_needed, Toast.LENGTH_SHORT).show();
      }

      // You can directly ask for the permission.
      ActivityCompat.requestPermissions(settingsActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
      return;
    }

    // Find the directory for the SD Card using the API.
    final String dir = Environment.getExternalStorageDirectory() + File.separator + "/"
        + settingsActivity.getString(R.string.app_name) + "/Data/";
    // The target is the app name folder under external storage, ending in Data/ with a trailing
    // separator; File.separator plus "/" gives a doubled slash, read as one.
    settingsActivity.storageHelper.showBackupDialog(settingsActivity.databaseHelper, dir);
  }
}
