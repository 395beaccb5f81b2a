package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.drasato.debtreceivablebalance.CategoryActivity;

import helpers.AdHelper;

/**
 * {@link View.OnClickListener} for the confirmation Button in the category sort dialog.
 * Based on the selected sort option, applies the matching sort order, reloads the category list,
 * closes the dialog, and shows an interstitial ad if available.
 *
 * @see Dialog
 */
public final class SortConfirmListener implements View.OnClickListener {

    public final CategoryActivity categoryActivity;
    public final String[] sortHolder;
    public final Dialog dialog;

    public SortConfirmListener(CategoryActivity passedCategoryActivity, String[] passedSortHolder,Dialog dialog_passed){
        categoryActivity=passedCategoryActivity;
        sortHolder= passedSortHolder;
        dialog=dialog_passed;
    } // end constructor
    @Override
    public final void onClick(View view) {
        // This maps the stored key to an index. Unknown keys such as "costasc" give -1, and a null
        // key throws NullPointerException in the string switch.
        int sortIndex = 0;
        switch (sortHolder[0]) {
            case "notedesc": sortIndex = 0; break;
            case "nameasc":  sortIndex = 1; break;
            case "namedesc": sortIndex = 2; break;
            case "noteasc":  sortIndex = 3; break;
            default: sortIndex = -1; break;
        }
        // Index -1 matches no case, so both sort orders keep their previous values, yet the list
        // is still reloaded.
        switch (sortIndex){
            case 0: categoryActivity.categorySortOrder = "note_category DESC"; categoryActivity.sortChoice = "note desc"; break;
            case 1: categoryActivity.categorySortOrder = "name_category ASC"; categoryActivity.sortChoice = "name asc"; break;
            case 2: categoryActivity.categorySortOrder = "name_category DESC"; categoryActivity.sortChoice = "name desc"; break;
            case 3: categoryActivity.categorySortOrder = "note_category ASC"; categoryActivity.sortChoice = "note asc"; break;
        }
        // The reload happens first so the new order is in place before the dialog closes and any
        // ad covers the screen.
        categoryActivity.loadCategories();
        dialog.dismiss();
        // The ad shows only when one is loaded and the app is not ad-free. Otherwise a debug line
        // is logged.
        if (categoryActivity.interstitialAd != null && !AdHelper.isAdFree(categoryActivity.getApplicationContext())) { categoryActivity.interstitialAd.show(categoryActivity); }
        else{ Log.d("TAG", "The interstitial ad wasn't ready yet.");}
    }// End onClick

}// End SortConfirmListener Class
