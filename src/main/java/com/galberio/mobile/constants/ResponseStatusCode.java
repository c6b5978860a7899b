/*
 * Four constants with no fields or methods; ordinal() follows declaration order.
 */
package com.galberio.mobile.constants;

public enum ResponseStatusCode
{
	NULL_RESPONSE,
	FAULT_RESPONSE,
	SUCCESSFUL_RESPONSE,
	SESSION_EXPIRED
}
