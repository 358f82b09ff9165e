/*
 * Handles the continue button of the level dialog: closes the dialog, then shows the interstitial
 * ad if one is loaded, otherwise advances straight to nextRound.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MainActivity;

public class ContinueYesListener implements View.OnClickListener {

    public ContinueYesListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        mainActivity.alertDialog.dismiss();
        // Whether the ad is ready to be shown
        if (mainActivity.mInterstitialAd.isLoaded()) {
            mainActivity.mInterstitialAd.show();
        } else {
            mainActivity.nextRound();
        }
        // Once the ad is shown, the next round starts only when it closes, through
        // ContinueAfterAdListener, which also reloads the ad.
        mainActivity.mInterstitialAd.setAdListener(new ContinueAfterAdListener(mainActivity));
    }
}
