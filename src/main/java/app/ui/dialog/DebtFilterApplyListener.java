package app.ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;

/**
 * Applies the debt filter dialog: sets sort and filters, reloads debts, closes the dialog and may
 * show an interstitial.
 */
public final class DebtFilterApplyListener implements View.OnClickListener {
    public final DebtFragment fragment;
    public final String[] sortOrder;
    public final ListView firstListView;
    public final ListView secondListView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String str = this.sortOrder[0];
        // 65535 matches no case below, so an unknown sortOrder[0] leaves orderBy and dateFilter
        // unchanged.
        char c = 65535;
        switch (str) {
            case "costasc":
                c = 0;
                break;
            case "costdesc":
                c = 1;
                break;
            case "dateasc":
                c = 2;
                break;
            case "datedesc":
                c = 3;
                break;
        }
        DebtFragment debtFormFragment = this.fragment;
        switch (c) {
            case 0:
                debtFormFragment.orderBy = "cost_debt ASC";
                debtFormFragment.dateFilter = "cost asc";
                break;
            case 1:
                debtFormFragment.orderBy = "cost_debt DESC";
                debtFormFragment.dateFilter = "cost desc";
                break;
            case 2:
                debtFormFragment.orderBy = "date_debt ASC";
                debtFormFragment.dateFilter = "date asc";
                break;
            case 3:
                debtFormFragment.orderBy = "date_debt DESC";
                debtFormFragment.dateFilter = "date desc";
                break;
        }
        // A GONE first list clears yearFilter. A GONE second list clears sortOrder. Both GONE
        // clears both.
        ListView listView = this.firstListView;
        int visibility = listView.getVisibility();
        ListView listView2 = this.secondListView;
        if (visibility == View.GONE && listView2.getVisibility() == View.GONE) {
            debtFormFragment.yearFilter = "";
            debtFormFragment.sortOrder = "";
        } else if (listView.getVisibility() == View.GONE) {
            debtFormFragment.yearFilter = "";
        } else if (listView2.getVisibility() == View.GONE) {
            debtFormFragment.sortOrder = "";
        }
        // searchActive stays true only while yearFilter or sortOrder is non-empty.
        if (debtFormFragment.yearFilter.equals("") && debtFormFragment.sortOrder.equals("")) {
            debtFormFragment.searchActive = false;
        } else {
            debtFormFragment.searchActive = true;
        }
        debtFormFragment.loadDebts();
        this.dialog.dismiss();
        // The dialog is already dismissed here. Ad-free users and a null ad skip the show.
        if (debtFormFragment.interstitialAd != null && !AdHelper.isAdFree(debtFormFragment.getActivity())) {
            debtFormFragment.interstitialAd.show(debtFormFragment.getActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Cleared after loadDebts, so these filters only affect this one load.
        debtFormFragment.sortOrder = "";
        debtFormFragment.yearFilter = "";
    }

    public DebtFilterApplyListener(DebtFragment debtFormFragment, String[] strArr, ListView listView, ListView listView2, Dialog dialog) {
        this.fragment = debtFormFragment;
        this.sortOrder = strArr;
        this.firstListView = listView;
        this.secondListView = listView2;
        this.dialog = dialog;
    }
}
