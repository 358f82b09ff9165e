/*
 * Runs the start screen of a find-the-odd-numbers game. It sets up a toolbar menu and hands the
 * start and help buttons to listener classes. It also shows a rate-us prompt driven by a launch
 * counter in shared preferences, and loads a banner ad. onCreate reads the counter and a
 * do-not-show flag, both stored as strings, and may build rateDialog, whose listeners receive this
 * activity and so can reach its public fields. The menu handlers and openMarket use context and
 * shareLink, which onCreate assigns.
 */
package com.galnero.hidden.number;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.DismissDialogListener;
import app.listeners.DoNotShowCheckListener;
import app.listeners.MenuToMainListener;
import app.listeners.OpenHelpListener;
import app.listeners.RateLaterAltListener;
import app.listeners.RateLaterListener;
import app.listeners.RateNeverListener;
import app.util.AppHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class MenuActivity extends AppCompatActivity {

    /**
     * Public so listeners given this activity can dismiss them; rateDialog stays null on launches
     * where the prompt is not built.
     */
    public Dialog rateDialog,helpDialog;
    public Context context;
    public String shareLink;
    public int rateCount = 0;
    public SharedPreferences preferences;

    /**
     * Static but takes the activity and stores a freshly built dialog in its helpDialog field, so
     * DismissDialogListener, handed the same activity, can reach the dialog. Each call replaces
     * any earlier helpDialog.
     */
    public static void showHelpDialog(MenuActivity context) {

        context.helpDialog = new Dialog(context);
        context.helpDialog.setContentView(R.layout.help_popup);
        TextView tvMsg = context.helpDialog.findViewById(R.id.tv_msg);
        TextView tvClose = context.helpDialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new DismissDialogListener(context));
        tvMsg.setText("Find 3 Odd  Number From Given Set . ");
        context.helpDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Toolbar tb = findViewById(R.id.homeToolbar);
        setSupportActionBar(tb);

        Button btnStart = findViewById(R.id.btnStart);
        Button btnHelp = findViewById(R.id.btnHelp);

        btnStart.setOnClickListener(new MenuToMainListener(this));
        btnHelp.setOnClickListener(new OpenHelpListener(this));

        context = this;

        shareLink = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        String rate_us_status_preference = context.getString(R.string.rate_us_status_preference);
        preferences = context.getSharedPreferences("com.galnero.hidden.number.shared", Context.MODE_PRIVATE);
        // A missing key falls back to "0", giving a count of 0; a stored value that is not a plain
        // integer makes parseInt throw NumberFormatException.
        rateCount = Integer.parseInt(preferences.getString(rate_us_status_preference, "0"));
        String rate_us_do_not_show = context.getString(R.string.rate_us_do_not_show);
        // Opens the same preferences file as preferences above, so both flags live side by side.
        SharedPreferences preferenceDoNotShow = context.getSharedPreferences("com.galnero.hidden.number.shared", Context.MODE_PRIVATE);
        int doNotShow = Integer.parseInt(preferenceDoNotShow.getString(rate_us_do_not_show, "0"));
        // The count is bumped before the modulo test, so the prompt appears on every fifteenth
        // launch: a stored "14" becomes 15 and opens the dialog. The new count is stored with
        // AppHelpers.putString whether or not the dialog is shown, so a dialog cancelled with back
        // is still counted.
        rateCount++;
        // Any stored flag other than "0", such as the "1" written by the rate-us menu item, skips
        // both the prompt and the counter update, so the count stops advancing.
        if (doNotShow == 0) {
            if (rateCount % 15 == 0) {
                rateDialog = new Dialog(this);
                rateDialog.setContentView(R.layout.rate_us_popup);

                Button btnNotNow = rateDialog.findViewById(R.id.btnNotNow);
                Button btnRateNow = rateDialog.findViewById(R.id.btnRateNow);
                CheckBox checkboxDoNotShow = rateDialog.findViewById(R.id.checkBoxNever);
                TextView tvClose = rateDialog.findViewById(R.id.tv_close_popup);

                tvClose.setOnClickListener(new RateLaterListener(this));
                btnNotNow.setOnClickListener(new RateLaterAltListener(this));
                btnRateNow.setOnClickListener(new RateNeverListener(this));
                checkboxDoNotShow.setOnCheckedChangeListener(new DoNotShowCheckListener(this));

                // Skips showing when the activity is already finishing, since a dialog cannot be
                // attached to a window that is going away.
                if (!isFinishing())
                    rateDialog.show();
                try {
                    // A transparent window background lets the popup layout's own shape show
                    // through; if getWindow returns null the exception is swallowed and the dialog
                    // keeps its default background.
                    Objects.requireNonNull(rateDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

                } catch (NullPointerException ignored) {
                }
            }
            AppHelpers.putString(context, context.getString(R.string.rate_us_status_preference), String.valueOf(rateCount));
        }
        //Admob
        String admob_app_id = this.getString(R.string.app_id);
        // Initializes the ads SDK with the app id from resources before the banner below makes its
        // first request.
        MobileAds.initialize(this, admob_app_id);
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_rate_us:

                String rate_us_do_not_show = context.getString(R.string.rate_us_do_not_show);
                // Picking rate-us writes "1" to the do-not-show flag before leaving, so later
                // launches never prompt again.
                AppHelpers.putString(context, rate_us_do_not_show, "1");
                openMarket();
                return true;
            case R.id.item_more_app:
                openMarket();
                return true;
            case R.id.item_share:
                // Shares a plain-text message carrying the store link built in onCreate, through a
                // chooser so the user picks the target app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "hey download this app at: " + shareLink);
                intent.setType("text/plain");

                startActivity(Intent.createChooser(intent, "choose to open"));
                return true;
            case R.id.item_about:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                return true;
        }
        // Unmatched item ids fall through to the superclass, which returns false for items it does
        // not handle.
        return super.onOptionsItemSelected(item);
    }

    public final void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as a separate task rather than on top of this one.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the market scheme, the same listing is opened as a web
            // URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

}
