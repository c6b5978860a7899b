/*
 * Declares a single callback that receives a ReportRequest event.
 */
package codec;

public interface EventListener2 {
    void onEvent(ReportRequest event);
}
