package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnero.hidden.number.MainActivity;
import com.galnero.hidden.number.R;

/**
 * Every 15 rounds shows a dialog asking the user whether to continue or not; otherwise moves on
 * to the next round.
 */
public class LevelCompleteDialogListener implements View.OnClickListener {

    public LevelCompleteDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        // True for index 0, 15, 30 and so on; any other count advances straight to nextRound.
        if (mainActivity.index % 15 == 0) {
            // Kept on mainActivity so the yes and no listeners can dismiss it; each dialog
            // replaces the last.
            mainActivity.alertDialog = new Dialog(mainActivity);
            mainActivity.alertDialog.setContentView(R.layout.alert_popup);
            // Back cannot close it, so the user must pick yes or no.
            mainActivity.alertDialog.setCancelable(false);
            Button yesButton = mainActivity.alertDialog.findViewById(R.id.btnYes);
            Button noButton = mainActivity.alertDialog.findViewById(R.id.btnNo);
            TextView alertMessage = mainActivity.alertDialog.findViewById(R.id.tv_msg);
            alertMessage.setText("Level Completed Do you Want To Continue?");
            yesButton.setOnClickListener(new ContinueYesListener(mainActivity));
            noButton.setOnClickListener(new DialogNoListener(mainActivity));
            mainActivity.alertDialog.show();
        } else {
            mainActivity.nextRound();
        }
    }
}
