/*
 * Base activity that gates banner ads behind the Google consent SDK and builds the options and
 * rating menus. requestConsentUpdate fetches a consent status. Outside the EEA, personalized ads
 * load at once. Inside it, handleConsentStatus turns the status into personalized ads,
 * non-personalized ads or the consent form, and closing the form feeds its status back into
 * handleConsentStatus. The consentForm and adView fields are the shared state: a subclass must
 * hand over its banner through setAdView before any load runs, since each load and listener step
 * skips a null view.
 */
package com.lorvizo.mtamap.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.util.AdLifecycle;
import com.lorvizo.mtamap.util.MainMenu;
import com.lorvizo.mtamap.util.RateDialog;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;

public class AdConsentActivity extends AppCompatActivity {
    /**
     * Built anew on each showConsentForm call; the form-loaded callback reads it to decide whether
     * to show the form.
     */
    private ConsentForm consentForm;
    /**
     * Banner supplied by a subclass through setAdView; while it is null, loading an ad, attaching
     * the listener and destroying the view are all skipped.
     */
    private AdView adView;

    /**
     * Registers the consent test device, then asks the SDK for the status tied to the publisher id
     * from resources; the result arrives asynchronously in the listener below, so callers get
     * nothing back directly.
     */
    protected final void requestConsentUpdate() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.addTestDevice("E5E269A0491AC21232CFEB85D2D4F65B");
        consentInformation.requestConsentInfoUpdate(new String[]{getString(R.string.pub_id)}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Rebuilds the options menu, since onCreateOptionsMenu picks its layout from the
                // location the SDK now reports.
                invalidateOptionsMenu();
                ConsentInformation consentInformation = ConsentInformation.getInstance(AdConsentActivity.this);
                // Only users in or possibly in the EEA go through the status switch; everyone else
                // gets personalized ads without seeing a form.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    handleConsentStatus(consentStatus);
                } else {
                    loadAds(true);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure only the message is printed, with no trailing newline; this path
                // neither loads ads nor shows a form.
                System.out.print(errorDescription);
            }
        });
    }

    /**
     * A null status and any status not listed leave the screen unchanged; UNKNOWN is the one case
     * that asks the user.
     */
    protected final void handleConsentStatus(ConsentStatus status) {
        if (status != null) {
            switch (status) {
                case NON_PERSONALIZED:
                    loadAds(false);
                    break;
                case PERSONALIZED:
                    loadAds(true);
                    break;
                case UNKNOWN:
                    showConsentForm();
                    break;
                default:
                    break;
            }
        }
    }

    protected final AdView getAdView() {
        return adView;
    }

    /**
     * Builds a consent form offering personalized, non-personalized and ad-free choices and starts
     * loading it; the form is displayed later, from onConsentFormLoaded, not here.
     */
    protected final void showConsentForm() {
        URL privacyUrl = null;
        try {
            // If the URL cannot be parsed, the stack trace is printed and the builder receives a
            // null privacy URL.
            privacyUrl = new URL("https://app-maker.example/app-privacy-policy/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        ConsentForm.Builder formBuilder = new ConsentForm.Builder(this, privacyUrl);
        ConsentForm.Builder builder = formBuilder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                if (userPrefersAdFree) {
                    // The user chose the ad-free version: open the paid app's store page.
                    Context applicationContext = getApplicationContext();
                    String packageName = applicationContext.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName + ".paid"));
                    startActivity(intent);
                } else {
                    // Any other close routes the chosen status back through the same switch, which
                    // may load ads or, for UNKNOWN, build and show a fresh form.
                    handleConsentStatus(consentStatus);
                }

            }

            @Override
            public void onConsentFormError(String s) {
                // A form that fails to load is handled like a user outside the EEA: the error is
                // printed and personalized ads are requested.
                System.out.print(s);
                loadAds(true);
            }

            @Override
            public void onConsentFormLoaded() {
                // The form is shown only while this activity holds window focus; if the user has
                // moved away when loading finishes, it is not displayed at all.
                if (consentForm != null && hasWindowFocus()) {
                    ConsentForm form = consentForm;
                    if (form != null) {
                        form.show();
                    }
                }

            }

            @Override
            public void onConsentFormOpened() {
            }
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().withAdFreeOption();

        // Replacing the field drops any earlier form; load() is asynchronous and ends in one of
        // the callbacks above.
        consentForm = builder.build();
        ConsentForm form = consentForm;
        if (form != null) {
            form.load();
        }

    }

    protected final ConsentForm getConsentForm() {
        return consentForm;
    }

    /**
     * Must be called before consent resolves, because loadAds reads the field at the moment it
     * runs.
     */
    protected final void setAdView(AdView adView) {
        this.adView = adView;
    }

    /**
     * Starts the consent flow only when the flag is true; false does nothing, so no ads load
     * through this method.
     */
    public final void requestConsentIfNeeded(boolean showNonPersonalized) {
        if (showNonPersonalized) {
            requestConsentUpdate();
        }
    }

    public void loadAds(boolean personalizedAds) {
        // Initializes the ads SDK with the app id from resources on every call, then builds a
        // request that registers two test devices.
        MobileAds.initialize(this, this.getString(R.string.ad_id));
        AdRequest.Builder requestBuilder = (new AdRequest.Builder()).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice("1227CEE97F2E5907D15F437D9D2F9620");
        // The npa extra set to 1 is the AdMob network flag for non-personalized ads; personalized
        // requests carry no extras.
        if (!personalizedAds) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }

        AdRequest adRequest = requestBuilder.build();
        AdView view = this.adView;
        if (view != null) {
            view.loadAd(adRequest);
        }

        // The listener reveals the banner once an ad has been received; it is attached to the same
        // view that just started loading.
        AdView listenedView = this.adView;
        if (listenedView != null) {
            listenedView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ViewGroup group = AdConsentActivity.this.getAdView();
                    if (group != null) {
                        group.setVisibility(View.VISIBLE);
                    }

                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLifecycle.register(this);
        final MainMenu mainMenu = new MainMenu(this);
        RateDialog rateDialog = new RateDialog();
        Context applicationContext = getApplicationContext();
        final String packageName = applicationContext.getPackageName();
        // The rating dialog is set up from a preference key and string resources, then appended to
        // the main menu's items before the menu is shown.
        rateDialog.setPreferenceKey("canNagRating");
        String text = this.getResources().getString(R.string.rate_title);
        rateDialog.setTitle(text);
        text = this.getResources().getString(R.string.rate_msg);
        rateDialog.setMessage(text);
        text = this.getResources().getString(R.string.rate_yes_msg);
        rateDialog.setYesMessage(text);
        text = this.getResources().getString(R.string.rate_maybe_msg);
        rateDialog.setMaybeMessage(text);
        text = this.getResources().getString(R.string.rate_no_msg);
        rateDialog.setNoMessage(text);
        // Kotlin function type, so the lambda must return Unit.INSTANCE; rating opens the store
        // page of this app's own package, unlike the .paid page opened from the consent form.
        rateDialog.setOnRate(() -> {
            AdConsentActivity.this.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))));
            return Unit.INSTANCE;
        });
        mainMenu.getItems().add(rateDialog);
        String isPaid = this.getResources().getString(R.string.version);
        // The result of this comparison is not used.
        isPaid.equals("free");
        mainMenu.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.addTestDevice("E5E269A0491AC21232CFEB85D2D4F65B");
        // The debug geography makes the SDK report registered test devices as located in the EEA.
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        MenuInflater menuInflater;
        int menuRes;
        // EEA or unknown locations get menu_main, all others menu_alt.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            menuInflater = this.getMenuInflater();
            menuRes = R.menu.menu_main;
            menuInflater.inflate(menuRes, menu);
        } else {
            menuInflater = this.getMenuInflater();
            menuRes = R.menu.menu_alt;
            menuInflater.inflate(menuRes, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown; a null adView skips this step.
        AdView view = this.adView;
        if (view != null) {
            view.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whichever item was picked, the return value comes from the superclass.
        if (item.getItemId() == R.id.action_privacy_policy) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app-maker.example/app-privacy-policy/"));
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_ad_consent) {
            // Reopening the form lets the user change a choice already made; its close callback
            // applies the new status.
            showConsentForm();
        }

        return super.onOptionsItemSelected(item);
    }
}
