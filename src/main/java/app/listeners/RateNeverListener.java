/*
 * Handles a rate-dialog button by saving the same opt-out flag that DoNotShowCheckListener writes,
 * calling MenuActivity.openMarket, and closing the rate dialog.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelpers;

import com.galnero.hidden.number.MenuActivity;
import com.galnero.hidden.number.R;

public class RateNeverListener implements View.OnClickListener {
    public RateNeverListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    public final MenuActivity menuActivity;

    @Override
    public void onClick(View view) {
        // Passes "1" under rate_us_do_not_show before openMarket runs, and only then dismisses.
        AppHelpers.putString(menuActivity.preferences, menuActivity.getString(R.string.rate_us_do_not_show), "1");
        menuActivity.openMarket();
        menuActivity.rateDialog.dismiss();
    }
}
