/*
 * On tap, shows the upgrade-to-pro toast through AccountFragment.showToast and then starts
 * VersionActivity, so the message appears as the version screen opens.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class UpgradeFeatureClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountFragment fragment = this.fragment;
        AccountFragment.showToast(fragment, fragment.getString(R.string.upgrade_to_pro_for_open_this_feature));
        Context context = fragment.getActivity();
        // Started from the activity context rather than the fragment. getActivity returns null
        // when the fragment is detached.
        context.startActivity(new Intent(context, VersionActivity.class));
    }

    public UpgradeFeatureClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }
}
