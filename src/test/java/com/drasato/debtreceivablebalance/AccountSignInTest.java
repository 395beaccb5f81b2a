/*
 * Robolectric tests for the account, sign-in and pro screens, driving real activities on the main
 * looper. Sign-in tests start from MyAccountActivity or the Account tab and open SignInActivity
 * with the intent the tap started. They type into its fields and idle the looper so auth
 * callbacks, toasts and finishing happen before the asserts. Pro-screen tests feed purchases
 * straight into VersionActivity's billing helper through report, then open a second
 * VersionActivity to see what the stored payment date makes it show.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.CurrencyFormatter;

/** My account, sign in, sign up and the pro-version screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

    /**
     * Each test starts signed out, whatever an earlier test left signed in.
     */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Runs every task queued on the main looper, such as posted callbacks and toasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** As the user does: tap the field (Robolectric keeps the focus apart), then type. */
    private static void type(SignInActivity signIn, EditText field, String text) {
        shadowOf(signIn).setCurrentFocus(field);
        field.setText(text);
    }

    /**
     * True when some view in the activity's window carries that string resource's text.
     */
    private static boolean shows(SignInActivity signIn, int message) {
        ArrayList<View> found = new ArrayList<>();
        signIn.getWindow().getDecorView().findViewsWithText(found, signIn.getString(message), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Taps the login entry and asserts that it started SignInActivity, then builds that activity
     * from the same intent so its extras arrive as in the app.
     */
    private static SignInActivity openSignIn(MyAccountActivity account) {
        account.loginText.performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper 300 ms past setup so the screen's delayed main-thread work has run
     * before the checks.
     */
    private static VersionActivity openVersion() {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return version;
    }

    /**
     * Calls onPurchasesUpdated directly with an OK result and one purchase parsed from the JSON
     * with an empty signature. No billing client is involved, and the date lands in the default
     * preferences that the next VersionActivity reads.
     */
    private static void report(VersionActivity version, String purchaseJson) throws Exception {
        version.billingHelper.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(purchaseJson, "")));
    }

    @Test
    public void signUpRefusesEmptyAndDifferentPasswordsThenSendsTheVerificationMail() {
        SignInActivity signIn = openSignIn(Robolectric.buildActivity(MyAccountActivity.class).setup().get());
        signIn.registerTab.performClick();
        assertEquals(View.VISIBLE, signIn.registerCard.getVisibility());
        // An empty form is refused on the username field before anything else is checked.
        signIn.registerButton.performClick();
        assertEquals(signIn.getString(R.string.cannot_empty), signIn.registerUsernameField.getError().toString());

        type(signIn, signIn.registerUsernameField, "new@mail.test");
        type(signIn, signIn.registerPasswordField, "secret1");
        type(signIn, signIn.confirmPasswordField, "secret2");
        signIn.registerButton.performClick();
        idle();
        // A mismatched confirmation is cleared, and the mismatch message appears in the window.
        assertEquals("", text(signIn.confirmPasswordField));
        assertTrue(shows(signIn, R.string.password_not_same));

        // Had the mismatch created the account, this second attempt would fail as "already in use".
        type(signIn, signIn.confirmPasswordField, "secret1");
        signIn.registerButton.performClick();
        idle();
        // The toast ends with the address, the register card closes, and a freshly built
        // MyAccountActivity shows the new user signed in.
        assertEquals(signIn.getString(R.string.verification_was_send_to_your_email) + " new@mail.test",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, signIn.registerCard.getVisibility());
        assertEquals("new@mail.test",
                text(Robolectric.buildActivity(MyAccountActivity.class).setup().get().emailText));
    }

    @Test
    public void signInFromTheAccountTabRefusesEmptyAndWrongPasswordThenRefreshesMyAccount() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@mail.test", "right1");
        // The account exists but the test is signed out again, so only the form below can sign it
        // in.
        FirebaseAuth.getInstance().signOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.mi_account);
        // Idling commits the tab switch before its account entry is tapped.
        idle();
        main.findViewById(R.id.tv_myaccount).performClick();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Signed out, the account screen shows the login label and the placeholder name.
        assertEquals(account.getString(R.string.login), text(account.loginText));
        assertEquals(account.getString(R.string.debt_manager), text(account.nameText));

        SignInActivity signIn = openSignIn(account);
        signIn.loginButton.performClick();
        assertEquals(signIn.getString(R.string.cannot_empty), signIn.usernameField.getError().toString());

        type(signIn, signIn.usernameField, "known@mail.test");
        type(signIn, signIn.passwordField, "wrong1");
        signIn.loginButton.performClick();
        idle();
        assertEquals(signIn.getString(R.string.authentication_failed) + "\n" + signIn.getString(R.string.try_again),
                ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the sign-in screen open and leaves the account screen showing
        // login.
        assertFalse(signIn.isFinishing());
        assertEquals(account.getString(R.string.login), text(account.loginText));

        type(signIn, signIn.usernameField, "known@mail.test");
        type(signIn, signIn.passwordField, "right1");
        signIn.loginButton.performClick();
        idle();
        // A good sign-in finishes the sign-in screen, and the account activity still open
        // underneath now shows the email and the logout label.
        assertTrue(signIn.isFinishing());
        assertEquals("known@mail.test", text(account.emailText));
        assertEquals(account.getString(R.string.logout), text(account.loginText));
    }

    @Test
    public void signOutShowsLoginAgainSoTheNextTapOpensSignIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("out@mail.test", "secret1");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("out@mail.test", text(account.emailText));

        // Tapping the entry while signed in signs out, shows a toast, restores the login label and
        // puts the pro-version text in the email row.
        account.loginText.performClick();
        assertEquals(account.getString(R.string.your_account_was_logout), ShadowToast.getTextOfLatestToast());
        assertEquals(account.getString(R.string.login), text(account.loginText));
        assertEquals(account.getString(R.string.pro_version), text(account.emailText));
        // openSignIn itself asserts that this next tap starts SignInActivity.
        openSignIn(account);
    }

    @Test
    public void unpaidUserSeesTheUpgradePanelAndEachCardAsksForItsOwnPlan() {
        VersionActivity version = openVersion();
        // With no stored payment date, the upgrade panel shows and both pro panels stay hidden.
        assertEquals(View.VISIBLE, version.upgradeLayout.getVisibility());
        assertEquals(View.GONE, version.bottomLayout.getVisibility());
        assertEquals(View.GONE, version.buttonLayout.getVisibility());
        for (TextView price : new TextView[]{version.monthlyPriceText, version.quarterlyPriceText, version.yearlyPriceText}) {
            assertEquals("?", text(price));
        }

        // No Play Store here, so no plan is loaded: record which product each card looks up.
        List<Object> asked = new ArrayList<>();
        // Swaps in a map that records each lookup; get still returns null, so selectPlan stops
        // before launching a purchase.
        version.billingHelper.productDetails = new HashMap<String, ProductDetails>() {
            @Override
            public ProductDetails get(Object productId) {
                asked.add(productId);
                return super.get(productId);
            }
        };
        version.monthlyCard.performClick();
        version.quarterlyCard.performClick();
        version.yearlyCard.performClick();
        // The cards reach these ids through selectPlan's index table, in monthly, quarterly,
        // yearly order.
        assertEquals(Arrays.asList("bulananpro", "tigabulanpro", "tahunanpro"), asked);
    }

    @Test
    public void reportedPurchaseShowsTheProPanelWithTypeAndNextPaymentDate() throws Exception {
        // Ten days ago in milliseconds, at 86400000 per day.
        long bought = System.currentTimeMillis() - 86400000L * 10;
        report(openVersion(), "{\"productId\":\"tigabulanpro\",\"purchaseTime\":" + bought
                + ",\"purchaseState\":0,\"acknowledged\":true}");

        // A new activity reads the date the report just stored.
        VersionActivity pro = openVersion();
        assertEquals(View.GONE, pro.upgradeLayout.getVisibility());
        assertEquals(View.VISIBLE, pro.buttonLayout.getVisibility());
        assertEquals(pro.getString(R.string.sudah_menggunakan_versi_pro), text(pro.proMessageText));
        assertEquals(View.VISIBLE, pro.bottomLayout.getVisibility());
        assertEquals(pro.getString(R.string.quarterly), text(pro.typeText));
        // One three-month step from ten days ago is already ahead of now, so the expected date is
        // the purchase time plus exactly three months.
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(bought);
        due.add(Calendar.MONTH, 3);
        assertEquals(CurrencyFormatter.dateFormat.format(due.getTime()), text(pro.dateText));

        // The two buttons open the store's subscriptions page and a developer page.
        pro.subscribeButton.performClick();
        assertEquals("http://play.google.com/store/account/subscriptions",
                shadowOf(pro).getNextStartedActivity().getDataString());
        pro.moreButton.performClick();
        assertTrue(shadowOf(pro).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev"));
    }

    @Test
    public void pendingPurchaseOrPassedPaymentDateLeavesTheUserUnpaid() throws Exception {
        // A purchase that is not in the purchased state is skipped, so the screen still offers the
        // upgrade.
        report(openVersion(), "{\"productId\":\"tahunanpro\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseState\":4}");
        assertEquals(View.VISIBLE, openVersion().upgradeLayout.getVisibility());

        // A date stored as yesterday is not after now, so the user counts as unpaid and the pro
        // details stay hidden.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("proTanggalBayar", CurrencyFormatter.dateFormat.format(yesterday.getTime())).apply();
        VersionActivity lapsed = openVersion();
        assertEquals(View.VISIBLE, lapsed.upgradeLayout.getVisibility());
        assertEquals(View.GONE, lapsed.bottomLayout.getVisibility());
    }
}
