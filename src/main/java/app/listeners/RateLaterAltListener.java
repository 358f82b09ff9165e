/*
 * Handles a postpone choice in the rate dialog by saving the menu's rate counter as a preference
 * string and closing the dialog; unlike RateNeverListener it writes no rate_us_do_not_show flag
 * and does not call openMarket.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelpers;

import com.galnero.hidden.number.MenuActivity;
import com.galnero.hidden.number.R;

public class RateLaterAltListener implements View.OnClickListener {
    public RateLaterAltListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    public final MenuActivity menuActivity;

    @Override
    public void onClick(View view) {
        // rateCount goes to AppHelpers.putString as text via String.valueOf, keyed by
        // rate_us_status_preference, before dismissing.
        AppHelpers.putString(menuActivity.preferences, menuActivity.getString(R.string.rate_us_status_preference), String.valueOf(menuActivity.rateCount));
        menuActivity.rateDialog.dismiss();
    }
}
