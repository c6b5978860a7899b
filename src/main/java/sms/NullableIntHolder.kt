package sms

/** A check's result as the phone screens pass it on: the string resource id of its error message. */
class NullableIntHolder(val value: Int?) {
    /** The same id, under the name the membership phone editor reads it by. */
    val resId: Int? get() = value
}
