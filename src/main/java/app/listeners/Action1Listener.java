/*
 * Forwards a click on its view to MainActivity.onNumberClick with the fixed value 1, passing the
 * activity supplied at construction.
 */
package app.listeners;

import android.view.View;

import com.galnero.hidden.number.MainActivity;

public class Action1Listener implements View.OnClickListener {
    public Action1Listener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        MainActivity.onNumberClick(mainActivity, 1);
    }
}
