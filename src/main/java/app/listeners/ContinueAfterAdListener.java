package app.listeners;

import c.c.b.a.a.b_2;

import com.galnero.hidden.number.MainActivity;

public class ContinueAfterAdListener extends b_2 {

    public ContinueAfterAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void a() {
        // nextRound runs only after this interstitialAd call returns.
        mainActivity.interstitialAd.a(new c.c.b.a.a.d.a_2().a());
        mainActivity.nextRound();
    }

}
