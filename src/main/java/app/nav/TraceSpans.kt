package app.nav

/** Starts the tracing agent's child actions. */
object TraceSpans {
    /** A new action named [name] under [parent]. */
    fun startChild(name: String, parent: TraceSpan): TraceSpan = TraceFactory.enterAction(name, parent)
}
