package app.ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import helpers.AdHelper;

/**
 * Applies the receivable filter dialog: sets sort and filters, reloads receivables, closes the
 * dialog and may show an interstitial.
 */
public final class ReceivableFilterApplyListener implements View.OnClickListener {
    public final ReceivableFragment fragment;
    public final String[] sortOrder;
    public final ListView firstListView;
    public final ListView secondListView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String str = this.sortOrder[0];
        // 65535 matches no case below, so an unknown sortOrder[0] leaves orderBy and the
        // fragment's sortOrder unchanged.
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
        ReceivableFragment receivableFormFragment = this.fragment;
        switch (c) {
            case 0:
                receivableFormFragment.orderBy = "cost_receivable ASC";
                receivableFormFragment.sortOrder = "cost asc";
                break;
            case 1:
                receivableFormFragment.orderBy = "cost_receivable DESC";
                receivableFormFragment.sortOrder = "cost desc";
                break;
            case 2:
                receivableFormFragment.orderBy = "date_receivable ASC";
                receivableFormFragment.sortOrder = "date asc";
                break;
            case 3:
                receivableFormFragment.orderBy = "date_receivable DESC";
                receivableFormFragment.sortOrder = "date desc";
                break;
        }
        // Field mapping differs from the debt listener. A GONE first list clears dateFilter, a
        // GONE second list clears yearFilter, and both GONE clears both.
        ListView listView = this.firstListView;
        int visibility = listView.getVisibility();
        ListView listView2 = this.secondListView;
        if (visibility == View.GONE && listView2.getVisibility() == View.GONE) {
            receivableFormFragment.dateFilter = "";
            receivableFormFragment.yearFilter = "";
        } else if (listView.getVisibility() == View.GONE) {
            receivableFormFragment.dateFilter = "";
        } else if (listView2.getVisibility() == View.GONE) {
            receivableFormFragment.yearFilter = "";
        }
        // searchActive stays true only while dateFilter or yearFilter is non-empty.
        if (receivableFormFragment.dateFilter.equals("") && receivableFormFragment.yearFilter.equals("")) {
            receivableFormFragment.searchActive = false;
        } else {
            receivableFormFragment.searchActive = true;
        }
        receivableFormFragment.loadReceivables();
        this.dialog.dismiss();
        // The dialog is already dismissed here. Ad-free users and a null ad skip the show.
        if (receivableFormFragment.interstitialAd != null && !AdHelper.isAdFree(receivableFormFragment.getActivity())) {
            receivableFormFragment.interstitialAd.show(receivableFormFragment.getActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Cleared after loadReceivables, so these filters only affect this one load. The
        // fragment's sortOrder is kept.
        receivableFormFragment.yearFilter = "";
        receivableFormFragment.dateFilter = "";
    }

    public ReceivableFilterApplyListener(ReceivableFragment receivableFormFragment, String[] strArr, ListView listView, ListView listView2, Dialog dialog) {
        this.fragment = receivableFormFragment;
        this.sortOrder = strArr;
        this.firstListView = listView;
        this.secondListView = listView2;
        this.dialog = dialog;
    }
}
