/*
 * Holds an app version code with an optional version name.
 */
package app.session6

data class AppVersion(val versionCode: Long, val versionName: String?)
