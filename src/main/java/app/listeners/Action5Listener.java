/*
 * Forwards a click on its view to MainActivity.onNumberClick with the fixed value 5, passing the
 * activity supplied at construction.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MainActivity;

public class Action5Listener implements View.OnClickListener {
    public Action5Listener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        MainActivity.onNumberClick(mainActivity, 5);
    }
}
