package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

import java.io.File;

import w.b_2;
import x.a_2;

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

    // Check for storage permission.
    if (a_2.checkSelfPermission(settingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        && !b_2.b(settingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

      // You can directly ask for the permission.
      b_2.a(settingsActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    // Find the directory for the SD Card using the API.
    final String dir = Environment.getExternalStorageDirectory() + File.separator + "/"
        + settingsActivity.getString(R.string.app_name) + "/Data/";
    // The target is the app name folder under external storage, ending in Data/ with a trailing
    // separator; File.separator plus "/" gives a doubled slash, read as one.
    settingsActivity.storageHelper.backup(settingsActivity.databaseHelper, dir);
  }
}
