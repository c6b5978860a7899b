package com.zalviria.sdk;

/**
 * The screen follower the component hands to TimelineCallback's injector; TimelineCallback itself
 * follows the screens, so this holds no state.
 */
public class ScreenTracker {
}
