package app.ui.dialog;

import android.view.View;

// - Event - //
public final class ReadStorageOnClick implements View.OnClickListener {
    public final AccountFragment fragment;


    public ReadStorageOnClick(AccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Imports only when read access is already held. Otherwise this click only goes down the
     * request path, and a later tap performs the import.
     */
    @Override
    public final void onClick(View view) {
        int VERSION_KODE = AccountFragment.defaultMode;
        int READ_PERMISSION_RESULT = 0;

        String REQUESTED_PERMS[] = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        String READ_PERMISSION_NAME = REQUESTED_PERMS[0];
        // Request code 3 tells this read request apart from the write request, which uses 2.
        int REQUEST_CODE = 3;
        // - Listen permission - //
        if(x.a_2.checkSelfPermission(this.fragment.getContext(),
                REQUESTED_PERMS[0]) != READ_PERMISSION_RESULT) {
            if (!w.b_2.b(this.fragment.getContext(),
                    READ_PERMISSION_NAME))
                w.b_2.a(this.fragment.getContext(), REQUESTED_PERMS, REQUEST_CODE);
        } else {
            // - Import data - //
            this.fragment.adHelper.importData(this.fragment.cacheHelper);
        }
    }
}
