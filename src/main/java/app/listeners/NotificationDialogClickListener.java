package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Switch;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SettingsActivity;

/**
 * Click listener for the settings notification dialog button.
 *
 * <p>Display the notification settings dialog.</p>
 */
public final class NotificationDialogClickListener implements View.OnClickListener {

  /**
   * Activity that owns the dialog; also handed to the switch listener, so state changes can reach
   * it.
   */
  private final SettingsActivity settingsActivity;

  public NotificationDialogClickListener(final SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public void onClick(final View view) {

    // Create the dialog for notification settings.
    final Dialog dialog = new Dialog(settingsActivity);
    // The title feature must be requested before setContentView, or the framework throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.layout_notification);

    final Button backButton = dialog.findViewById(R.id.btn_back_lnotif);
    final Switch switchAktifkanLNotif = dialog.findViewById(R.id.sw_aktifkan_lnotif);
    backButton.setOnClickListener(new DialogCloseClick(dialog));

    // Handle the switch state changes.
    switchAktifkanLNotif.setOnCheckedChangeListener(new ActiveStateListener(settingsActivity));

    // Show the dialog for notification settings.
    dialog.show();
  }
}
