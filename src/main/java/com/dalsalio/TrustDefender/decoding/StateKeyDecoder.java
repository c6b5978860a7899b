/*
 * Reads the text code point by code point. It picks a block mapper for each value, subtracts three
 * times the key plus the index from its zero-based form, and restores the block offset. The static
 * fields state and increment are public, shared and rewritten inside the loop, but they never feed
 * into the decoded value.
 */
package com.dalsalio.TrustDefender.decoding;

public class StateKeyDecoder extends KeyDecoderBase {
    public static int CHECK_MODULUS = 2;
    @Override
    public String decodeWithKey(String text, char offset) {
        // Sized by UTF-16 length; idx counts the entries actually written, and only those reach
        // the String.
        int[] results = new int[text.length()];
        CodePointReader reader = new CodePointReader(text);
        int idx = 0;
        while (reader.hasNext()) {
            int val = reader.nextCodePoint();
            CodePointBlockMapper mapper = CodePointBlockMapper.forCodePoint(val);
            int base = mapper.removeBlockOffset(val);
            int state = StateKeyDecoder.state;
            int chksum = state * (StateKeyDecoder.increment + state);
            int mod = CHECK_MODULUS;
            if (chksum % mod != 0) {
                StateKeyDecoder.state = 29;
                StateKeyDecoder.increment = 1;
            }
            state = StateKeyDecoder.state;
            if (state * (StateKeyDecoder.increment + state) % mod != 0) {
                StateKeyDecoder.state = baseKey();
                StateKeyDecoder.increment = 49;
            }
            // If the mapper is DefaultBlockMapper, value 2100 with key 1 at index 0 gives base 52,
            // then 49, then 2097.
            results[idx] = mapper.addBlockOffset(base - (offset + offset + offset + idx));
            idx++;
        }
        return new String(results, 0, idx);
    }

    public static int increment = 1;

    public static int state = 26;

    public static int baseKey() { return 24; }
}
