// Replacement for ActionBarSherlock (com.actionbarsherlock), which Maven Central serves only as an apklib that this
// build does not take in: the members the project calls, over the platform's own menus.
package com.actionbarsherlock.view;

/** One item of an options menu. */
public interface MenuItem {
    int getItemId();

    MenuItem setIcon(int iconRes);

    MenuItem setTitle(int title);
}
