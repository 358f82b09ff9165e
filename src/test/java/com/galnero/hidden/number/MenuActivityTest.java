/*
 * Tests the menu screen: toolbar and buttons, the help dialog, the launch counter and rate prompt
 * kept as strings in the shared preferences file, the store and share links behind the menu items,
 * and the about screen. Robolectric gives each test fresh preferences, so a test sets any count it
 * needs before launching.
 */
package com.galnero.hidden.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static final String MARKET = "market://details?id=com.galnero.hidden.number";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.galnero.hidden.number";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same file AppHelpers.putString writes to.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("com.galnero.hidden.number.shared", Context.MODE_PRIVATE);
    /**
     * Both keys come from string resources; values are stored as strings, such as "14".
     */
    private final String countKey = context.getString(R.string.rate_us_status_preference);
    private final String doNotShowKey = context.getString(R.string.rate_us_do_not_show);

    private MenuActivity launch() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Runs anything the activity posted while starting, before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MenuActivity launchWithCount(String count) {
        // commit() writes before returning, so the activity reads this count when it starts.
        preferences.edit().putString(countKey, count).commit();
        return launch();
    }

    @Test
    public void menuOpensWithToolbarButtonsBannerAndCountsTheLaunch() {
        MenuActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.homeToolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getMenu().findItem(R.id.item_about));
        assertNotNull(activity.findViewById(R.id.btnStart));
        assertNotNull(activity.findViewById(R.id.btnHelp));
        assertNotNull(activity.findViewById(R.id.adView));
        // Each launch adds one to the count, so empty preferences become "1".
        assertEquals("1", preferences.getString(countKey, null));
    }

    @Test
    public void startOpensTheGame() {
        MenuActivity activity = launch();
        activity.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void helpShowsTheRuleAndCloses() {
        MenuActivity activity = launch();
        activity.findViewById(R.id.btnHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals("Find 3 Odd  Number From Given Set . ", ((TextView) help.findViewById(R.id.tv_msg)).getText().toString());
        help.findViewById(R.id.tv_close).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void ratePromptOpensOnlyOnTheFifteenthLaunch() {
        // 13 becomes 14 with no prompt; the next launch makes it 15 and shows the prompt.
        launchWithCount("13");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("14", preferences.getString(countKey, null));

        MenuActivity activity = launch();
        // rateDialog holds the prompt the activity showed.
        assertSame(activity.rateDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.rateDialog.isShowing());
    }

    @Test
    public void ratePromptStaysShutOnceDoNotShowIsSet() {
        preferences.edit().putString(doNotShowKey, "1").commit();
        // With the never flag set, reaching 15 shows nothing.
        launchWithCount("14");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notNowAndCloseKeepTheCountForTheNextFifteenthLaunch() {
        MenuActivity activity = launchWithCount("14");
        activity.rateDialog.findViewById(R.id.btnNotNow).performClick();
        assertFalse(activity.rateDialog.isShowing());
        // Not now closes without setting the flag, and the count keeps growing.
        assertEquals("15", preferences.getString(countKey, null));

        // 29 becomes 30, the next fifteenth launch, and the prompt shows again.
        activity = launchWithCount("29");
        activity.rateDialog.findViewById(R.id.tv_close_popup).performClick();
        assertFalse(activity.rateDialog.isShowing());
        assertEquals("30", preferences.getString(countKey, null));
        // "0" is the default passed in, so this also holds when the flag was never written.
        assertEquals("0", preferences.getString(doNotShowKey, "0"));
    }

    @Test
    public void ratePromptCancelledWithBackStillCountsTheLaunch() {
        MenuActivity activity = launchWithCount("14");
        // cancel() acts as Back on the dialog would.
        activity.rateDialog.cancel();
        assertEquals("15", preferences.getString(countKey, null));
        // The next launch makes the count 16, no prompt shows and rateDialog stays null.
        assertNull(launch().rateDialog);
    }

    @Test
    public void rateNowSetsDoNotShowAndOpensTheStore() {
        MenuActivity activity = launchWithCount("14");
        activity.rateDialog.findViewById(R.id.btnRateNow).performClick();
        assertFalse(activity.rateDialog.isShowing());
        assertEquals("1", preferences.getString(doNotShowKey, null));
        // The store is opened with the market-scheme link first.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void neverCheckboxSetsDoNotShow() {
        MenuActivity activity = launchWithCount("14");
        ((CheckBox) activity.rateDialog.findViewById(R.id.checkBoxNever)).setChecked(true);
        // Ticking the box alone, with no button press, closed the prompt and set the flag.
        assertFalse(activity.rateDialog.isShowing());
        assertEquals("1", preferences.getString(doNotShowKey, null));
    }

    @Test
    public void rateUsSetsDoNotShowAndMoreAppsOpensTheStore() {
        MenuActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.item_rate_us);
        // The Rate us item sets the same never flag as the prompt's button, so the prompt does not
        // come back.
        assertEquals("1", preferences.getString(doNotShowKey, null));
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.item_more_app);
        // More apps opens the same market link.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeFallsBackToTheWebLinkWithoutAMarketApp() {
        MenuActivity activity = launch();
        // Makes startActivity throw for intents no activity resolves; only the web link is
        // registered below, so the market link fails and the menu falls back to the web link.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser activity for the web link only.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(activity).clickMenuItem(R.id.item_more_app);
        assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersAChooserWithTheLink() {
        MenuActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.item_share);
        // The share item wraps its send intent in a chooser, carried as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hey download this app at: " + WEB, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheLicenceAndBackClosesIt() {
        MenuActivity menu = launch();
        shadowOf(menu).clickMenuItem(R.id.item_about);
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The about screen is built from the intent the menu item started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        String licence = ((TextView) about.findViewById(R.id.tv_license)).getText().toString();
        assertTrue(licence.contains("Font Credit  Name  Imperial"));
        assertTrue(licence.contains("SIL OPEN FONT LICENSE Version 1.1"));
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
