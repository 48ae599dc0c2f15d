/*
 * Lets the visible tab fragment react when its already selected tab is tapped again.
 */
package com.app.ui.main;

public interface TabReselectListener {
    void onReselect();
}
