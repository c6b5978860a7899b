// Replacement for ActionBarSherlock (com.actionbarsherlock), which Maven Central serves only as an apklib that this
// build does not take in: the members the project calls, over the platform's own menus.
package com.actionbarsherlock.internal.view.menu;

import com.actionbarsherlock.view.MenuItem;

/** A platform menu item seen as this library's menu item. */
public class MenuItemWrapper implements MenuItem {
    private final android.view.MenuItem item;

    public MenuItemWrapper(android.view.MenuItem item) {
        this.item = item;
    }

    public android.view.MenuItem unwrap() {
        return item;
    }

    @Override
    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        item.setIcon(iconRes);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        item.setTitle(title);
        return this;
    }
}
