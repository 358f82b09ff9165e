/*
 * Click listener that opens the help dialog for the MenuActivity given at construction, whichever
 * view was clicked.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MenuActivity;

public class OpenHelpListener implements View.OnClickListener {
    public OpenHelpListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    /**
     * Set once and not null-checked; the same activity is passed on every click.
     */
    public final MenuActivity menuActivity;

    @Override
    public void onClick(View v) {
        // Delegates to the static showHelpDialog with the captured activity; the view is unused.
        MenuActivity.showHelpDialog(menuActivity);
    }
}
