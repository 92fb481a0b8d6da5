/*
 * Demo screen that finds four CircleProgressBar views and animates each one with its own Handler
 * and a Runnable that reposts itself on the main thread. Each start method builds its runnable and
 * runs the first step at once. Each step updates progress and label, then posts itself again after
 * a fixed delay until a limit is reached. The four counters run independently with different step
 * sizes and delays.
 */
package com.obdafen.circleprogressbar;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    CircleProgressBar firstBar ;
    CircleProgressBar sizeBar ;
    CircleProgressBar thirdBar  ;
    CircleProgressBar fourthBar  ;

    Handler firstHandler = null ;
    Handler sizeHandler = null;
    Handler thirdHandler = null ;
    Handler fourthHandler = null ;

    int firstProgress = 0 ;
    int sizeProgress = 0 ;
    int thirdProgress = 0 ;
    int fourthProgress = 0;

    Runnable firstCounterTask = null ;
    Runnable sizeCounterTask = null;
    Runnable thirdCounterTask = null ;
    Runnable fourthCounterTask = null;

    /**
     * Counts 1 to 100 at 25 ms per step, about 2.5 s in all; at 100 it recolours the text and
     * progress, shows DONE, then returns without reposting.
     */
    void startFirstCounter(){

        firstHandler = new Handler();

        firstCounterTask = new Runnable() {
            @Override
            public void run() {
                firstProgress++;
                firstBar.setProgress(firstProgress);
                firstBar.setText( String.valueOf(firstProgress) );
                if( firstProgress >= 100 ){
                    firstBar.setTextColor("#FF6FD99D");
                    firstBar.setText("DONE");
                    firstBar.setProgressColor("#FF6FD99D");
                    firstHandler.removeCallbacksAndMessages(firstCounterTask);
                    return;
                }
                firstHandler.postDelayed(firstCounterTask,25);
            }
        };

        // Runs the first step synchronously, so the bar shows 1 before any delay passes.
        firstCounterTask.run();
    }

    void startSizeCounter(){

        sizeHandler = new Handler();

        sizeCounterTask = new Runnable() {
            @Override
            public void run() {
                // Steps by 3 every 45 ms: 357 is 119 steps of 3, so the last step sets exactly 357
                // and the next check stops, after about 5.4 s.
                if( sizeProgress < 357 ){
                    sizeProgress += 3;
                    sizeBar.setProgress(sizeProgress);
                    // The label shows the current value, a slash, the bar's max value cast to int,
                    // and KB; after two steps the current value reads 6.
                    sizeBar.setText( String.valueOf(sizeProgress) + "/" + (int) sizeBar.getMaxValue() + "KB" );
                    sizeHandler.postDelayed(sizeCounterTask,45);
                }
            }
        };

        sizeCounterTask.run();
    }

    void startThirdCounter(){

        thirdHandler = new Handler();

        thirdCounterTask = new Runnable() {
            @Override
            public void run() {
                // The limit is checked before incrementing, so counting stops once progress
                // reaches 100, about 3.5 s at 35 ms per step, with no completion styling.
                if( thirdProgress < 100 ){
                    thirdProgress++;
                    thirdBar.setProgress(thirdProgress);
                    thirdBar.setText( String.valueOf(thirdProgress) );
                    thirdHandler.postDelayed(thirdCounterTask,35);
                }
            }
        };

        thirdCounterTask.run();
    }

    void startFourthCounter(){

        fourthHandler = new Handler();

        fourthCounterTask = new Runnable() {
            @Override
            public void run() {
                // Same pattern as the third counter but at 55 ms per step, so it takes about 5.5 s
                // to reach 100.
                if( fourthProgress < 100 ){
                    fourthProgress++;
                    fourthBar.setProgress(fourthProgress);
                    fourthBar.setText( String.valueOf(fourthProgress) );
                    fourthHandler.postDelayed(fourthCounterTask,55);
                }
            }
        };

        fourthCounterTask.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Views are looked up before the counters start because each first step runs immediately
        // and touches its bar.
        firstBar = (CircleProgressBar) findViewById(R.id.progressBar1) ;
        sizeBar = (CircleProgressBar) findViewById(R.id.progressBar2) ;
        thirdBar  = (CircleProgressBar) findViewById(R.id.progressBar3);
        fourthBar  = (CircleProgressBar) findViewById(R.id.progressBar4);

        startFirstCounter();
        startSizeCounter();
        startThirdCounter();
        startFourthCounter();

    }
}
