/*
 * Provides one shared, stateless click listener for the About screen's update row; each click
 * calls Bugly Beta's upgrade check with both flags true.
 */
package com.jallero.ui.about;

import android.view.View;

import com.tencent.bugly.beta.Beta;

final class CheckUpdateClickListener implements View.OnClickListener {
    public static final CheckUpdateClickListener INSTANCE = new CheckUpdateClickListener();

    CheckUpdateClickListener() {
    }

    @Override
    public final void onClick(View it) {
        Beta.checkUpgrade(true, true);
    }
}
