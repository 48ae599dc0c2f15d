package com.jallero.ui.base;

import androidx.new_.do_.this_;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter over a fixed list of fragments. The page count follows the fragments; titles are
 * optional.
 */
public final class TitledFragmentPagerAdapter extends this_ {

    private final List<String> titles;
    private final List<androidx.new_.do_.int__2> fragments;

    public TitledFragmentPagerAdapter(List<String> titles, List<? extends androidx.new_.do_.int__2> fragments, androidx.new_.do_.char_ fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.titles = titles;
        this.fragments = (List<androidx.new_.do_.int__2>) fragments;
    }

    @Override
    public androidx.new_.do_.int__2 do__6(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<String> list = this.titles;
        // A null title list, or one shorter than the fragments, gives a null title for that page
        // instead of throwing.
        return (CharSequence) (list != null ? (String) CollectionsKt.getOrNull(list, position) : null);
    }
}
