package loader

import logmodel.RawLogListOutcome

/** The log list could not be fetched; [cause] says why. */
data class FetchFailure(val cause: Throwable?) : RawLogListOutcome.Failure()
