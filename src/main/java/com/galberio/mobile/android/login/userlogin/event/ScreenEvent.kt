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
}
