/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital): the pop-over intercept's listener
 * for a tap on one of its creative's buttons, which a Xamarin peer under mono/ implements. The
 * stand-in never shows an intercept, so nothing calls it.
 */
package com.qualtrics.digital;

public class QualtricsPopOverFragment {

    public interface OnCreativeButtonPressedListener {
        void onCreativeButtonPressed(String buttonName);
    }
}
