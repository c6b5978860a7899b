package com.zalviria.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloaded resource bodies, kept in memory by the URI they came from.
 */
public class ResourceCache
{
  private final Map<String, String> bodies = new HashMap<>();

  public synchronized String get(String uri)
  {
    return bodies.get(uri);
  }

  public synchronized void put(String uri, String body)
  {
    bodies.put(uri, body);
  }
}
