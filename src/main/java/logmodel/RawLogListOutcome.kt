package logmodel

/** The log list as fetched: its JSON bytes and their signature, or a failure to fetch them. */
sealed class RawLogListOutcome {
    class Success(val payload: ByteArray, val signature: ByteArray) : RawLogListOutcome()

    abstract class Failure : RawLogListOutcome()
}
