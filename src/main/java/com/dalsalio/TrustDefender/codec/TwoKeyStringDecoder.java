package com.dalsalio.TrustDefender.codec;

/** Decodes {@link String} from {@link char} pair encoding. */
public abstract class TwoKeyStringDecoder {

    /**
     * Decodes a {@code String} using the specified key pair.
     *
     * @param text
     *            the text
     * @param key
     *            the key
     * @param key2
     *            the second key
     * @return the {@code String}
     */
    public abstract String decodeStringPair(String text, char key, char key2);
}
