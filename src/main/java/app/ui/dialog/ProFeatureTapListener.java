/*
 * Shows a short toast saying the feature needs the pro version, then starts VersionActivity. Both
 * steps use the fragment's activity as their context.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class ProFeatureTapListener implements View.OnClickListener {
    public final AccountFragment fragment;

    @Override
    public void onClick(View v) {
            // Runs only while the fragment is attached, since getActivity() is the context both
            // for the toast and for startActivity.
            Toast.makeText(fragment.getActivity(),
                            fragment.getString(R.string.upgrade_to_pro_for_open_this_feature),
                            Toast.LENGTH_SHORT)
                    .show();
                Context ctx = fragment.getActivity();
                ctx.startActivity(new Intent(ctx, VersionActivity.class));
            }

    public ProFeatureTapListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
