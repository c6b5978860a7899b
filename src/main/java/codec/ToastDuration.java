package codec;

/** The callback that a report request carries until its record is sent. */
public final class ToastDuration {
}
