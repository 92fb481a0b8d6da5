/*
 * Builds one ViewPager page per ModelObject constant, in declaration order, taking each page's
 * layout and title from the resource IDs that the constant holds. The inflated page view also
 * serves as the page key. instantiateItem returns it, isViewFromObject matches it by identity, and
 * destroyItem removes that same view from the container.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavirio.my.perfect.abs.mpa.app.model.ModelObject;

public class CustomPageAdapter extends PagerAdapter {

    Context context;

    public CustomPageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The position indexes straight into values(), so it must lie between 0 and getCount()
        // minus one, which is the range the pager asks for.
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        // The page is inflated without attaching it so that it can be added explicitly below. Its
        // layout root must be a ViewGroup because of the cast.
        ViewGroup layout = (ViewGroup) inflater.inflate(modelObject.getLayoutResId(), container, false);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view== object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        ModelObject modelObject = ModelObject.values()[position];
        return context.getString(modelObject.getTitleResId());
    }
}
