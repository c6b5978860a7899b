package selrirel.async

/**
 * Equality and hash both follow the current value, so changing value while the holder is a set
 * element or map key moves it to the wrong hash slot.
 */
class StateHolder<T>(
    value: T
) {
    var value: T = value

    /** [value] under the name that the screens read it by. */
    val data: T get() = value

    /** [value] under the name that the alternate location list reads it by. */
    val result: T get() = value

    /** [value] under the name that the claims list reads it by. */
    val uiState: T get() = value

    /** [value] under the name that the package upgrade screen reads it by. */
    val details: T get() = value

    /** A new holder, so that a state observer sees the change. */
    fun copy(data: T = value) = StateHolder(data)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateHolder<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StateHolder(value=$value)"
    }
}
