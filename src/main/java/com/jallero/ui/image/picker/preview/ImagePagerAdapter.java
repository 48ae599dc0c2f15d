/*
 * Supplies one preview fragment per image path, in list order, for a ViewPager.
 */
package com.jallero.ui.image.picker.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class ImagePagerAdapter extends FragmentPagerAdapter {

    private final List<String> images;

    public ImagePagerAdapter(FragmentManager fm, List<String> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page's fragment is built once and then reused.
        return ImagePickerPreviewFragment.Companion.newInstance(this.images.get(position));
    }
}
