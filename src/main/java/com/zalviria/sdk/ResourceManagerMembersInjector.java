/*
 * Fills the HTTP client, logger and cache fields of a ResourceManager. The logger is wrapped with
 * DoubleCheck.lazy, so its provider is not called until the first logger.get(), and that instance
 * is then reused for this manager. The client and cache are fetched immediately on each
 * injectMembers call.
 */
package com.zalviria.sdk;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.Lazy;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class ResourceManagerMembersInjector
  implements MembersInjector<ResourceManager>
{
  private final Provider<ResourceCache> cacheProvider;
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<Logger> loggerProvider;
  
  /**
   * Arguments come in the order HTTP client, logger, cache, unlike the field order.
   */
  public ResourceManagerMembersInjector(Provider<HttpClient> paramProvider, Provider<Logger> paramProvider1, Provider<ResourceCache> paramProvider2)
  {
    httpClientProvider = paramProvider;
    loggerProvider = paramProvider1;
    cacheProvider = paramProvider2;
  }
  
  public static MembersInjector<ResourceManager> create(Provider<HttpClient> paramProvider, Provider<Logger> paramProvider1, Provider<ResourceCache> paramProvider2)
  {
    return new ResourceManagerMembersInjector(paramProvider, paramProvider1, paramProvider2);
  }
  
  public static void injectCache(ResourceManager paramResourceManager, ResourceCache paramResourceCache)
  {
    paramResourceManager.cache = paramResourceCache;
  }
  
  public static void injectHttpClient(ResourceManager paramResourceManager, HttpClient paramHttpClient)
  {
    paramResourceManager.httpClient = paramHttpClient;
  }
  
  public static void injectLogger(ResourceManager paramResourceManager, Lazy<Logger> paramLazy)
  {
    paramResourceManager.logger = paramLazy;
  }
  
  @Override
  public void injectMembers(ResourceManager paramResourceManager)
  {
    injectHttpClient(paramResourceManager, httpClientProvider.get());
    // Creates a new lazy wrapper for each manager, so the cached logger is per manager rather than
    // shared through this injector.
    injectLogger(paramResourceManager, DoubleCheck.lazy(loggerProvider));
    injectCache(paramResourceManager, cacheProvider.get());
  }
}
