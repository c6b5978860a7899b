/*
 * Declares the contract for recovering text from an encoded string using one character key.
 */
package com.dalsalio.TrustDefender.internal;

public abstract class Decoder {
    public abstract String decode(String decoded, char key);
}
