/*
 * Declares an empty class with no fields, arguments or behaviour.
 */
package app.support

class EmptyHolder
