/*
 * Drives the game screen under Robolectric: each test starts it the way the menu does, reads the 7
 * by 8 number grid to find the three hidden numbers, presses the ten number buttons, and steps the
 * main looper's clock to check the countdown, reveal colours, scoring, the fifteenth-question
 * dialog and leaving.
 */
package com.galnero.hidden.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Seven rows of eight cells, 56 in all; cells() reads them in this order.
     */
    private static final int[] ROWS = {R.id.imageLinearLayout1, R.id.imageLinearLayout2, R.id.imageLinearLayout3,
            R.id.imageLinearLayout4, R.id.imageLinearLayout5, R.id.imageLinearLayout6, R.id.imageLinearLayout7};
    /**
     * Index is number minus one, so button(n) covers n from 1 to 10 only.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10};

    private MainActivity activity;

    @Before
    public void startFromTheMenu() {
        // Starting from the menu's click gives MainActivity the same intent, extras included, that
        // it gets in the app.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Runs work the activity posted while starting, before any test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<TextView> cells() {
        List<TextView> cells = new ArrayList<>();
        for (int row : ROWS) {
            LinearLayout layout = activity.findViewById(row);
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Every child must be a TextView, or the cast fails.
                cells.add((TextView) layout.getChildAt(i));
            }
        }
        return cells;
    }

    /** The grid's cells whose number differs from the fill number, which most cells show. */
    private List<TextView> hiddenCells() {
        List<String> numbers = new ArrayList<>();
        for (TextView cell : cells()) {
            numbers.add(cell.getText().toString());
        }
        // Picks the text with the highest count: 53 cells show the fill and three show one hidden
        // number each, so the fill wins.
        String fill = Collections.max(numbers, (a, b) -> Collections.frequency(numbers, a) - Collections.frequency(numbers, b));
        List<TextView> hidden = new ArrayList<>();
        for (TextView cell : cells()) {
            if (!cell.getText().toString().equals(fill)) {
                hidden.add(cell);
            }
        }
        return hidden;
    }

    /**
     * Recounted on every call; index i follows grid order, row by row.
     */
    private int hidden(int i) {
        return Integer.parseInt(hiddenCells().get(i).getText().toString());
    }

    /** A number from 1 to 10 that is none of the hidden ones. */
    private int wrong() {
        // Counts down past any hidden number, so with three hidden numbers the loop stops by 7;
        // hidden 10, 9 and 4 give 8.
        int n = 10;
        while (n == hidden(0) || n == hidden(1) || n == hidden(2)) {
            n--;
        }
        return n;
    }

    private View button(int number) {
        return activity.findViewById(BUTTONS[number - 1]);
    }

    private void pick(int... numbers) {
        for (int n : numbers) {
            button(n).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int backgroundOf(View view) {
        // Tells which drawable resource the background was created from, so tests compare resource
        // ids rather than pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private int alarmIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.timer_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void roundShowsAGridWithThreeHiddenNumbersAndACountdown() {
        assertEquals("Q : 1", text(R.id.tv_total_question));
        assertEquals("Score : 0", text(R.id.tvScore));
        assertEquals(56, cells().size());
        for (int row : ROWS) {
            assertEquals(8, ((LinearLayout) activity.findViewById(row)).getChildCount());
        }
        assertEquals(3, hiddenCells().size());
        assertTrue(hidden(0) != hidden(1) && hidden(1) != hidden(2) && hidden(0) != hidden(2));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lay_btn).getVisibility());
        assertEquals("11", text(R.id.tv_timer));
        assertEquals(R.drawable.ic_alarm_on, alarmIcon());

        // Six seconds in, the icon is unchanged and the shake has not begun; one more second
        // brings the display to 4, where both change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(R.drawable.ic_alarm_on, alarmIcon());
        assertFalse(activity.shake.hasStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4", text(R.id.tv_timer));
        assertEquals(R.drawable.ic_alarm_on_red_24dp, alarmIcon());
        assertTrue(activity.shake.hasStarted());
    }

    @Test
    public void thirdPickRevealsTheRoundInColours() {
        int first = hidden(0), second = hidden(1), missed = hidden(2), wrong = wrong();
        // Order is hidden, wrong, hidden; the wrong button only takes the pressed look, and
        // nothing is revealed before the third pick.
        pick(first, wrong);
        assertEquals(R.drawable.btn_click, backgroundOf(button(wrong)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lay_btn).getVisibility());
        pick(second);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_btn).getVisibility());
        assertFalse(button(1).isClickable());
        // Picked hidden numbers turn green, the wrong pick red, and the hidden number not picked
        // orange.
        assertEquals(R.drawable.btn_green, backgroundOf(button(first)));
        assertEquals(R.drawable.btn_green, backgroundOf(button(second)));
        assertEquals(R.drawable.btn_red, backgroundOf(button(wrong)));
        assertEquals(R.drawable.btn_orange, backgroundOf(button(missed)));
        int green = activity.getResources().getColor(R.color.colorGreen);
        int red = activity.getResources().getColor(R.color.colorRed);
        for (TextView cell : hiddenCells()) {
            int number = Integer.parseInt(cell.getText().toString());
            // In the grid, found numbers show green and the missed one red.
            assertEquals(number == missed ? red : green, cell.getCurrentTextColor());
        }
        // Two of three found scores 3 points, from a score of 0.
        assertEquals("Score : 3", text(R.id.tvScore));
    }

    @Test
    public void scoreFollowsHowManyHiddenNumbersArePicked() {
        // Points per round: three found gives 5 with a bonus toast, two give 3, one gives 1, none
        // gives 0, so the score runs 5, 8, 9, 9.
        pick(hidden(0), hidden(1), hidden(2));
        assertEquals("You Got Bonus", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 5", text(R.id.tvScore));

        activity.findViewById(R.id.btnNext).performClick();
        // Pick order does not matter, only how many hidden numbers are among the picks.
        pick(hidden(2), wrong(), hidden(0));
        assertEquals("You Score 3  Point", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 8", text(R.id.tvScore));

        activity.findViewById(R.id.btnNext).performClick();
        // wrong() returns the same number both times, so pressing one button twice counts as two
        // picks.
        pick(wrong(), hidden(1), wrong());
        assertEquals("You Score 1  Point", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 9", text(R.id.tvScore));

        activity.findViewById(R.id.btnNext).performClick();
        pick(wrong(), wrong(), wrong());
        assertEquals("You Miss It...", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 9", text(R.id.tvScore));
    }

    @Test
    public void timeOutRevealsAndScoresTheRound() {
        int picked = hidden(1);
        pick(picked);
        // Twelve seconds outlasts the 11-second countdown, so the round ends with only one pick
        // made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals("0", text(R.id.tv_timer));
        assertEquals(R.drawable.ic_alarm_off_black_24dp, alarmIcon());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_btn).getVisibility());
        assertEquals(R.drawable.btn_green, backgroundOf(button(picked)));
        assertEquals(R.drawable.btn_orange, backgroundOf(button(hidden(0))));
        // The one correct pick scores 1, as it would in a round ended by three picks.
        assertEquals("Score : 1", text(R.id.tvScore));
    }

    @Test
    public void nextStartsAFreshRound() {
        pick(wrong(), wrong(), wrong());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Q : 2", text(R.id.tv_total_question));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lay_btn).getVisibility());
        assertEquals(56, cells().size());
        assertEquals(3, hiddenCells().size());
        assertTrue(button(wrong()).isClickable());
        // A fresh round undoes the reveal: buttons lose their colours and the three-pick count
        // starts over.
        assertEquals(R.drawable.btn_square, backgroundOf(button(wrong())));
        assertEquals(0, activity.pickCount);
    }

    private Dialog playToTheFifteenthQuestionAndPressNext() {
        // Fourteen rounds of three presses of button 1, each followed by Next, bring the counter
        // to Q : 15.
        for (int question = 1; question < 15; question++) {
            pick(1, 1, 1);
            activity.findViewById(R.id.btnNext).performClick();
        }
        pick(1, 1, 1);
        // Next on question 15 opens the continue dialog instead of moving on, so the counter stays
        // at 15.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Q : 15", text(R.id.tv_total_question));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Level Completed Do you Want To Continue?", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        return dialog;
    }

    @Test
    public void yesAtTheFifteenthQuestionShowsTheLoadedAdThenGoesOn() {
        Dialog dialog = playToTheFifteenthQuestionAndPressNext();
        dialog.findViewById(R.id.btnYes).performClick();
        // InterstitialAd here is ready as soon as loadAd is called and posts its close to the main
        // looper, so the question moves on only after the idle below.
        assertFalse(dialog.isShowing());
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertEquals("Q : 15", text(R.id.tv_total_question));

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Q : 16", text(R.id.tv_total_question));
        // Loaded again, so closing the ad makes the activity request the next one.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void yesWithoutALoadedAdGoesOnAtOnce() {
        Dialog dialog = playToTheFifteenthQuestionAndPressNext();
        // A new, never-loaded ad makes Yes skip the ad and go on within the same call.
        activity.mInterstitialAd = new InterstitialAd(activity);
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("Q : 16", text(R.id.tv_total_question));
    }

    @Test
    public void noAtTheFifteenthQuestionLeavesTheApp() {
        Dialog dialog = playToTheFifteenthQuestionAndPressNext();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        // No leaves the game instead of moving to question 16.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitLeavesTheApp() {
        activity.findViewById(R.id.btnQuit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsToTheMenu() {
        activity.onBackPressed();
        // Back opens a new menu screen and finishes this one, rather than only closing.
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
