/*
 * Keeps one process-wide set of credentials in static fields: the username and password as hex
 * ciphertext under CryptoHelper.SECRET_KEY, and the session token as plain text. The static
 * setters encrypt on the way in, getUserName and getPassword decrypt on the way out, and
 * buildUserTokenXML decrypts again to write a v1:UsernameToken fragment. A non-empty session token
 * replaces the username and password in that fragment. clearSession drops only the token;
 * resetValues drops all three.
 */
package com.galberio.mobile.webservices.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UsernameToken {

	@JsonProperty("Username")
	private static String username = "";

	@JsonProperty("Password")
	private static String password = "";

	@JsonProperty("SessionToken")
	private static String sessionToken = "";

	/**
	 * get and set methods for Session Token
	 */
	public String getAuthenticationToken() {
		return sessionToken;
	}

	/**
	 * Instance setter bound to the JSON name AuthenticationToken, yet it writes the shared static
	 * token, so deserializing any instance changes the token for all of them.
	 */
	@JsonSetter("AuthenticationToken")
	public void setAuthenticationToken(String sessionToken) {
		UsernameToken.sessionToken = sessionToken;
	}

	/**
	 * @return the sessionToken
	 */
	public static String getSessionToken() {
		return sessionToken;
	}

	/**
	 * @param sessionToken
	 *            the sessionToken to set
	 */
	public static void setSessionToken(String sessionToken) {
		UsernameToken.sessionToken = sessionToken;
	}

	/**
	 * Generate a XML representation of UPSSecurity Username Token for request
	 * 
	 * @return XML string
	 */
	public String buildUserTokenXML() {
		String decUsername = null;
		String decPassword = null;
		// Any decryption failure is swallowed; the null check below then turns a partial result,
		// such as a username with no password, into two empty strings.
		try {
			if(username.trim().equals("") )
			{
				decUsername="";
				decPassword="";
			}
			else
			{
				  decUsername = CryptoHelper.decrypt(CryptoHelper.SECRET_KEY, username);
				  decPassword = CryptoHelper.decrypt(CryptoHelper.SECRET_KEY, password);
			}
			
		} catch (Exception e) {
		}
		if (decUsername == null || decPassword == null) {
			decUsername = "";
			decPassword = "";
		}

		StringBuilder usernameTokenXMLBuilder = new StringBuilder();
		usernameTokenXMLBuilder.append("<v1:UsernameToken>");

		// Needs a non-null session token. The token is written as stored, while the credentials go
		// through escapeXml.
		if (!sessionToken.equals("")) {
			usernameTokenXMLBuilder.append("<v1:AuthenticationToken>" + sessionToken + "</v1:AuthenticationToken>");
		} else {
			usernameTokenXMLBuilder.append("<v1:Username>" + escapeXml(decUsername) + "</v1:Username>");
			usernameTokenXMLBuilder.append("<v1:Password>" + escapeXml(decPassword) + "</v1:Password>");
		}

		usernameTokenXMLBuilder.append("</v1:UsernameToken>");
		return usernameTokenXMLBuilder.toString();
	}

	/**
	 * Escapes characters that are markup in XML text content.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return "";
		// The ampersand is replaced first so entities from later replacements are not escaped
		// again: "a<b&c" becomes "a&lt;b&amp;c".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public static void setUsername(String username) {
		try {
			// A null argument makes encryption throw; the exception is printed and the previous
			// ciphertext stays.
			UsernameToken.username = CryptoHelper.encrypt(CryptoHelper.SECRET_KEY, username);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public static void setPassword(String password) {
		try {
			UsernameToken.password = CryptoHelper.encrypt(CryptoHelper.SECRET_KEY, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getUserName() {
		String decryptedValue = "";
		try {
			if (username != null && !username.trim().equals("")) {
				decryptedValue = CryptoHelper.decrypt(CryptoHelper.SECRET_KEY, username);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedValue;
	}

	public static String getPassword() {
		String decryptedValue = "";
		try {
			// Unlike getUserName, there is no blank check here; on any failure the stack trace is
			// printed and an empty string is returned.
			decryptedValue = CryptoHelper.decrypt(CryptoHelper.SECRET_KEY, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedValue;

	}

	public static void resetValues() {
		username = "";
		password = "";
		sessionToken = "";
	}

	public static void clearSession() {
		sessionToken = "";
	}

}
