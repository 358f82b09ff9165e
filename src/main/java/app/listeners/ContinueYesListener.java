package app.listeners;

import android.os.RemoteException;
import android.view.View;

import b.t.x;

import c.c.b.a.e.a.ue2;

import com.galnero.hidden.number.MainActivity;

public class ContinueYesListener implements View.OnClickListener {

    public ContinueYesListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        mainActivity.alertDialog.dismiss();
        ue2 internalAd = mainActivity.interstitialAd.a;
        // Whether the ad is ready to be shown
        boolean loaded = false;
        try {
            // loaded stays false when e is null or V() throws, so the round then advances
            // directly.
            if (internalAd.e != null) {
                loaded = internalAd.e.V();
            }
        } catch (RemoteException e) {
            x.e("#008 Must be called on the main UI thread.", e);
        }
        if (loaded) {
            mainActivity.interstitialAd.a();
        } else {
            mainActivity.nextRound();
        }
        // Set after both branches, so it is attached even when nextRound already ran.
        mainActivity.interstitialAd.a(new ContinueAfterAdListener(mainActivity));
    }
}
