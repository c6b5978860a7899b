/*
 * Declares the writing side that pairs with CompositeDecoder. Element writers take a descriptor,
 * an element index and the value. Nested values go through a KSerializer, inline elements get
 * their own kotlinx Encoder, and endStructure closes the structure. shouldEncodeElementDefault
 * gives an implementation a yes or no for each element.
 */
package app.serialization2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface CompositeEncoder {
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun encodeByteElement(serialContext: SerialDescriptor, index: Int, value: Byte)
    fun encodeShortElement(serialContext: SerialDescriptor, index: Int, value: Short)
    /**
     * Unlike the other writers, this one takes value first and descriptor last. Positional calls
     * must follow this order, or use named arguments.
     */
    fun encodeIntElement(value: Int, index: Int, descriptor: SerialDescriptor)
    fun encodeLongElement(serialContext: SerialDescriptor, index: Int, value: Long)
    fun encodeFloatElement(serialContext: SerialDescriptor, index: Int, value: Float)
    fun encodeDoubleElement(serialContext: SerialDescriptor, index: Int, value: Double)
    fun encodeCharElement(serialContext: SerialDescriptor, index: Int, value: Char)
    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    fun encodeInlineElement(serialContext: SerialDescriptor, index: Int): Encoder

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T)

    /**
     * T is bound to non-null types while value is T?, so a null can be passed even though the
     * serializer handles only non-null values.
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?)

    fun endStructure(descriptor: SerialDescriptor)

}
