/*
 * When the interstitial ad is closed, requests a fresh ad on the activity's interstitial first and
 * then advances the game with nextRound.
 */
package app.listeners;

import com.galnero.hidden.number.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ContinueAfterAdListener extends AdListener {

    public ContinueAfterAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onAdClosed() {
        mainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mainActivity.nextRound();
    }

}
