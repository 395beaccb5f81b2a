/*
 * Applies the debt sort dialog. The chosen key from the shared array is mapped to the activity's
 * sortOrder, and filters whose list is hidden are emptied. It then reloads the debts, closes the
 * dialog and shows an interstitial ad when allowed. Finally it empties both filters.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;
import com.drasato.debtreceivablebalance.DebtActivity;

public final class DebtSortApplyListener implements View.OnClickListener {
    private final Dialog dialog;
    private final DebtActivity activity;
    private final String[] sortValues;
    private final ListView categoryList;
    private final ListView personList;

    public DebtSortApplyListener(DebtActivity activity, String[] sortValues, ListView lvCategory, ListView lvPerson, Dialog dialog) {
        this.activity = activity;
        this.sortValues = sortValues;
        this.categoryList = lvCategory;
        this.personList = lvPerson;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Maps a key such as "costdesc" to "cost desc". An empty key keeps the current sortOrder,
        // as does any key not listed; the key stays empty when no radio button was changed.
        switch (sortValues[0]) {
            case "costdesc" -> activity.sortOrder = "cost desc";
            case "costasc" -> activity.sortOrder = "cost asc";
            case "dateasc" -> activity.sortOrder = "date asc";
            case "datedesc" -> activity.sortOrder = "date desc";
        }

        // A hidden list means that filter is off: category hidden clears categoryFilter, person hidden
        // clears personFilter.
        if (categoryList.getVisibility() == View.GONE && personList.getVisibility() == View.GONE) {
            activity.categoryFilter = "";
            activity.personFilter = "";
        } else if (categoryList.getVisibility() == View.GONE) {
            activity.categoryFilter = "";
        } else if (personList.getVisibility() == View.GONE) {
            activity.personFilter = "";
        }

        if (activity.categoryFilter.equals("")) {
            activity.personFilter.equals("");
        }

        // The reload runs while the filters still hold what the dialog chose; both are only
        // emptied at the end.
        activity.loadDebts();

        dialog.dismiss();

        // The ad is shown only when one has been loaded and the app is not ad-free; in every other
        // case a debug line is logged instead.
        if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
            activity.interstitialAd.show(activity);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // The filters are reset after the reload, so they only affect the load made by this click.
        activity.personFilter = "";
        activity.categoryFilter = "";
    }
}
