package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.ContactActivity;
import com.drasato.debtreceivablebalance.R;

import helpers.AdHelper;

public final class SendEmailClickListener implements View.OnClickListener {
    public final ContactActivity activity;

    public SendEmailClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String subject = activity.getString(R.string.app_name);
        String message = activity.et_message.getText().toString();

        Log.i("Send email", "");

        String[] TO = {"support@app.example"};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // Calling setType after setData clears the mailto data, so the intent is matched by MIME
        // type rather than by scheme.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_mail)));
            activity.finish();
            Log.i("Finished Sending Email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, R.string.there_is_no_email_client_installed, Toast.LENGTH_SHORT).show();
        }

        // interstitial ad
        if (activity.interstitialAd != null && !AdHelper.isAdFree(activity.getApplicationContext())) {
            // The ad runs only when one is loaded and the user is not ad-free; otherwise a debug
            // line is logged.
            activity.interstitialAd.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
