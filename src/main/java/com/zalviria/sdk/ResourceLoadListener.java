/*
 * Callback for a resource download: null means success, otherwise it carries the failure.
 */
package com.zalviria.sdk;

public abstract interface ResourceLoadListener
{
  public abstract void onResourcesDownloaded(Exception paramException);
}
