/*
 * An empty exception attached as the cause of fetch-failure IOExceptions.
 */
package app.imagefetch

public class TraceException : Exception()
