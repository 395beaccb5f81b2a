/*
 * Applies the receivable sort dialog to ReceivableActivity. It maps the picked sort key to an
 * order string, clears the filter of any list the user has hidden, reloads the receivables, closes
 * the dialog and may show an interstitial ad. Both filters are then emptied, so any later load
 * starts without them.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;

import com.drasato.debtreceivablebalance.ReceivableActivity;

public final class ApplyReceivableSortClick implements View.OnClickListener {
    public final ReceivableActivity activity;
    /**
     * One-element array whose slot 0 holds the sort key that is read when the button is clicked.
     */
    public final String[] sortValues;
    public final ListView categoryList;
    public final ListView personList;
    public final Dialog dialog;

    public ApplyReceivableSortClick(ReceivableActivity activity, String[] sortValues,
                                    ListView categoryList, ListView personList, Dialog dialog) {
        this.activity = activity;
        this.sortValues = sortValues;
        this.categoryList = categoryList;
        this.personList = personList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A key outside the four cases, such as an empty string, leaves activity.sortOrder as it
        // was. For example, "costdesc" becomes "cost desc".
        switch (sortValues[0]) {
            case "costdesc":
                activity.sortOrder = "cost desc";
                break;
            case "costasc":
                activity.sortOrder = "cost asc";
                break;
            case "dateasc":
                activity.sortOrder = "date asc";
                break;
            case "datedesc":
                activity.sortOrder = "date desc";
                break;
        }

        // A hidden category list clears categoryFilter, and a hidden person list clears personFilter.
        // When both are hidden, both are cleared.
        if ((categoryList.getVisibility() == View.GONE) && (personList.getVisibility() == View.GONE))
        {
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
        activity.loadReceivables();
        dialog.dismiss();


        //show interstitial
        if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
            activity.interstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        //reset values used for searching and filter after search
        activity.personFilter = "";
        activity.categoryFilter = "";
    }
}
