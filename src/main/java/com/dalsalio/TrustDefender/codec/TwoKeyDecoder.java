/*
 * Base type for decoders that map a string back using two char keys.
 */
package com.dalsalio.TrustDefender.codec;

public abstract class TwoKeyDecoder {
    public abstract String decode(String s, char key1, char key2);
}
