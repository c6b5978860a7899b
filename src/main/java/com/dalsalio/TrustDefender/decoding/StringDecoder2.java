/*
 * Base type for decoders that rebuild text from an encoded string and a single char key.
 */
package com.dalsalio.TrustDefender.decoding;

public abstract class StringDecoder2 {
    public abstract String decodeWithKey(String input, char factor);
}
