package com.tortazo.dalsalio;

/**
 * Outcome of a profiling run, as reported to a {@link TMXEndNotifier}.
 */
public enum TMXStatusCode {
    TMX_OK,
    TMX_NotYet,
    TMX_Connection_Error,
    TMX_NetworkTimeout_Error,
    TMX_Internal_Error,
    TMX_Interrupted_Error,
    TMX_ConfigurationError
}
