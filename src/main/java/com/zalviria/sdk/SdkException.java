/*
 * Passes the message to BaseSdkException, with null as the second constructor argument.
 */
package com.zalviria.sdk;

public class SdkException
        extends BaseSdkException
{
  public SdkException(String message)
  {
    super(message, null);
  }
}
