/*
 * Binds Category rows into a RecyclerView and keeps side state for the row dialogs: a
 * DatabaseHelper reopened on each bind and the interstitial ad that the load callback last stored.
 * onCreateViewHolder inflates the row layout into a PersonViewHolder, and onBindViewHolder fills
 * it, numbers it, colours it and attaches a CategoryDetailClickListener that receives this
 * adapter, so the dialogs it opens reach context and interstitialAd through it.
 */
package app.debt.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.debtreceivablebalance.R;
import com.google.android.gms.ads.MobileAds;

import database.DatabaseHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.view.ViewGroup;

/**
 * RecyclerView adapter for the category list. It also holds the loaded interstitialAd that the row
 * dialogs use.
 */
public final class CategoryListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public DatabaseHelper database;
    public ArrayList<Category> items;
    /**
     * Null until set from outside, through the InterstitialLoadCallback this adapter passes to
     * InterstitialAd.load.
     */
    public InterstitialAd interstitialAd;

    public static final class PersonViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView descriptionView;
        public final TextView nameView;
        public final TextView numberView;

        public PersonViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.linearLayout);
            this.descriptionView = view.findViewById(R.id.tv_keterangan_lvperson);
            this.nameView = view.findViewById(R.id.tv_nama_lvperson);
            this.numberView = view.findViewById(R.id.tv_no_lvperson);
        }
    }

    public CategoryListAdapter(Context context, ArrayList<Category> items) {
        // The empty list is replaced on the next line; afterwards items is the caller's list
        // object itself, so the caller's later changes show once a notify call is made.
        this.items = new ArrayList<>();
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PersonViewHolder.
        PersonViewHolder personViewHolder = (PersonViewHolder) holder;
        new DecimalFormat("#,##0.###");
        Context context = this.context;
        // The helper of the previous bind is closed before it is replaced.
        if (this.database != null) {
            this.database.close();
        }
        this.database = new DatabaseHelper(context);
        // Only the helper is kept, not the returned database; the next bind closes that helper.
        this.database.getReadableDatabase();
        // These steps run on every bind. Each bound row repeats MobileAds.initialize and a new
        // load, and each InterstitialLoadCallback result overwrites interstitialAd.
        MobileAds.initialize(context, new EmptyAdCallback());
        InterstitialAd.load(context, context.getString(R.string.interstitial_admob), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        Category category = this.items.get(position);
        // Row numbers start at 1: position 0 shows "1", and position 4 shows "5".
        String noLVPerson = Integer.toString(position + 1);
        personViewHolder.numberView.setText(noLVPerson);
        String namaLVPerson = category.name;
        personViewHolder.nameView.setText(namaLVPerson);
        personViewHolder.descriptionView.setText(category.note);
        // The listener holds this row's Category object and reads its fields when clicked.
        personViewHolder.container.setOnClickListener(new CategoryDetailClickListener(this, category));
        // Alternate row background
        personViewHolder.container.setBackgroundColor(position % 2 == 0 ? context.getResources().getColor(R.color.divider) : -1);
    }
}
