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
    class VisibilityChanged(val  flag: Boolean) : ScreenEvent()
    class TextFieldFocused(val textFieldKey: FieldKey) : ScreenEvent()
    /**
     * The ship form's names for the same events: a field takes the focus, the keyboard is shown or
     * hidden, the focus is cleared, and the keyboard's action key moves it on.
     */
    typealias FocusField = TextFieldFocused
    typealias KeyboardVisibility = VisibilityChanged
    typealias HideKeyboard = Default
    typealias ImeAction = Reset
}
