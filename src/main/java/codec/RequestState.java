package codec;

/** What a pending report knows of its device, and the callback it was given. */
public final class RequestState {
    public ToastDuration callback;
    public final DeviceInfo device;

    public RequestState(DeviceInfo device) {
        this.device = device;
    }
}
