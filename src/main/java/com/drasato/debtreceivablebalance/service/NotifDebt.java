/*
 * Posts a debt reminder each time a broadcast with id, note and cost extras arrives. The title is
 * the debt string, and the text puts the currency string and the formatted cost in brackets before
 * the note. For example, cost 2500 with note "Rent" gives "(" + currency + formatted 2500 + ")
 * Rent". On API 26 and above it first creates the NotifDebt channel with high importance, lights
 * and vibration, then posts on that channel. Below API 26 it posts without a channel and sets the
 * lights flag itself.
 */
package com.drasato.debtreceivablebalance.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SplashActivity;

import app.util.CurrencyFormatter;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

/**
 * Holds no fields, so each broadcast is handled only from its own extras.
 */
public class NotifDebt extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extra = intent.getExtras();
        // A missing "id" or "cost" reads as 0. The id keeps each reminder as its own
        // notification.
        int id = extra.getInt("id");
        // Null when the extra is absent; string concatenation then shows it in the message as the
        // text null.
        @SuppressLint("StaticFieldLeak") final String note = extra.getString("note");
        final long cost = extra.getLong("cost");

        @SuppressLint("UseRequireInsteadOfGet")
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms again; only the API
        // 26+ channel uses this pattern.
        long[] vibrationPattern = {0, 1000, 500, 1000};

        String message = "(" + context.getString(R.string.currency)
                + CurrencyFormatter.numberFormat.format(cost) + ") " + note;

        String title = context.getString(R.string.debt);


        // NotificationChannel exists only from API 26 (O), so older devices take the else branch
        // and post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // This channel id must match the id passed to NotificationCompat.Builder below. On API
            // 26+ a notification on a channel that was never created is not shown.
            NotificationChannel mChannel = new NotificationChannel("NotifDebt",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);

            mChannel.setDescription(context.getString(R.string.app_name));
            // Notify the user.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(vibrationPattern);
            mChannel.enableVibration(true);

            // Throws NullPointerException if the service is missing, so nothing is posted in that
            // case.
            Objects.requireNonNull(notificationManager);
            // Runs on every broadcast. Once the channel exists, later calls change only its name
            // and description, so the importance, lights and vibration above count from the first
            // call, and any user edits to the channel stay.
            notificationManager.createNotificationChannel(mChannel);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                @SuppressLint("UseRequireInsteadOfGet") NotificationChannel notificationChannel = notificationManager.getNotificationChannel("NotifDebt");

                if(notificationChannel.canBypassDnd()){

                }
            }

            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "NotifDebt");
            notification.setAutoCancel(true);
            notification.setColor(ContextCompat.getColor(context, R.color.primary));
            notification.setContentTitle(title);
            notification.setContentText(message);
            // DEFAULT_ALL includes DEFAULT_LIGHTS, so this also sets FLAG_SHOW_LIGHTS.
            notification.setDefaults(Notification.DEFAULT_ALL);
            notification.setWhen(System.currentTimeMillis());
            notification.setSmallIcon(R.drawable.ui_logo);
            // Tapping opens SplashActivity, as below API 26.
            notification.setContentIntent(PendingIntent.getActivity(context, id,
                    new Intent(context.getApplicationContext(), SplashActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));


            // Posting again with an id that is already shown replaces that notification instead of
            // adding a second one.
            notificationManager.notify(id, notification.build());


        } else {


            Intent notificationIntent = new Intent(context.getApplicationContext(), SplashActivity.class);

            // id is also the request code, so each reminder gets its own PendingIntent;
            // FLAG_UPDATE_CURRENT updates one that already uses the same id.
            @SuppressLint("UnspecifiedImmutableFlag") PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Notification status bar configuration
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setSmallIcon(R.drawable.ui_logo);
            // Decodes the logo bitmap on each broadcast for the large icon, which only this path
            // sets.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ui_logo);
            builder.setLargeIcon(icon);
            builder.setAutoCancel(true);

            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(title);
            builder.setContentText(message);


            Notification notification = builder.build();

            // With no setDefaults or setLights on this builder, this OR is what asks for the
            // light; it keeps FLAG_AUTO_CANCEL set by setAutoCancel.
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;

            @SuppressLint("UseRequireInsteadOfGet")
            NotificationManager notificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Each reminder keeps its own notification id, as on API 26+.
            notificationManager1.notify(id, notification);

        }

    }


}
