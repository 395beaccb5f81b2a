/*
 * Feeds a list of Person records to a RecyclerView, one listview_person row per record. Each bind
 * fills in the row number, name and note, colours the row by position and attaches a
 * PersonDetailClickListener. The adapter also carries the context, the database helper and the
 * interstitial ad that the delete and save listeners in this package read and replace.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import database.DatabaseHelper;
import model.Person;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.view.ViewGroup;

public final class PersonAdapter extends RecyclerView.Adapter {

    /**
     * Shared with DeletePersonListener and SavePersonListener, which each store a new helper here;
     * binding closes the stored helper before creating its own.
     */
    public DatabaseHelper dbHelper;
    /**
     * Read by the delete and save listeners, which show it only when it is non-null and the app is
     * not ad-free.
     */
    public InterstitialAd interstitialAd;
    /**
     * The constructor swaps in the caller's list object itself, so getItemCount and every bind
     * read that same list.
     */
    public ArrayList<Person> persons = new ArrayList();
    public final Context context;

    @Override
    public final int getItemCount() {
        return this.persons.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.listview_person, recyclerView, false);
        PersonViewHolder holder = new PersonViewHolder(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        PersonViewHolder holder = (PersonViewHolder) holderIn;
        new DecimalFormat("#,##0.###");
        
        // Every bind replaces dbHelper, closing the one it replaces, and requests another
        // interstitial load with the ad unit id from resources. PersonInterstitialCallback
        // receives this adapter.
        if (this.dbHelper != null) {
            this.dbHelper.close();
        }
        this.dbHelper = new DatabaseHelper(this.context);
        this.dbHelper.getReadableDatabase();
        MobileAds.initialize(this.context, new PersonEmptyAdCallback());
        
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        
        InterstitialAd.load(this.context,
                this.context.getString(R.string.interstitial_admob),
                adRequest,
                new PersonInterstitialCallback(this));
                
        Person person = this.persons.get(position);
        
        // Numbering is 1-based: the row at position 0 shows "1", and position 4 shows "5".
        String number = Integer.toString(position + 1);
        holder.numberText.setText(number);
        
        String name = person.name;
        holder.nameText.setText(name);
        
        holder.noteText.setText(person.note);
        
        PersonDetailClickListener detailClickListener = new PersonDetailClickListener(this, person);
        holder.container.setOnClickListener(detailClickListener);
        
        // Alternate row colours
        int bgColor = position % 2 == 0
                ? this.context.getResources().getColor(R.color.divider)
                : 0xFFFFFFFF;
        // Position 0 gets the divider colour and position 1 gets opaque white 0xFFFFFFFF, and the
        // pattern repeats for each following pair.
        holder.container.setBackgroundColor(bgColor);
    }

    public PersonAdapter(Context context, ArrayList<Person> persons) {
        this.context = context;
        this.persons = persons;
    }

    /**
     * Looks up the four row views once when a row is inflated, so each rebind only sets text,
     * listeners and colour.
     */
    public static final class PersonViewHolder extends RecyclerView.ViewHolder {

        public final TextView noteText;
        public final TextView nameText;
        public final TextView numberText;
        public final LinearLayout container;

        public PersonViewHolder(android.view.View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.linearLayout);
            
            this.noteText = itemView.findViewById(R.id.tv_keterangan_lvperson);
            
            this.nameText = itemView.findViewById(R.id.tv_nama_lvperson);
            
            this.numberText = itemView.findViewById(R.id.tv_no_lvperson);
        }
    }
}
