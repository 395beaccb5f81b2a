/*
 * Closes CategoryActivity when the attached view is clicked, returning the user to the screen
 * beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.debtreceivablebalance.CategoryActivity;

public final class FinishCategoryClick implements View.OnClickListener {
    public final CategoryActivity activity;

    public FinishCategoryClick(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
