/*
 * Keeps a registry mapping Margins keys to names. Its lazily created shared instance starts with
 * Margins.DEFAULT registered as "default config".
 */
package com.zalviria.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SpringConfigs {
   private static SpringConfigs instance;
   private final Map<Margins, String> configs;

   public boolean register(Margins springConfig, String configName) {
      if(springConfig == null) {
         throw new IllegalArgumentException("springConfig is required");
      }
      if(configName == null) {
         throw new IllegalArgumentException("configName is required");
      }
      // The first name for a key wins: registering Margins.DEFAULT again returns false and leaves
      // "default config" in place.
      if(this.configs.containsKey(springConfig)) {
         return false;
      } else {
         this.configs.put(springConfig, configName);
         return true;
      }
   }

   /**
    * withDefault false gives an empty registry.
    */
   SpringConfigs(boolean withDefault) {
      this.configs = new HashMap<>();
      if(withDefault) {
         this.register(Margins.DEFAULT, "default config");
      }

   }

   public static SpringConfigs getInstance() {
      if(instance == null) {
         instance = new SpringConfigs(true);
      }

      return instance;
   }

   /**
    * Read-only view; changes go through register.
    */
   public Map<Margins, String> getConfigs() {
      return Collections.unmodifiableMap(this.configs);
   }
}
