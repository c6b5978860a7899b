package com.dalsalio.TrustDefender.codec;

/** Decodes {@link String} from {@link char} encoding. */
public abstract class StringDecoder {

    /**
     * Decodes a {@code String} using the specified key.
     *
     * @param text
     *            the text
     * @param key
     *            the key
     * @return the {@code String}
     */
    public abstract String decodeString(String text, char key);
}
