/*
 * Applies the debt filter dialog on tap. It turns the chosen sort key into an ORDER BY clause and
 * a sort label on the DebtFragment, clears the category or person filter whose list is hidden,
 * sets search mode, reloads the debts and closes the dialog. An interstitial ad may follow. Both
 * filters are cleared again after the load, so they shape only that one reload.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;

public final class DebtFilterApplyListener implements View.OnClickListener {
    public final DebtFragment fragment;
    /**
     * Holds a one-element array and does not copy it. A write into index 0 by any holder of the
     * same array after construction changes the key onClick reads.
     */
    public final String[] sortKey;
    public final ListView categoryListView;
    public final ListView personListView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String str = this.sortKey[0];
        // 65535 matches no case below, so an unknown sortKey[0] leaves orderBy and sortOrder
        // unchanged.
        char c = 65535;
        // For example, datedesc maps to 3, which gives orderBy date_debt DESC and sortOrder date
        // desc. A null sortKey[0] throws NullPointerException from the string switch.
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
        DebtFragment debtFragment = this.fragment;
        switch (c) {
            case 0:
                debtFragment.orderBy = "cost_debt ASC";
                debtFragment.sortOrder = "cost asc";
                break;
            case 1:
                debtFragment.orderBy = "cost_debt DESC";
                debtFragment.sortOrder = "cost desc";
                break;
            case 2:
                debtFragment.orderBy = "date_debt ASC";
                debtFragment.sortOrder = "date asc";
                break;
            case 3:
                debtFragment.orderBy = "date_debt DESC";
                debtFragment.sortOrder = "date desc";
                break;
        }
        // A GONE first list clears categoryFilter. A GONE second list clears personFilter. Both GONE
        // clears both.
        ListView listView = this.categoryListView;
        int visibility = listView.getVisibility();
        ListView listView2 = this.personListView;
        if (visibility == View.GONE && listView2.getVisibility() == View.GONE) {
            debtFragment.categoryFilter = "";
            debtFragment.personFilter = "";
        } else if (listView.getVisibility() == View.GONE) {
            debtFragment.categoryFilter = "";
        } else if (listView2.getVisibility() == View.GONE) {
            debtFragment.personFilter = "";
        }
        // searchActive stays true only while categoryFilter or personFilter is non-empty.
        if (debtFragment.categoryFilter.equals("") && debtFragment.personFilter.equals("")) {
            debtFragment.searchActive = false;
        } else {
            debtFragment.searchActive = true;
        }
        // The filters must be set before this call, because they are wiped right after it.
        debtFragment.loadDebts();
        this.dialog.dismiss();
        // The ad shows only when an ad object exists and the user is not ad-free. In every other
        // case this only logs.
        if (debtFragment.interstitialAd != null && !AdHelper.isAdFree(debtFragment.getActivity())) {
            debtFragment.interstitialAd.show(debtFragment.getActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        debtFragment.personFilter = "";
        debtFragment.categoryFilter = "";
    }

    public DebtFilterApplyListener(DebtFragment debtFragment, String[] strArr, ListView listView, ListView listView2, Dialog dialog) {
        this.fragment = debtFragment;
        this.sortKey = strArr;
        this.categoryListView = listView;
        this.personListView = listView2;
        this.dialog = dialog;
    }
}
