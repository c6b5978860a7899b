package codec;

/** A report request whose record LocaleTagTask fills before the listener gets it. */
public final class PendingReport extends ReportRequest {
    public final RequestState state;
    public EventRecord record;

    public PendingReport(RequestState state) {
        this.state = state;
    }
}
