/*
 * Drawer listener that rescans the drawer view whenever the drawer has finished opening or
 * closing; slide progress and state changes are ignored.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

    final class InputBlocker$31 implements DrawerLayout.DrawerListener {
        private final InputBlocker owner;

        public InputBlocker$31(final InputBlocker owner) {
            this.owner = owner;
        }

        @Override
        public final void onDrawerClosed(View drawerView) {
            InputBlocker.rescanView(owner, drawerView);
        }

        @Override
        public final void onDrawerOpened(View drawerView) {
            InputBlocker.rescanView(owner, drawerView);
        }

        /**
         * Left empty, so the frames between open and closed cause no rescans.
         */
        @Override
        public final void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public final void onDrawerStateChanged(int newState) {
        }
    }
