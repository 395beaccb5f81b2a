/*
 * Shows a dialog listing the distinct date prefixes of receivable rows and hands a tap on a row to
 * ReceivableYearPickListener. It reuses the month-picker layout, hiding its year row and changing
 * its heading. The query result is copied into one String array that both the list adapter and the
 * pick listener share. The back button dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.DialogFactory;
import database.DatabaseHelper;
import com.drasato.debtreceivablebalance.R;

public final class AnnualFilterClickListener
        implements View.OnClickListener {

    public final ReceivableFragment fragment;

    public AnnualFilterClickListener(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity());

        ListView listViewBulan = (ListView) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_bulan_laporan, R.id.lv_bulan);

        LinearLayout llTahun  = dialog.findViewById(R.id.ll_tahun_laporanfrag);
        Spinner       spTahun = dialog.findViewById(R.id.spn_tahun_lpblaporan);
        Button        btnKembali = dialog.findViewById(R.id.btn_kembali);
        TextView      tvBulan = dialog.findViewById(R.id.tv_bulan);

        // The layout's year spinner row has no use in this dialog, so it is hidden.
        llTahun.setVisibility(View.GONE);
        tvBulan.setText(fragment.getString(R.string.select_year));

        // Replaces the fragment's shared helper with a new one before reading.
        fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();

        // SQLite's SUBSTR with start 0 yields the first four characters, so each row is one
        // distinct four-character prefix of date_receivable.
        Cursor cTahunPiutang = db.rawQuery(
                "SELECT DISTINCT SUBSTR(date_receivable,0,5) FROM receivable GROUP BY SUBSTR(date_receivable,0,5);", null
        );

        String[] tahunPiutang;

        // With no receivable rows the list still shows one entry, the nothing_data text, and the
        // pick listener receives that same one-element array.
        if (cTahunPiutang.getCount() == 0) {
            tahunPiutang = new String[] { fragment.getString(R.string.nothing_data) };
        } else {
            tahunPiutang = new String[cTahunPiutang.getCount()];
            for (int i = 0; i < cTahunPiutang.getCount(); i++) {
                cTahunPiutang.moveToPosition(i);
                tahunPiutang[i] = cTahunPiutang.getString(0);
            }
        }

        cTahunPiutang.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                fragment.getActivity(),
                android.R.layout.simple_list_item_1,
                tahunPiutang
        );

        listViewBulan.setAdapter(adapter);
        listViewBulan.setOnItemClickListener(
                new ReceivableYearPickListener(fragment, tahunPiutang, dialog)
        );

        btnKembali.setOnClickListener(new AnnualFilterDismissListener(dialog));
        dialog.show();
    }
}
