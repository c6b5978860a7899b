package codec;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * What a report says of the app, and the listener that receives the reports. The system's
 * language tags are worked out once and kept in languageTags.
 */
public final class EventReporter {
    public static FixedList languageTags;

    public final String appId;
    public final String appVersion;
    public final String sdkVersion;
    public final Optional installId;
    public final Supplier<String> idProvider;
    public final EventListener2 listener;

    public EventReporter(String appId, String appVersion, String sdkVersion, Optional installId, Supplier<String> idProvider, EventListener2 listener) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.installId = installId;
        this.idProvider = idProvider;
        this.listener = listener;
    }
}
