package app.forms

import app.userprefs2.UserPrefsRepository

/**
 * What the React Native modules take from the application's component, through the entry-point
 * lookup on the application: the stored user data that their answers and analytics events carry.
 */
interface ReactHostConfig {
    val analyticsTracker: UserPrefsRepository
}
