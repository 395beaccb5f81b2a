/*
 * Builds the account screen. It inflates fragment_account, keeps each label in a public field,
 * creates a database helper and a backup manager, and gives every label its own click listener.
 * Each listener receives this fragment and reads it back when tapped, which is why the labels,
 * helpers and showToast are public. Labels must be looked up before the listeners are set, because
 * each setOnClickListener call uses a field filled above it.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import app.backup.BackupManager;
import database.DatabaseHelper;

public class AccountFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because onCreateView must return the inflated layout. With true,
        // inflate would return the container itself instead.
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        subscriptionLabel = view.findViewById(R.id.tv_langganan);
        categoryLabel = view.findViewById(R.id.tv_category);
        personLabel = view.findViewById(R.id.tv_person);
        securityLabel = view.findViewById(R.id.tv_security);
        myAccountLabel = view.findViewById(R.id.tv_myaccount);
        notificationLabel = view.findViewById(R.id.tv_notification);
        backupLabel = view.findViewById(R.id.tv_backup);
        restoreLabel = view.findViewById(R.id.tv_restore);
        deleteLabel = view.findViewById(R.id.tv_delete);
        cloudBackupLabel = view.findViewById(R.id.tv_backupcloud);
        downloadLabel = view.findViewById(R.id.tv_download);
        contactLabel = view.findViewById(R.id.tv_contact);
        rateLabel = view.findViewById(R.id.tv_rate);
        aboutLabel = view.findViewById(R.id.tv_about);

        // Both helpers are created anew each time onCreateView runs.
        dbHelper = new DatabaseHelper(getActivity());
        backupManager = new BackupManager(getActivity());

        // Listeners are built with the fragment, not its activity, so getActivity and getString
        // are called when a label is tapped rather than here.
        rateLabel.setOnClickListener(new RateClickListener(this));

        subscriptionLabel.setOnClickListener(new VersionClickListener(this));

        aboutLabel.setOnClickListener(new OpenAboutUsListener(this));

        contactLabel.setOnClickListener(new OpenContactListener(this));

        personLabel.setOnClickListener(new OpenPersonListener(this));

        categoryLabel.setOnClickListener(new OpenCategoryListener(this));

        securityLabel.setOnClickListener(new UpgradeFeatureClickListener(this));

        myAccountLabel.setOnClickListener(new MyAccountClickListener(this));

        notificationLabel.setOnClickListener(new NotificationDialogClickListener(this));

        backupLabel.setOnClickListener(new WriteStorageOnClick(this));

        restoreLabel.setOnClickListener(new ReadStorageOnClick(this));

        deleteLabel.setOnClickListener(new DeleteOptionsOnClick(this));

        cloudBackupLabel.setOnClickListener(new ProFeatureClickListener(this));

        downloadLabel.setOnClickListener(new ProFeatureTapListener(this));
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Public so the listener classes in this package can reach the views and helpers through the
     * fragment they hold.
     */
    public TextView subscriptionLabel, contactLabel, personLabel, categoryLabel, securityLabel, myAccountLabel, notificationLabel, backupLabel, restoreLabel, deleteLabel, cloudBackupLabel, downloadLabel, rateLabel, aboutLabel;
    public DatabaseHelper dbHelper;
    public BackupManager backupManager;

    /**
     * Static and taking the fragment so a listener can show a short toast on the fragment's
     * activity, as UpgradeFeatureClickListener does.
     */
    public static void showToast(AccountFragment accountFragment, String str) {
        Toast.makeText(accountFragment.getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
