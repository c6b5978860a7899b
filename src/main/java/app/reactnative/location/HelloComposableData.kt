/*
 * Carries a single display string for a composable, empty by default.
 */
package app.reactnative.location

data class HelloComposableData(val dynamicText : String = "")
