/*
 * Shows or hides VersionActivity.upgradeLayout on each click. GONE becomes VISIBLE, and any other
 * state, including INVISIBLE, becomes GONE.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.VersionActivity;

public final class ToggleVersionPanelClick implements View.OnClickListener
{
    public final VersionActivity activity;

    public ToggleVersionPanelClick(VersionActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v)
    {
        if (activity.upgradeLayout.getVisibility() == View.GONE)
        {
            activity.upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.upgradeLayout.setVisibility(View.GONE);
        }
    }
}
