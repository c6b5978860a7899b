package app.serialization

import app.serialization.kinds.NullableKSerializer
import app.serialization.kinds.SerialKindConstants
import kotlinx.serialization.KSerializer

/**
 * Wraps at most once: a serializer whose descriptor is already nullable is returned as is.
 */
public fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> {
    return when {
        // Already nullable, do nothing with it
        descriptor.isNullable -> this as KSerializer<T?>
        else -> NullableKSerializer(this)
    }
}

// Only touches the string serializer instance; nothing is returned
public fun String.Companion.ignoreStringCompanion() {
    SerialKindConstants.let { }
}
