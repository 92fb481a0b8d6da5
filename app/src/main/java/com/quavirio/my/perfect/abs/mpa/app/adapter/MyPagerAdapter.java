/*
 * Pages a ViewPager through a caller-supplied list of layout resource IDs, one page per entry, in
 * list order. Each page is inflated and added to the container, and the inflated view itself is
 * returned as the page key. That is why isViewFromObject compares by identity and destroyItem
 * removes the same view.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Integer> layouts;

    public MyPagerAdapter(Context context, ArrayList<Integer> layouts) {

        this.context = context;
        this.layouts = layouts;
    }

    @Override
    public int getCount() {
        return layouts.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each layout's root must be a ViewGroup because of the cast. The position must be within
        // the list's bounds.
        ViewGroup layout = (ViewGroup) inflater.inflate(layouts.get(position), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);

    }
}
