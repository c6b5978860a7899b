package com.dalsalio.TrustDefender.codec;

/* Base class for decoders keyed by a single character
 */

public abstract class SingleCharDecoderBase {

    /**
     * Decode a string with a single character key
     *
     * @param input the input string
     * @param key the key character
     * @return      String the decrypted string
     */
    public abstract String decode(String input, char key);

}
