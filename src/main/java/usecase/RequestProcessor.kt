/*
 * Turns a preference loader into an untyped result that may be null.
 */
package usecase

import login.UserPreferenceLoader

interface RequestProcessor {
    fun process(data: UserPreferenceLoader): Any?
}
