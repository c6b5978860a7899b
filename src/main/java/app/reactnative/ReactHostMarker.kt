/*
 * Empty marker interface; it declares no members for implementers.
 */
package app.reactnative

interface ReactHostMarker
