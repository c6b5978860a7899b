// Replacement for ActionBarSherlock (com.actionbarsherlock), which Maven Central serves only as an apklib that this
// build does not take in: the members the project calls, over the platform's own menus.
package com.actionbarsherlock.internal.view.menu;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/** A platform menu seen as this library's menu. */
public class MenuWrapper implements Menu {
    private final android.view.Menu menu;

    public MenuWrapper(android.view.Menu menu) {
        this.menu = menu;
    }

    public android.view.Menu unwrap() {
        return menu;
    }

    @Override
    public MenuItem findItem(int id) {
        android.view.MenuItem item = menu.findItem(id);
        return item == null ? null : new MenuItemWrapper(item);
    }
}
