package codec;

/** The record of one reported event, as LocaleTagTask fills it. */
public final class EventRecord {
    public String appId;
    public String appVersion;
    public FixedList languageTags;
    public Boolean enabled;
    public String regionCode;
    public String placementReferenceId;
    public String installId;
    public int priority;
    public String sdkVersion;
}
