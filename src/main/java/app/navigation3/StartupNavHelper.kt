/*
 * Declares StartupNavHelper, an empty class with no members.
 */
package app.navigation3

class StartupNavHelper
