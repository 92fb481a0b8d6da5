/*
 * Screen that inflates activity_new_start and walks the workout string array, calling one builder
 * per index. Index 1 calls addBellyFat, index 2 calls addRockHard and index 3 calls addSixPack;
 * index 0 and any index above 3 call nothing. addSixPack creates thirty Days objects. For the
 * second day it also creates Exercise objects named from Util.namelist, with step text such as
 * "x20".
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.quavirio.my.perfect.abs.mpa.app.model.Workout;
import com.quavirio.my.perfect.abs.mpa.app.util.Util;

import java.util.HashMap;

public class NewStartActivity extends AppCompatActivity implements View.OnClickListener {


    private NewStartActivity activity;
    private RecyclerView recycleview;

    private String[] workOuts;
    private HashMap<String, Workout> map;

    {
        map = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_start);

        activity = this;

        initView();
        initViewAction();
        initViewListner();
    }

    private void initView() {
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
    }

    private void initViewAction() {

        workOuts = getResources().getStringArray(R.array.workout);

        // The loop bound comes from the array, so an array with fewer than four entries never
        // reaches the later builders.
        for (int i = 0; i < workOuts.length; i++) {

            switch (i) {
                case 0:
                    break;

                case 1:
                    addBellyFat();
                    break;

                case 2:
                    addRockHard();
                    break;

                case 3:
                    addSixPack();
                    break;
            }
        }


    }

    private void initViewListner() {

    }

    @Override
    public void onClick(View view) {

    }

    private void addBellyFat() {

    }

    private void addRockHard() {

    }

    private void addSixPack() {

        // d runs from 0 to 29, one Days object per day; only d == 1 reaches the exercise switch.
        for (int d = 0; d < 30; d++) {
            Days days = new Days();

            switch (d) {
                case 0:

                    break;

                case 1:
                    // e runs from 0 to 14, but only cases 1 to 5 create an Exercise; other indexes
                    // match no case and do nothing.
                    for (int e = 0; e < 15; e++) {

                        switch (e) {
                            case 0:
                                break;

                            case 1:
                                Exercise exercise = new Exercise();
                                exercise.setExercise_name(Util.namelist[0]);
                                exercise.setStpes("x20");
                                break;

                            case 2:
                                Exercise exercise2 = new Exercise();
                                exercise2.setExercise_name(Util.namelist[1]);
                                exercise2.setStpes("x30");
                                break;

                            case 3:
                                Exercise exercise3 = new Exercise();
                                exercise3.setExercise_name(Util.namelist[2]);
                                exercise3.setStpes("x20");
                                break;

                            case 4:
                                Exercise exercise4 = new Exercise();
                                exercise4.setExercise_name(Util.namelist[3]);
                                exercise4.setStpes("x20");
                                break;

                            case 5:
                                Exercise exercise5 = new Exercise();
                                // Uses Util.namelist[1] with "x30" again, the same name and steps
                                // as case 2.
                                exercise5.setExercise_name(Util.namelist[1]);
                                exercise5.setStpes("x30");
                                break;


                        }


                    }

                    break;
            }


        }


    }

}
