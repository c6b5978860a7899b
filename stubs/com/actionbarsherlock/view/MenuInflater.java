// Replacement for ActionBarSherlock (com.actionbarsherlock), which Maven Central serves only as an apklib that this
// build does not take in: the members the project calls, over the platform's own menus.
package com.actionbarsherlock.view;

import android.content.Context;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;

/** Fills a menu from a menu resource. */
public class MenuInflater {
    private final android.view.MenuInflater inflater;

    public MenuInflater(Context context) {
        inflater = new android.view.MenuInflater(context);
    }

    public void inflate(int menuRes, Menu menu) {
        inflater.inflate(menuRes, ((MenuWrapper) menu).unwrap());
    }
}
