/*
 * On click, opens MainActivity from the menu with an explicit Intent; the menu activity is not
 * finished here, so it is not closed by this step.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galnero.hidden.number.MainActivity;
import com.galnero.hidden.number.MenuActivity;

public class MenuToMainListener implements View.OnClickListener {
    public MenuToMainListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;

    }

    public final MenuActivity menuActivity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(menuActivity, MainActivity.class);
        menuActivity.startActivity(intent);
    }
}
