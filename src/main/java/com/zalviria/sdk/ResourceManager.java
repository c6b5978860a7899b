/*
 * Downloads a JSON resource description and loads the first element of its top-level array into a
 * ResourceModel. A cached body for the same URL string is reused when present. download parses the
 * URL, fetches through the cache, then parses. It reports outcomes through the listener on the
 * calling thread, because HttpClient.get blocks. getResources returns the model that successful
 * loads fill.
 */
package com.zalviria.sdk;

import dagger.Lazy;
import com.zalviria.sdk.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceManager
{
  ResourceCache cache;
  Lazy<Logger> logger;
  HttpClient httpClient;
  /**
   * Created up front, so getResources returns a model even before any download.
   */
  ResourceModel resources = new ResourceModel();
  
  // Served from the cache when present, otherwise downloaded and cached on success
  private HttpClient.Response2 fetch(URI paramURI)
  {
    String str = cache.get(paramURI.toString());
    HttpClient.Response2 localResponse;
    // An empty cached string counts as a miss and triggers a network fetch.
    if ((str == null) || (str.length() <= 0))
    {
      localResponse = httpClient.get(paramURI);
      if (!localResponse.isError()) {
        // Only successful bodies are cached, so a failed fetch is tried again on the next
        // download.
        cache.put(paramURI.toString(), localResponse.getBody());
      }
    }
    else
    {
      // A cache hit becomes a synthetic 200 response with no headers, and the network is not used.
      localResponse = new HttpClient.Response2(str, 200);
    }
    return localResponse;
  }
  
  private void parseResources(String paramString, ResourceLoadListener paramResourceLoadListener)
  {
    try
    {
      // The body must be a JSON array and only its first object is loaded. An empty array throws,
      // and the listener receives that exception.
      JSONObject localJSONObject1 = new JSONArray(paramString).getJSONObject(0);
      if (resources == null) {
        resources = new ResourceModel();
      }
      resources.loadFromJson(localJSONObject1);
      // The listener is called inside the try, so an exception thrown by the listener on success
      // also causes a second onResourcesDownloaded call with that exception.
      paramResourceLoadListener.onResourcesDownloaded(null);
    }
    catch (Exception localException1)
    {
      logger.get().logDeveloper("UZResourceManager", "Exception: " + localException1.getMessage());
      paramResourceLoadListener.onResourcesDownloaded(localException1);
    }
  }
  
  private URI toUri(String paramString)
  {
    try
    {
      return new URI(paramString);
    }
    catch (URISyntaxException localURISyntaxException)
    {
      logger.get().logDeveloper("UZResourceManager", "Exception: " + localURISyntaxException.getMessage());
      return null;
    }
  }
  
  public void download(String paramString, ResourceLoadListener paramResourceLoadListener)
  {
    URI localURI = toUri(paramString);
    logger.get().logDeveloper("UZResourceManager", "downloading resources " + (localURI == null ? " null " : localURI.toString()));
    if (localURI == null)
    {
      // A malformed URL is reported without any fetch.
      paramResourceLoadListener.onResourcesDownloaded(new Exception("url not well formed"));
      return;
    }
    HttpClient.Response2 localResponse = fetch(localURI);
    if (localResponse.isError())
    {
      logger.get().logDeveloper("UZResourceManager", "error downloading resource.json " + localResponse.getException().toString());
      // The listener gets a generic exception; the underlying cause is only logged.
      paramResourceLoadListener.onResourcesDownloaded(new Exception("failed to connect and retrieve the resource.json"));
    }
    else
    {
      parseResources(localResponse.getBody(), paramResourceLoadListener);
    }
  }
  
  public ResourceModel getResources()
  {
    return resources;
  }
}
