/*
 * Handles the decline button of the level dialog: dismisses the dialog, then closes this activity
 * and those below it in its task via finishAffinity.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MainActivity;

public class DialogNoListener implements View.OnClickListener {
    public DialogNoListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        mainActivity.alertDialog.dismiss();
        mainActivity.finishAffinity();
    }
}
