/*
 * Closed set of nickname states: one shared empty object plus loading and failed classes.
 */
package app.tracking.nickname

sealed class NicknameState {

    object Empty : NicknameState()

    class Loading : NicknameState()

    class Failed : NicknameState()

}
