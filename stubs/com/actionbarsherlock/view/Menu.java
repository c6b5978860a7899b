// Replacement for ActionBarSherlock (com.actionbarsherlock), which Maven Central serves only as an apklib that this
// build does not take in: the members the project calls, over the platform's own menus.
package com.actionbarsherlock.view;

/** An options menu. */
public interface Menu {
    MenuItem findItem(int id);
}
