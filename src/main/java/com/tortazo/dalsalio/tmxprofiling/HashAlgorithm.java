/*
 * Pairs each digest algorithm with a numeric code and its standard algorithm name.
 */
package com.tortazo.dalsalio.tmxprofiling;

public enum HashAlgorithm {

    MD5(0, "MD5"),
    SHA256(1, "SHA-256");

    public int code;
    public String label;

    HashAlgorithm(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
