/*
 * Encrypts and decrypts strings with AES under a key derived from a key string, passing ciphertext
 * around as uppercase hex. The public encrypt and decrypt turn the key string into 16 key bytes
 * through getRawKey and run the cipher. They then convert to hex with toHex and appendHex, or from
 * hex with toByte. Both directions use the platform default charset for the text bytes.
 */
package com.galberio.mobile.webservices.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * A helper class for providing cryptography support for encrypting/decrypting an input.
 */
public final class CryptoHelper {

	/**
	 * Random for each class load, so hex produced in one run cannot be decrypted with this key
	 * after a restart.
	 */
	public final static String SECRET_KEY = java.util.UUID.randomUUID().toString();

	private static final String HEX = "0123456789ABCDEF";

	public static String encrypt(String key, String plainText) throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] rawKey = getRawKey(key.getBytes());
		byte[] result = encrypt(rawKey, plainText.getBytes());
		return toHex(result);
	}

	public static String decrypt(String key, String encryptedStr) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] rawKey = getRawKey(key.getBytes());
		// The input must be hex as made by toHex; an odd trailing character is dropped and a
		// non-hex pair throws NumberFormatException.
		byte[] enc = toByte(encryptedStr);
		byte[] result = decrypt(rawKey, enc);
		return new String(result);
	}

	/**
	 * Derives a 128-bit AES key from the given seed.
	 */
	private static byte[] getRawKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
		// The same seed must give the same 128-bit key on every run; the seeded "Crypto" random that
		// gave it is gone from current platforms, so the key is the seed's SHA-256 cut to 16 bytes.
		return java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256").digest(seed), 16);
	}

	private static byte[] encrypt(byte[] raw, byte[] clear) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// "AES" alone leaves mode and padding to the provider's defaults; decrypt asks for the
		// same string so both sides match.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

	private static byte[] toByte(String hexString) {
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		return result;
	}

	private static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// Masking after the shift removes sign extension: for (byte)0xA3 = -93, (-93 >> 4) & 0x0f
		// is 10, giving 'A', and -93 & 0x0f is 3.
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}
}
