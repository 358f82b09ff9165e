/*
 * Closes MainActivity together with the activities below it in the same task, via finishAffinity,
 * whenever its view is clicked.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MainActivity;

public class ExitListener implements View.OnClickListener {
    public ExitListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        mainActivity.finishAffinity();
    }
}
