/*
 * Subclass of UsernameToken that adds nothing and inherits its members unchanged.
 */
package com.galberio.mobile.webservices.security;

public class FlexibleAuthentication extends UsernameToken {

}
