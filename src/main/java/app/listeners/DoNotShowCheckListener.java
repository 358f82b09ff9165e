/*
 * Reacts to the checkbox in the rate dialog: ticking it stores "1" under the rate_us_do_not_show
 * preference key and closes the rate dialog at once.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.util.AppHelpers;

import com.galnero.hidden.number.MenuActivity;
import com.galnero.hidden.number.R;

public class DoNotShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public DoNotShowCheckListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    public final MenuActivity menuActivity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unticking does nothing, so a flag already stored is not cleared by this listener.
        if (isChecked) {
            AppHelpers.putString(menuActivity.preferences, menuActivity.getString(R.string.rate_us_do_not_show), "1");
            menuActivity.rateDialog.dismiss();
        }
    }
}
