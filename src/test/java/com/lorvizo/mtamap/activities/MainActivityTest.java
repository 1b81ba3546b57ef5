/*
 * Robolectric tests for the launcher screen. They cover the list content, the banner request for
 * each stored consent status, the options menu, whether the rating prompt comes back, and
 * destroying the banner. They rely on the consent stubs keeping status in the "consent"
 * preferences and on AdView exposing its request. Dialogs and started activities are counted
 * cumulatively through Robolectric shadows, so later assertions depend on earlier launches in the
 * same test.
 */
package com.lorvizo.mtamap.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.lorvizo.londonmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ActivityController<MainActivity> launch() {
        // setup drives the activity through create, start, resume and visible, so onCreate and the
        // prompts run before this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void launchListsTheMapsUnderAHeading() {
        MainActivity activity = launch().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does no layout by itself. Measuring and laying out a 1000 by 2000 box makes
        // the RecyclerView create its children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Three children: the heading plus two rows. The three maps go two per row, leaving the
        // second row half empty.
        assertEquals(3, list.getChildCount());
        assertEquals("Maps", ((TextView) list.getChildAt(0)).getText().toString());
        View lastRow = list.getChildAt(2);
        assertEquals("Night Tube", ((TextView) lastRow.findViewById(R.id.left).findViewById(R.id.titleTextView)).getText().toString());
        // The third map has no partner, so the right half of the last row is GONE.
        assertEquals(View.GONE, lastRow.findViewById(R.id.right).getVisibility());
    }

    private static AdView launchWithConsent(String status) {
        // commit writes synchronously, so the status is stored before launch. The file and key
        // match what the ConsentInformation stub reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).edit().putString("status", status).commit();
        return launch().get().findViewById(R.id.adView);
    }

    private static AlertDialog lastDialog() {
        // Dialogs can come from posted callbacks, so the main looper is drained before asking for
        // the latest one.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String startedUri() {
        ShadowLooper.idleMainLooper();
        // The same draining is done first, because the activity may start the intent from a posted
        // task.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void storedConsentLoadsAMatchingBanner() {
        AdView adView = launchWithConsent("NON_PERSONALIZED");
        assertEquals(View.VISIBLE, adView.getVisibility());
        // Stored NON_PERSONALIZED must produce a request whose AdMob extras carry npa "1".
        // PERSONALIZED must produce a request with no extras bundle.
        assertEquals("1", adView.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        adView = launchWithConsent("PERSONALIZED");
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertNull(adView.getRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        // UNKNOWN loads nothing, so the AdView never receives a request.
        assertNull(launchWithConsent("UNKNOWN").getRequest());
    }

    @Test
    public void optionsMenuOpensThePrivacyPageAndTheConsentForm() {
        MainActivity activity = launch().windowFocusChanged(true).get();
        // RoboMenu lets the test build the options menu without a real window. Two items are
        // expected: the privacy policy and ad consent.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(2, menu.size());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_privacy_policy));
        assertEquals("https://app-maker.example/app-privacy-policy/", startedUri());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_ad_consent));
        // In the consent form stub, NEGATIVE is the ad-free choice. It stores UNKNOWN, opens the
        // paid package's store listing, and no banner request is made.
        lastDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("market://details?id=com.lorvizo.londonmap.paid", startedUri());
        AdView adView = activity.findViewById(R.id.adView);
        assertNull(adView.getRequest());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_ad_consent));
        // NEUTRAL is the non-personalized choice. The status becomes NON_PERSONALIZED and a banner
        // loads with npa "1".
        lastDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The AdView stub reports onAdLoaded from a posted task, so the looper is drained before
        // checking visibility.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("1", adView.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void ratingPromptAsksAgainAfterMaybeAndStopsAfterYes() {
        launch();
        AlertDialog prompt = lastDialog();
        assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        launch();
        // Maybe leaves the key true, so the second launch adds a second dialog.
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes runs onRate, which opens this package's store listing.
        assertEquals("market://details?id=com.lorvizo.londonmap", startedUri());
        launch();
        // Yes wrote false, so the third launch shows nothing new and the count stays at 2.
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void ratingPromptStopsAfterNo() {
        launch();
        lastDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets any work posted by the tap finish before relaunching. The relaunch must add no
        // prompt, so the count stays at 1.
        ShadowLooper.idleMainLooper();
        launch();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void closingTheScreenDestroysTheBanner() {
        ActivityController<MainActivity> controller = launch();
        AdView adView = controller.get().findViewById(R.id.adView);
        controller.destroy();
        // The screen's destroy must reach the banner. The stub's destroyed flag also stops any
        // pending load from painting.
        assertTrue(adView.isDestroyed());
    }
}
