/*
 * Runs a timed spotting game. A grid of seven rows of eight cells shows one fill digit everywhere
 * except three cells, which hold three other distinct digits, and the player taps three of ten
 * numbered buttons to name them within 12 seconds. nextPlay picks the digits and cells and draws
 * the grid through populateGridNumber. onNumberClick stores up to three picks, and result scores
 * them after the third pick or when the countdown from startTimer finishes. result recolours the
 * grid and buttons and shows lay_btn, then nextRound clears the round's state and starts the next
 * round, while score and the question count carry over.
 */
package com.galnero.hidden.number;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.AutoSizeableTextView;

import app.listeners.Action10Listener;
import app.listeners.Action1Listener;
import app.listeners.Action2Listener;
import app.listeners.Action3Listener;
import app.listeners.Action4Listener;
import app.listeners.Action5Listener;
import app.listeners.Action6Listener;
import app.listeners.Action7Listener;
import app.listeners.Action8Listener;
import app.listeners.Action9Listener;
import app.listeners.ExitListener;
import app.listeners.LevelCompleteDialogListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends AppCompatActivity{


    /**
     * n1, n2 and n3 are the round's hidden digits, and p1, p2 and p3 are the first, second and
     * third picks. A pick left at 0 cannot match, because hidden digits are 1 to 9.
     */
    public int n1,n2,n3,p1 = 0,p2 = 0,p3 = 0;

    /**
     * seconds counts timer ticks for the warning check, and pickCount counts button presses this
     * round. timeLimit is the round length in seconds, so 12 × 1000 = 12000 ms. index is the
     * question number shown as "Q : n".
     */
    public int seconds = 1, pickCount = 0, millisPerSecond = 1000, timeLimit = 12, index;
    /**
     * Labelled 1 to 10 in onCreate; result finds the buttons for the hidden digits by comparing
     * these labels.
     */
    public Button s1,s2,s3,s4,s5,s6,s7,s8,s9,s10;
    public Typeface typeface;
    public Dialog alertDialog;

    public TextView timerTxt,pointTxt,Score;
    public Button next;
    /**
     * The tick count from which the alarm shakes; startTimer sets it to 12 - 12/3 = 8.
     */
    public int warning;

    public CountDownTimer countDownTimer;

    public Animation shake;

    public InterstitialAd mInterstitialAd;

    public Display display;
    public Point size;
    public int height;
    public LinearLayout linearLayout,linearLayout1,linearLayout2,linearLayout3,linearLayout4,linearLayout5,linearLayout6;
    public int score = 0;
    public int fillNumber;
    public RelativeLayout relativeLayout;

    public ImageView imageView;

    /**
     * otherNumbers holds the eight digits other than fillNumber, and positions holds cell indexes
     * 1 to 55, both shuffled; the first three entries of each decide the round.
     */
    public ArrayList<Integer> otherNumbers,positions,allNumbers;
    public ArrayList<Button> selectedButtons;
    public Random random;

    /*
     * records a picked number; the third pick ends the round
     * */
    public static void onNumberClick(MainActivity mainActivity, int m) {

        // Each check reads pickCount before the increment below, so each call fills exactly one of
        // p1..p3; after three picks, later calls match none and only raise the counter.
        if (mainActivity.pickCount == 0) {
            mainActivity.p1 = m;

            mainActivity.shape(m);
        }

        if(mainActivity.pickCount==1){

            mainActivity.p2 = m;
            mainActivity.shape(m);
        }

        if (mainActivity.pickCount == 2) {

            mainActivity.p3 = m;
            mainActivity.shape(m);

            // Scoring happens inside the click that makes the third pick. Pressing the same digit
            // twice stores it twice, but that digit can score only once.
            mainActivity.result();

        }

        mainActivity.pickCount++;

    }

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);

        height = size.y;

        setContentView(R.layout.activity_main);


        random = new Random();
        otherNumbers = new ArrayList<>();
        positions = new ArrayList<>();
        allNumbers = new ArrayList<>();

        s1 = findViewById(R.id.btn1);
        s2 = findViewById(R.id.btn2);
        s3 = findViewById(R.id.btn3);
        s4 = findViewById(R.id.btn4);
        s5 = findViewById(R.id.btn5);
        s6 = findViewById(R.id.btn6);
        s7 = findViewById(R.id.btn7);
        s8 = findViewById(R.id.btn8);
        s9 = findViewById(R.id.btn9);
        s10 = findViewById(R.id.btn10);

        next = findViewById(R.id.btnNext);

        timerTxt = findViewById(R.id.tv_timer);
        pointTxt = findViewById(R.id.tv_total_question);
        Score = findViewById(R.id.tvScore);
        Score.setText("Score : " + score);

        relativeLayout = findViewById(R.id.lay_btn);
        relativeLayout.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.timer_img);

        linearLayout = findViewById(R.id.imageLinearLayout1);
        linearLayout1 = findViewById(R.id.imageLinearLayout2);
        linearLayout2 = findViewById(R.id.imageLinearLayout3);
        linearLayout3 = findViewById(R.id.imageLinearLayout4);
        linearLayout4 = findViewById(R.id.imageLinearLayout5);
        linearLayout5 = findViewById(R.id.imageLinearLayout6);
        linearLayout6 = findViewById(R.id.imageLinearLayout7);

        typeface = ResourcesCompat.getFont(this, R.font.imperial);

        selectedButtons = new ArrayList<>();

        CardView cardView = findViewById(R.id.cardMain);
        cardView.setBackgroundResource(R.drawable.light_gradient);

        CardView cardView1 = findViewById(R.id.card_button);
        cardView1.setBackgroundResource(R.drawable.card_gradient);

        startTimer(timeLimit*millisPerSecond);
        imageView.setImageResource(R.drawable.ic_alarm_on);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        findViewById(R.id.btnQuit).setOnClickListener(new ExitListener(this));
        // Must follow the lookups of the row layouts and pointTxt and the typeface load above,
        // because nextPlay draws the grid with them; on this first call index goes from 0 to 1.
        nextPlay();

        // The labels double as values: result compares this text with the hidden digits, so
        // changing a label changes which button counts as correct.
        s1.setText("1");
        s2.setText("2");
        s3.setText("3");
        s4.setText("4");
        s5.setText("5");
        s6.setText("6");
        s7.setText("7");
        s8.setText("8");
        s9.setText("9");
        s10.setText("10");



        s1.setOnClickListener(new Action1Listener(this));

        s2.setOnClickListener(new Action2Listener(this));

        s3.setOnClickListener(new Action3Listener(this));

        s4.setOnClickListener(new Action4Listener(this));

        s5.setOnClickListener(new Action5Listener(this));

        s6.setOnClickListener(new Action6Listener(this));

        s7.setOnClickListener(new Action7Listener(this));

        s8.setOnClickListener(new Action8Listener(this));

        s9.setOnClickListener(new Action9Listener(this));

        s10.setOnClickListener(new Action10Listener(this));

        next.setOnClickListener(new LevelCompleteDialogListener(this));

        // Creates the interstitial with the ad unit id from the interstitial_key string and
        // requests its first load at start-up; this class never shows it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Starts a round. Callers must empty otherNumbers and positions first, as nextRound() does.
     * Otherwise the previous round's entries stay in front and get(0..2) reads stale values.
     */
    public final void nextPlay() {

        index = index + 1;
        pointTxt.setText("Q : " + index);
        // nextInt(9) returns 0 to 8, so fillNumber is 1 to 9; with fillNumber 4, the loop leaves
        // 1,2,3,5,6,7,8,9 in otherNumbers before the shuffle.
        fillNumber = random.nextInt(9) + 1;

        for (int i = 1; i < 10; i++) {
            if (fillNumber != i) {
                otherNumbers.add(i);
            }
            allNumbers.add(i);
        }

        Collections.shuffle(otherNumbers);

        for(int i=1;i<56;i++){
            positions.add(i);
        }
        Collections.shuffle(positions);
        Collections.shuffle(allNumbers);

        // The first three entries of the shuffled list are three distinct digits, none equal to
        // fillNumber; for example, [7,2,9,...] gives n1 7, n2 2 and n3 9.
        n1 = otherNumbers.get(0);
        n2 = otherNumbers.get(1);
        n3 = otherNumbers.get(2);

        populateGridNumber(false);
    }


    public final void result() {

        relativeLayout.setVisibility(View.VISIBLE);

        // Stops the countdown, so that a round ended by the third pick is not scored again by
        // onFinish.
        countDownTimer.cancel();

        seconds = 0;

        // populateGridNumber only appends cells, so the old grid is removed first; without this
        // step each row would hold both grids.
        clear();
        // Type 0 disables the buttons but leaves their backgrounds alone, so the colours set below
        // stay until nextRound.
        setButtonEnable(0);

        populateGridNumber(true);

        // Every button labelled with a hidden digit turns orange first. The selected-button loop
        // runs afterwards, so a correct pick is repainted green and a wrong pick red, and orange
        // stays only on the hidden digits the player missed.
        Button[] buttonArray = new Button[]{s1, s2, s3, s4, s5, s6, s7, s8, s9, s10};

        String  number1= String.valueOf(n1);
        String  number2= String.valueOf(n2);
        String  number3= String.valueOf(n3);
        String number;

        for (int i = 0; i < 10; i++) {

            Button btn = buttonArray[i];

            number = btn.getText().toString();


            if (number.equals(number1) || number.equals(number2) || number.equals(number3)) {

                btn.setBackgroundResource(R.drawable.btn_orange);

            }
        }

        // Each flag records whether any pick matched that hidden digit; duplicate picks set the
        // same flag again.
        boolean resultFirstButton = false, resultSeconButton = false, resultThirdButton = false;

        for (Button btn : selectedButtons) {

            btn.setBackgroundResource(R.drawable.btn_red);

            if (btn.getText().toString().equals(number1)) {
                btn.setBackgroundResource(R.drawable.btn_green);
                resultFirstButton = true;
            }

            if (btn.getText().toString().equals(number2)) {
                btn.setBackgroundResource(R.drawable.btn_green);
                resultSeconButton = true;
            }

            if (btn.getText().toString().equals(number3)) {
                btn.setBackgroundResource(R.drawable.btn_green);
                resultThirdButton = true;
            }
        }

        // All three found adds 5, exactly two adds 3, none adds nothing and exactly one adds 1.
        // For example, hidden 7, 2, 9 with picks 7, 9, 5 sets two flags and adds 3.
        if (resultFirstButton && resultSeconButton && resultThirdButton) {

            Toast.makeText(this, "You Got Bonus", Toast.LENGTH_SHORT).show();
            score += 5;

        }
        else if (resultFirstButton && resultSeconButton || resultFirstButton && resultThirdButton || resultSeconButton && resultThirdButton) {

            Toast.makeText(this, "You Score 3  Point", Toast.LENGTH_SHORT).show();
            score += 3;

        }

        else if (!resultFirstButton && !resultSeconButton && !resultThirdButton) {

            Toast.makeText(this, "You Miss It...", Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(this, "You Score 1  Point", Toast.LENGTH_SHORT).show();
            score += 1;
        }
        Score.setText("Score : " + score);

    }



    /**
     * Cancels the countdown first so that onFinish cannot call result on a finishing activity,
     * then opens MenuActivity and closes this one.
     */
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        ExitHelper.handleBack();
        startActivity(new Intent(MainActivity.this, MenuActivity.class));
        finish();
    }

    /**
     * Builds 7 rows of 8 TextViews. d counts cells in row order, so cell d sits in row d / 8 and
     * column d % 8; for example, d 12 is the fifth cell of the second row. When colorResult is
     * true, each hidden cell turns green if its digit was picked and red otherwise, and fill cells
     * stay white.
     */
    public final void populateGridNumber(boolean colorResult ) {

        int width, height;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;

        int j,d = 0;

        for (int k =1;k<8;k++) {
            for (j = 1; j < 9; j++) {

                TextView tv = new TextView(this);

               tv.setTextColor(getResources().getColor(R.color.colorWhite));

                // Screens at least 500 × 1000 px get 100 px cells whose text auto-sizes from 12 to
                // 100 in steps of 2 (unit 2 is sp). Smaller screens get fixed 45 px cells.
                if (width >= 500 && height >= 1000) {

                    tv.setLayoutParams(new ViewGroup.LayoutParams(100, 100));

                    if (Build.VERSION.SDK_INT >= 27) {

                        tv.setAutoSizeTextTypeUniformWithConfiguration(12, 100, 2, 2);

                    } else if (tv instanceof AutoSizeableTextView) {

                        ((AutoSizeableTextView) tv).setAutoSizeTextTypeUniformWithConfiguration(12, 100, 2, 2);

                    }
                } else {
                    tv.setLayoutParams(new ViewGroup.LayoutParams(45, 45));
                }

                /*
                 * the cells at the first three shuffled positions hold the hidden numbers,
                 * all other cells hold the fill number
                 * */

                int n;

                if (d == positions.get(0)) {

                    if(colorResult){

                        if(isPicked(n1)){

                            tv.setTextColor(getResources().getColor(R.color.colorGreen));
                        }else{

                            tv.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    }

                    n = n1;

                } else if (d == positions.get(1)) {

                    if(colorResult){

                        if(isPicked(n2)){


                            tv.setTextColor(getResources().getColor(R.color.colorGreen));
                        }else{

                            tv.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    }

                    n = n2;
                }
                else if(d == positions.get(2)){

                    if(colorResult){

                        if(isPicked(n3)){

                            tv.setTextColor(getResources().getColor(R.color.colorGreen));
                        }else{

                            tv.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    }

                    n = n3;
                } else {
                    n = fillNumber;
                }

                tv.setText(String.valueOf(n));
                tv.setTypeface(typeface);
                // The margin params copy the width and height set above, so the size has to be set
                // before this line; each cell gets 4 px of margin on every side.
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(tv.getLayoutParams());
                marginParams.leftMargin = 4;
                marginParams.rightMargin = 4;
                marginParams.bottomMargin = 4;
                marginParams.topMargin = 4;
                RelativeLayout.LayoutParams layoutParams  = new RelativeLayout.LayoutParams(marginParams);
                tv.setLayoutParams(layoutParams);

                // k from 1 to 7 chooses the row layout, and each row receives its 8 cells in
                // column order.
                if(k==1) {

                    linearLayout.addView(tv);

                }else if(k==2) {

                    linearLayout1.addView(tv);

                }else if(k==3) {

                    linearLayout2.addView(tv);

                }else if(k==4) {

                    linearLayout3.addView(tv);

                }else if(k==5) {

                    linearLayout4.addView(tv);

                }else if(k==6) {

                    linearLayout5.addView(tv);

                }else if(k==7) {

                    linearLayout6.addView(tv);

                }
                d = d + 1;
            }
        }
    }

    /**
     * Counts down timerValue ms with a tick every millisPerSecond ms. Each tick shows the whole
     * seconds left and increments seconds, and onFinish scores the round.
     */
    public void startTimer(Integer timerValue) {

        // 12 - 12/3 = 8, so from the eighth counted tick onward every tick shakes the alarm icon
        // and turns it red.
        warning = timeLimit-(timeLimit/3);

        countDownTimer = new CountDownTimer(timerValue, millisPerSecond) {

            String sec;

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, so 11999 ms left shows as 11.
                sec = String.valueOf(millisUntilFinished / millisPerSecond);

                if (seconds >= warning) {
                    imageView.startAnimation(shake);
                    imageView.setImageResource(R.drawable.ic_alarm_on_red_24dp);

                }

                timerTxt.setTextColor(getResources().getColor(R.color.colorGreen));
                timerTxt.setText(sec);

                seconds++;
            }

            @Override
            public void onFinish() {

                timerTxt.setTextColor(Color.RED);
                timerTxt.setText("0");
                imageView.setImageResource(R.drawable.ic_alarm_off_black_24dp);
                seconds = 0;
                // Time ran out, so the round is scored with the picks made so far; picks not made
                // stay at 0 and match nothing.
                result();
            }
        }.start();
    }

    /**
     * Maps a value from 1 to 10 to its button, marks it with btn_click and appends it to
     * selectedButtons for result; any other value does nothing.
     */
    public final void shape(int m) {
        switch (m) {
            case 1:
                s1.setBackgroundResource(R.drawable.btn_click);

                selectedButtons.add(s1);
                break;

            case 2:

                s2.setBackgroundResource(R.drawable.btn_click);

                selectedButtons.add(s2);
                break;

            case 3:

                s3.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s3);
                break;

            case 4:

                s4.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s4);
                break;

            case 5:

                s5.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s5);
                break;

            case 6:

                s6.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s6);
                break;

            case 7:

                s7.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s7);
                break;

            case 8:

                s8.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s8);
                break;

            case 9:

                s9.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s9);
                break;

            case 10:

                s10.setBackgroundResource(R.drawable.btn_click);
                selectedButtons.add(s10);
                break;

            default:
                break;

        }
    }

    /**
     * Type 0 makes the ten buttons unclickable without changing their look. Type 1 makes them
     * clickable again and resets each background to btn_square, which clears the result colours.
     * Any other value changes nothing.
     */
    public final void setButtonEnable(int type) {

        Button[] MapButton = new Button[] {s1, s2, s3, s4, s5, s6, s7, s8, s9, s10};

        for (int i = 0; i < 10; i++) {

            Button btn = MapButton[i];

            if (type == 0) {

                btn.setClickable(false);
            }

            if (type == 1) {

                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.btn_square);
            }
        }
    }

    /**
     * True if any of the three picks equals check; called for each hidden cell when the result
     * grid is drawn.
     */
    public final boolean isPicked(int check){

        if(p1==check||p2==check||p3==check){

            return true;
        }
        return false;
    }

    /**
     * Empties all seven row layouts; each populateGridNumber call needs this first, because that
     * method only appends.
     */
    public final void clear(){
        int i;
        LinearLayout table[ ] = new LinearLayout[7];
        table[0]=linearLayout;
        table[1]=linearLayout1;
        table[2]=linearLayout2;
        table[3]=linearLayout3;
        table[4]=linearLayout4;
        table[5]=linearLayout5;
        table[6]=linearLayout6;

        for(i=0;i<7;i++){
            table[i].removeAllViews();
        }
    }
    /**
     * Resets the round state in the order nextPlay needs: the lists it appends to, the picks,
     * pickCount and the selected buttons. Score and index are kept, lay_btn is hidden again and a
     * fresh 12000 ms countdown starts.
     */
    public final void nextRound(){

        clear();
        setButtonEnable(1);
        otherNumbers.clear();
        // The picks return to 0 so that a pick not made in the new round cannot match a hidden
        // digit.
        p1=0;p2=0;p3=0;
        positions.clear();
        pickCount =0;
        selectedButtons.clear();
        nextPlay();
        relativeLayout.setVisibility(View.INVISIBLE);
        startTimer(timeLimit*millisPerSecond);
    }
}
