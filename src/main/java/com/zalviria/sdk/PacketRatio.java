/*
 * Sends one tracking request and reports the outcome to a SurveyManager, counting attempts across
 * retries. cancel() posts params.toString() as a form body to the stored URL, using
 * HttpClient.backoffDelay of the current attempt as the timeout. It then calls markSucceeded or
 * retryOperation. If the URL or params were never set, the resulting exception is caught and
 * passed to retryOperation.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

import java.net.URI;

public class PacketRatio
  implements DelayedTask
{
  HttpClient httpClient;
  Logger logger;
  SurveyManager listener;
  private int attempt = 1;
  private boolean connected = false;
  private long timestamp = 0L;
  private String url = null;
  private TrackingParams params = null;
  
  private void reportError(String paramString)
  {
    listener.retryOperation(this, paramString);
    // Incremented after the listener call, so the listener still sees the old attempt. After
    // attempt 1 fails, the next timeout is 20000.
    attempt = (1 + attempt);
  }
  
  @Override
  public void cancel()
  {
    try
    {
      setConnected(false);
      URI localURI = new URI(getUrl());
      HttpClient.Response2 localResponse = httpClient.request(localURI, params.toString(), getRetryDelay());
      // error is cleared only for 2xx, so success here means a 2xx status.
      if ((localResponse != null) && (!localResponse.isError()) && (localResponse.getCode() <= 399))
      {
        if (!isConnected()) {
          setConnected(true);
        }
        listener.markSucceeded(this);
      }
      else
      {
        reportError(localResponse != null ? localResponse.describe() : "Response is null");
      }
    }
    catch (Exception localException)
    {
      setConnected(false);
      reportError(localException.toString());
    }
  }
  
  @Override
  public long getDelay()
  {
    // Returns whatever setDelay stored; this class never computes it.
    return timestamp;
  }
  
  public int getRetryDelay()
  {
    return HttpClient.backoffDelay(attempt);
  }
  
  @Override
  public String getTag()
  {
    return "PacketRatio (attempt #" + attempt + ")";
  }
  
  public String getUrl()
  {
    return url;
  }
  
  public boolean isConnected()
  {
    return connected;
  }
  
  @Override
  public boolean isScheduled()
  {
    return true;
  }
  
  public void setConnected(boolean paramBoolean)
  {
    connected = paramBoolean;
  }
  
  @Override
  public void setDelay(long paramLong)
  {
    timestamp = paramLong;
  }
  
  public void setParams(TrackingParams paramTrackingParams)
  {
    params = paramTrackingParams;
  }
  
  public void setUrl(String paramString)
  {
    url = paramString;
  }
}
