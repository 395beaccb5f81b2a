/*
 * Shows the animated splash screen and reads the security row with id 1 to choose which countdown
 * runs. It then starts that countdown. The chosen timer later opens the next screen and finishes
 * this one.
 */
package com.drasato.debtreceivablebalance;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import database.DatabaseHelper;

public class SplashActivity extends AppCompatActivity {

    public LinearLayout nameLayout;

    public Animation upAnimation;

    public Animation downAnimation;

    public ImageView logoImage;

    /** Cancelled when the splash is destroyed, so leaving early opens no screen. */
    public CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        this.nameLayout =findViewById(R.id.ll_name);
        this.logoImage =findViewById(R.id.iv_logo);
        this.upAnimation = AnimationUtils.loadAnimation(this,R.anim.uptodown);
        this.downAnimation =AnimationUtils.loadAnimation(this, R.anim.downtoup);

        this.logoImage.setAnimation(this.upAnimation);
        this.nameLayout.setAnimation(this.downAnimation);

        SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
        // Looks only for the row with id_security 1. If that row is missing, the flow goes to
        // SplashMainTimer, which never opens the lock screen.
        Cursor c = db.rawQuery("SELECT * FROM security WHERE id_security=1;",null);

        // With a security row, its status decides whether the lock screen opens first
        if(c.getCount()!=0){
            c.moveToFirst();
            // Column index 3 of that row is the status string that SplashActiveTimer and its ad
            // callback compare with "active".
            String status = c.getString(3);
            timer=new SplashActiveTimer(this, status);
        } else {
            timer = new SplashMainTimer(this);
        }
        // The cursor and database are closed before the countdown starts, since only the status
        // string is kept.
        c.close();
        db.close();
        timer.start();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
