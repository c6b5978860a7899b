/*
 * Wraps a nullable response code so it can be passed around as a single value.
 */
package app.tracking.nickname

class ResponseCodeHolder (val responseCode: Int?)
