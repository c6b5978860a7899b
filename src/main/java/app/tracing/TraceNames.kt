package app.tracing

/** The names of the traced steps that screens start under the active journey. */
object TraceNames {
    const val WS_DRIVER_INSTRUCTION_RETRIEVAL_VIEWMODEL = "Preferences Driver Instructions Retrieval"
}
