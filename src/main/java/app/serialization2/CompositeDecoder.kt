package app.serialization2

import kotlinx.serialization.modules.SerializersModule as o_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor as SerialContext

/**
 * Element readers take either a SerialDescriptor or a SerialContext as the first argument,
 * depending on the type. Implementations must match each signature exactly as declared.
 */
interface CompositeDecoder {
    fun getSerializersModule(): o_2
    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(serialContext: SerialContext, index: Int): Byte
    fun decodeShortElement(serialContext: SerialContext, index: Int): Short

    fun decodeCharElement(serialContext: SerialContext, index: Int): Char
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(serialContext: SerialContext, index: Int): Long
    fun decodeFloatElement(serialContext: SerialContext, index: Int): Float
    fun decodeDoubleElement(serialContext: SerialContext, index: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    fun decodeInlineElement(
        serialContext: SerialContext,
        index: Int
    ):Decoder

    /**
     * previousValue is nullable, so a caller may pass null when no earlier value exists.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<T>,
        previousValue: T?
    ): T

    /**
     * Both the result and previousValue may be null, and the deserializer is star-projected, so
     * callers must cast the result themselves.
     */
    fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?
    ): Any?
    fun endStructure(descriptor: SerialDescriptor)
}
