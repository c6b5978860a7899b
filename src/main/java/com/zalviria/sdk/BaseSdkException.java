package com.zalviria.sdk;

/**
 * Base of the SDK's own exceptions: a message and an optional cause.
 */
public class BaseSdkException
        extends Exception
{
  public BaseSdkException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
