/*
 * Events for consumers: DataEvent carries a string value, and the two objects give fixed text from
 * toString.
 */
package com.galberio.mobile.android.pelvavik.state

import androidx.annotation.Keep

@Keep
sealed class MelroNixEvent{


    class DataEvent(val value:String):MelroNixEvent()

    /**
     * This text replaces the name a data object would print by default.
     */
    data object NavigateToWebviewForBma : MelroNixEvent() {
        override fun toString(): String {
            return "navigateToWebviewForBMA"

        }
    }

    data object ShowAlertAccountForBma : MelroNixEvent() {
        override fun toString(): String {
            return "showAlertAccountForBMA"
        }
    }
}
