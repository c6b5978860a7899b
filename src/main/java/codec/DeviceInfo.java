package codec;

/** The device a report comes from; the region code may be null. */
public final class DeviceInfo {
    public final String regionCode;

    public DeviceInfo(String regionCode) {
        this.regionCode = regionCode;
    }
}
