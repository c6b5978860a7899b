package com.galberio.mobile.android.login.userlogin.event

import androidx.annotation.Keep

import app.support.FieldKey

@Keep
sealed class ScreenEvent {
    object Default : ScreenEvent()
    /**
     * A new instance is made for each reset, so repeated resets are not equal to each other.
     */
    class Reset: ScreenEvent() {
        val count: Int = 1
    }
    class VisibilityChanged(val  flag: Boolean) : ScreenEvent() {
        /** Whether the keyboard is to be shown (the PIN screen's name). */
        val show: Boolean get() = flag
    }
    class TextFieldFocused(val textFieldKey: FieldKey) : ScreenEvent() {
        /** The PIN box (1 to 6) of a PIN field's key. */
        val pinIndex: Int get() = textFieldKey.ordinal - FieldKey.PIN1.ordinal + 1
    }
    /**
     * The ship form's names for the same events: a field takes the focus, the keyboard is shown or
     * hidden, the focus is cleared, and the keyboard's action key moves it on.
     */
    typealias FocusField = TextFieldFocused
    typealias KeyboardVisibility = VisibilityChanged
    typealias HideKeyboard = Default
    typealias ImeAction = Reset
    /** The sign-up's name: a field asks for the focus again. */
    typealias RequestFocus = TextFieldFocused
    /** The PIN screen's names: the keyboard shown or hidden, the focus cleared. */
    typealias UpdateKeyboard = VisibilityChanged
    typealias ClearFocus = Default
    /**
     * The sign-up's navigation events, sent beside the screen events (not screen events themselves,
     * so that the screens' exhaustive checks of the four above stay whole).
     */
    class GoToSignInUp(val provider: app.login.ui3.SocialProvider)
    class GoToLinkSocialAccount(val provider: app.login.ui3.SocialProvider)
}
