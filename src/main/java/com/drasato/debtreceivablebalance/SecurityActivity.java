/*
 * PIN screen that reads the stored PIN once at start from the security row with id 1, then
 * attaches one listener per key. The key listeners share enteredPin, storedPin, the four pin cards
 * and the progress layout through this activity's public fields. The comparison happens in the
 * listeners. storedPin must therefore be loaded before any key is pressed, and onCreate ensures
 * this by reading it before binding the keys.
 */
package com.drasato.debtreceivablebalance;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.listeners.ClearPinListener;
import app.listeners.ContactOpenListener;
import app.listeners.PinDigit3Listener;
import app.listeners.PinDigit4Listener;
import app.listeners.PinDigit5Listener;
import app.listeners.PinDigit8Listener;
import app.listeners.PinDigit9Listener;
import app.listeners.PinDigit1Listener;
import app.listeners.PinDigit2Listener;
import app.listeners.PinDigit0Listener;
import app.listeners.PinDigit6Listener;
import app.listeners.PinDigit7Listener;
import database.DatabaseHelper;

/**
 * PIN lock screen opened by the splash when the security status is active; the keys fill the four
 * cards and the fourth digit is checked against the stored PIN.
 */
public class SecurityActivity extends AppCompatActivity {

    /**
     * Digits typed so far, empty again on every creation of the screen.
     */
    public String enteredPin = "";

    /**
     * Stays empty when no security row with id 1 exists.
     */
    public String storedPin = "";

    public CardView pinCard1, pinCard2, pinCard3, pinCard4;

    public LinearLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);

        pinCard1 = findViewById(R.id.cv_pin1);
        pinCard2 = findViewById(R.id.cv_pin2);
        pinCard3 = findViewById(R.id.cv_pin3);
        pinCard4 = findViewById(R.id.cv_pin4);
        progressLayout = findViewById(R.id.ll_progress);
        // Hidden from the start of the screen.
        progressLayout.setVisibility(View.GONE);

        // The helper is not kept, and the query runs on the main thread during onCreate.
        Cursor c = new DatabaseHelper(this).getReadableDatabase()
                .rawQuery("SELECT * FROM security WHERE id_security=1;", null);
        if (c.moveToFirst()) {
            // Column 1 is pin_security, following the column order DatabaseHelper creates.
            storedPin = c.getString(1);
        }
        // Closed right away, and only the PIN string is kept.
        c.close();

        // Every digit key has its own listener, and all of them write to the same fields of this
        // activity.
        findViewById(R.id.btn_0).setOnClickListener(new PinDigit0Listener(this));
        findViewById(R.id.btn_1).setOnClickListener(new PinDigit1Listener(this));
        findViewById(R.id.btn_2).setOnClickListener(new PinDigit2Listener(this));
        findViewById(R.id.btn_3).setOnClickListener(new PinDigit3Listener(this));
        findViewById(R.id.btn_4).setOnClickListener(new PinDigit4Listener(this));
        findViewById(R.id.btn_5).setOnClickListener(new PinDigit5Listener(this));
        findViewById(R.id.btn_6).setOnClickListener(new PinDigit6Listener(this));
        findViewById(R.id.btn_7).setOnClickListener(new PinDigit7Listener(this));
        findViewById(R.id.btn_8).setOnClickListener(new PinDigit8Listener(this));
        findViewById(R.id.btn_9).setOnClickListener(new PinDigit9Listener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new ClearPinListener(this));
        findViewById(R.id.tv_contact).setOnClickListener(new ContactOpenListener(this));
    }
}
