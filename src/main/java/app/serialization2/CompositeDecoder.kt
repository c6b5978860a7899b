/*
 * Declares the reading side of a structured decoder using kotlinx.serialization types. An
 * implementation supplies a SerializersModule and reports which element index comes next. It reads
 * primitive, string, inline or nested values at a given index and closes the structure with
 * endStructure. Every reader takes the structure's descriptor plus an element index, so one
 * descriptor describes all elements read from a structure. Nested values go through a KSerializer,
 * while inline values get a whole Decoder of their own.
 */
package app.serialization2

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Element readers take a SerialDescriptor as the first argument, named descriptor or serialContext
 * depending on the type. Implementations must match each signature exactly as declared.
 */
interface CompositeDecoder {
    fun getSerializersModule(): SerializersModule
    /**
     * Returns only an Int position, so callers must look up the element's name or kind in the
     * descriptor themselves.
     */
    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    /**
     * Kotlin callers that pass named arguments must use serialContext here, not descriptor,
     * because the name is part of the signature.
     */
    fun decodeByteElement(serialContext: SerialDescriptor, index: Int): Byte
    fun decodeShortElement(serialContext: SerialDescriptor, index: Int): Short

    fun decodeCharElement(serialContext: SerialDescriptor, index: Int): Char
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(serialContext: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(serialContext: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(serialContext: SerialDescriptor, index: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    /**
     * Returns a kotlinx Decoder rather than a value, so an inline element is read through that
     * decoder's own single-value calls.
     */
    fun decodeInlineElement(
        serialContext: SerialDescriptor,
        index: Int
    ):Decoder

    /**
     * The return type follows the deserializer's T. previousValue is typed T?, so null is accepted
     * when there is no earlier value.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<T>,
        previousValue: T?
    ): T

    /**
     * Not generic: the deserializer is star-projected and the result is Any?, so callers must cast
     * the returned value themselves.
     */
    fun decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?
    ): Any?
    fun endStructure(descriptor: SerialDescriptor)
}
