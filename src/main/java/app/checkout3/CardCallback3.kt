/*
 * Names the callback type that takes card flags and two strings and returns nothing.
 */
package app.checkout3

typealias CardCallback3 = (PaymentCheckoutInitialValue, String, String) -> Unit
