/*
 * Declares a class with no members or constructor parameters.
 */
package payment.holder

class EmptyHolder
