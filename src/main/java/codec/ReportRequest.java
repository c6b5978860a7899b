package codec;

/** A request to report one event; EventListener2 receives it. */
public abstract class ReportRequest {
}
