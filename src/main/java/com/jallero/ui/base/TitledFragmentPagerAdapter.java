/*
 * Pager adapter over a list of fragments with optional titles, both read by position.
 */
package com.jallero.ui.base;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<androidx.fragment.app.Fragment> fragments;

    public TitledFragmentPagerAdapter(List<String> titles, List<? extends androidx.fragment.app.Fragment> fragments, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.titles = titles;
        // The caller's list is stored as given, so the page count follows that list's size at each
        // call.
        this.fragments = (List<androidx.fragment.app.Fragment>) fragments;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int i) {
        // Positions outside fragments throw IndexOutOfBoundsException.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<String> list = this.titles;
        // A null titles list or a position past its end gives a null title instead of an
        // exception.
        return (CharSequence) (list != null ? (String) CollectionsKt.getOrNull(list, position) : null);
    }
}
