/*
 * Applies the receivable filter dialog on tap. It turns the chosen sort key into an ORDER BY
 * clause on receivable columns and a sort label, clears the category or person filter whose list
 * is hidden, and sets search mode. It then reloads the receivables and closes the dialog, and an
 * interstitial ad may follow. Both filters are wiped once more after the reload, so a filter
 * affects only that single load.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;

public final class ReceivableFilterApplyListener implements View.OnClickListener {
    public final ReceivableFragment fragment;
    /**
     * The one-element array is kept by reference. A write into index 0 by any holder of the same
     * array after construction decides the key read on the next click.
     */
    public final String[] sortKey;
    public final ListView categoryListView;
    public final ListView personListView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String str = this.sortKey[0];
        // 65535 matches no case below, so an unknown sortKey[0] leaves orderBy and the
        // fragment's sortOrder unchanged.
        char c = 65535;
        // For example, costasc maps to 0, which gives orderBy cost_receivable ASC and sortOrder
        // cost asc. A null first element throws NullPointerException in the string switch.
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
        ReceivableFragment receivableFragment = this.fragment;
        switch (c) {
            case 0:
                receivableFragment.orderBy = "cost_receivable ASC";
                receivableFragment.sortOrder = "cost asc";
                break;
            case 1:
                receivableFragment.orderBy = "cost_receivable DESC";
                receivableFragment.sortOrder = "cost desc";
                break;
            case 2:
                receivableFragment.orderBy = "date_receivable ASC";
                receivableFragment.sortOrder = "date asc";
                break;
            case 3:
                receivableFragment.orderBy = "date_receivable DESC";
                receivableFragment.sortOrder = "date desc";
                break;
        }
        // Field mapping differs from the debt listener. A GONE first list clears categoryFilter, a
        // GONE second list clears personFilter, and both GONE clears both.
        ListView listView = this.categoryListView;
        int visibility = listView.getVisibility();
        ListView listView2 = this.personListView;
        if (visibility == View.GONE && listView2.getVisibility() == View.GONE) {
            receivableFragment.categoryFilter = "";
            receivableFragment.personFilter = "";
        } else if (listView.getVisibility() == View.GONE) {
            receivableFragment.categoryFilter = "";
        } else if (listView2.getVisibility() == View.GONE) {
            receivableFragment.personFilter = "";
        }
        // searchActive stays true only while categoryFilter or personFilter is non-empty.
        if (receivableFragment.categoryFilter.equals("") && receivableFragment.personFilter.equals("")) {
            receivableFragment.searchActive = false;
        } else {
            receivableFragment.searchActive = true;
        }
        // Filter fields must hold their values before this reload, because the lines at the end of
        // onClick empty them.
        receivableFragment.loadReceivables();
        this.dialog.dismiss();
        // The ad shows only when an ad object exists and the user is not ad-free. Otherwise a
        // debug line is logged and nothing is shown.
        if (receivableFragment.interstitialAd != null && !AdHelper.isAdFree(receivableFragment.getActivity())) {
            receivableFragment.interstitialAd.show(receivableFragment.getActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        receivableFragment.personFilter = "";
        receivableFragment.categoryFilter = "";
    }

    public ReceivableFilterApplyListener(ReceivableFragment receivableFragment, String[] strArr, ListView listView, ListView listView2, Dialog dialog) {
        this.fragment = receivableFragment;
        this.sortKey = strArr;
        this.categoryListView = listView;
        this.personListView = listView2;
        this.dialog = dialog;
    }
}
