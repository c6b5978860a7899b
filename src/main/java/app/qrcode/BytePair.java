package app.qrcode;

/**
 * Immutable holder that pairs two byte arrays; it keeps the references it receives.
 */
public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
