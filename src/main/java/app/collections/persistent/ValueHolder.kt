/*
 * Wraps one mutable value of any type in a box that can be shared and reassigned.
 */
package app.collections.persistent

class ValueHolder(var value: Any?)
