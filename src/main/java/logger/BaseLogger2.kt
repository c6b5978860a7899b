/*
 * Open, empty Logger2 implementation that keeps every no-op default method.
 */
package logger

open class BaseLogger2<INFO> : Logger2<INFO>
