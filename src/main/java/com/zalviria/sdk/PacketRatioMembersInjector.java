/*
 * Fills the three package-visible fields of a PacketRatio from providers. injectMembers fetches a
 * value from each provider on every call, in the order HTTP client, logger, listener. The static
 * inject methods set one field at a time without a provider.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;

public final class PacketRatioMembersInjector
  implements MembersInjector<PacketRatio>
{
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<SurveyManager> listenerProvider;
  
  public PacketRatioMembersInjector(Provider<HttpClient> paramProvider, Provider<Logger> paramProvider1, Provider<SurveyManager> paramProvider2)
  {
    httpClientProvider = paramProvider;
    loggerProvider = paramProvider1;
    listenerProvider = paramProvider2;
  }
  
  public static MembersInjector<PacketRatio> create(Provider<HttpClient> paramProvider, Provider<Logger> paramProvider1, Provider<SurveyManager> paramProvider2)
  {
    return new PacketRatioMembersInjector(paramProvider, paramProvider1, paramProvider2);
  }
  
  public static void injectHttpClient(PacketRatio paramPacketRatio, HttpClient paramHttpClient)
  {
    paramPacketRatio.httpClient = paramHttpClient;
  }
  
  public static void injectListener(PacketRatio paramPacketRatio, SurveyManager paramSurveyManager)
  {
    paramPacketRatio.listener = paramSurveyManager;
  }
  
  public static void injectLogger(PacketRatio paramPacketRatio, Logger paramLogger)
  {
    paramPacketRatio.logger = paramLogger;
  }
  
  @Override
  public void injectMembers(PacketRatio paramPacketRatio)
  {
    injectHttpClient(paramPacketRatio, httpClientProvider.get());
    injectLogger(paramPacketRatio, loggerProvider.get());
    // Each provider is called per injection, so whether instances are shared depends on the
    // providers' own scoping.
    injectListener(paramPacketRatio, listenerProvider.get());
  }
}
