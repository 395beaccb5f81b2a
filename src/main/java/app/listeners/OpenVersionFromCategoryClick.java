/*
 * Opens VersionActivity from CategoryActivity on click. The category screen is not finished, so
 * the user can come back to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.VersionActivity;

public final class OpenVersionFromCategoryClick implements View.OnClickListener
{
    public final CategoryActivity activity;

    public OpenVersionFromCategoryClick(CategoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, VersionActivity.class));
    }
}
