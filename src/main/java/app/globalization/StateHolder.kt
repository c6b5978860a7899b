/*
 * Data class wrapping a CountryListState as dataState, with value-based equality.
 */
package app.globalization

data class StateHolder<T>(val dataState: CountryListState)
