/*
 * RecyclerView holder built from a layout resource, exposing its item view as the LayoutContainer
 * root and caching findViewById results by id.
 */
package com.jallero.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.util.ViewGroupKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {
    private HashMap views;

    private final View rootView;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(ViewGroupKt.inflate(parent, layoutRes));
        // This check runs after super, so a null parent has already been handed to
        // ViewGroupKt.inflate.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // itemView is fixed for the holder's life, so cached views stay valid across rebinds and
        // the cache is never cleared.
        rootView = itemView;
    }

    @Override
    public View getContainerView() {
        return this.rootView;
    }

    public View findView(int id) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(id);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
