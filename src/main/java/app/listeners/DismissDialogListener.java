package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MenuActivity;

public class DismissDialogListener implements View.OnClickListener {
    public DismissDialogListener(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
    }

    public final MenuActivity menuActivity;

    @Override
    public void onClick(View v) {
        // helpDialog must already exist when this runs, or the call throws.
        menuActivity.helpDialog.dismiss();
    }
}
