/*
 * Decides whether the device's attributes satisfy JSON targeting rules. matchesAny passes when any
 * rule object passes matchesConfig, which runs its checks in a fixed order: OS version range,
 * random percentage, app version range, a third range, dotted-version bounds, then package and
 * domain black and white lists. Range checks go through checkRange and bound checks through
 * checkVersionBound. Both end in compareVersions, which returns true when its first version is at
 * or above its second. The lenient flag is passed down unchanged and becomes the result whenever
 * two versions cannot be compared.
 */
package com.lanvotro.instrument.internal;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigRuleMatcher
{
  private final AppDeviceInfo deviceInfo;


  public ConfigRuleMatcher(AppDeviceInfo deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  /**
   * A bound without a dot is compared with getSessionId(), and a bound with a dot with
   * getInstallId(). For "min" the device value must be at or above the bound; for any other bound
   * name the bound must be at or above the device value.
   */
  private boolean checkVersionBound(String str, String bound, boolean lenient)
  {
    String sessionId = deviceInfo.getSessionId();
    String installId = deviceInfo.getInstallId();

    boolean hasDot = str.contains(".");
    boolean isMin = bound.equals("min");

    if (!hasDot)
    {
      if (isMin)
      {
        return compareVersions(sessionId, str, lenient);
      }
      else
      {
        return compareVersions(str, sessionId, lenient);
      }
    }

    if (isMin)
    {
      return compareVersions(installId, str, lenient);
    }
    else
    {
      return compareVersions(str, installId, lenient);
    }
  }

  /**
   * Walks both dotted versions to the first differing segment and compares that segment
   * numerically; if one version is a prefix of the other, the longer one counts as higher. Returns
   * serverVersion >= deviceVersion: "1.10" against "1.9" gives 10 >= 9, so true, and "1.2.1"
   * against "1.2" gives 3 parts >= 2, so true. A blank side passes.
   */
  private boolean compareVersions(String serverVersion, String deviceVersion, boolean lenient)
  {
    try
    {
      if (StringUtils.isBlank(serverVersion) || StringUtils.isBlank(deviceVersion))
      {
        return true;
      }
      String[] serverParts = serverVersion.split("\\.");
      String[] deviceParts = deviceVersion.split("\\.");

      // Dropping trailing zero segments turns "1.2.0" and "1.2" into [1, 2], so they compare as
      // equal instead of the longer one winning.
      serverParts = stripTrailingZeros(serverParts);
      deviceParts = stripTrailingZeros(deviceParts);

      int i = 0;
      while (i < serverParts.length && i < deviceParts.length)
      {
        // Segments are matched as text here, so "01" and "1" differ at this step but then compare
        // as equal numerically below.
        if (!serverParts[i].equals(deviceParts[i]))
        {
          break;
        }
        i++;
      }

      if (i < serverParts.length && i < deviceParts.length)
      {
        return Integer.valueOf(serverParts[i]).compareTo(Integer.valueOf(deviceParts[i])) >= 0;
      }
      else
      {
        return serverParts.length >= deviceParts.length;
      }
    }
    catch (Exception e)
    {
      return lenient;
    }
  }

  /**
   * Recursively removes trailing "0" segments but always keeps at least one, so "1.0.0" becomes
   * [1] and "0" stays [0].
   */
  private String[] stripTrailingZeros(String[] parts)
  {
    if (parts.length > 1 && parts[parts.length - 1].equals("0"))
    {
      return stripTrailingZeros(Arrays.copyOf(parts, parts.length - 1));
    }
    return parts;
  }

  /**
   * A null or empty list passes, and otherwise the first passing rule ends the scan. Any
   * exception, such as an element that is not a JSONObject, makes the whole call false whatever
   * lenient is.
   */
  public final boolean matchesAny(JSONArray configs, boolean lenient)
  {
    try
    {
      if (configs == null || configs.length() == 0)
      {
        return true;
      }

      for (int i = 0; i < configs.length(); i++)
      {
        JSONObject config = (JSONObject) configs.get(i);
        if (matchesConfig(config, lenient))
        {
          return true;
        }
      }
      return false;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Both ends are inclusive: value must be >= min, and max must be >= value. A missing range
   * object or a blank device value passes, and max is checked only when min passed.
   */
  private boolean checkRange(JSONObject config, String key, String value, boolean lenient)
  {
    JSONObject rangeObj = config.optJSONObject(key);
    if (rangeObj == null || StringUtils.isBlank(value))
    {
      return true;
    }

    boolean pass = true;
    String minStr = rangeObj.optString("min");
    String maxStr = rangeObj.optString("max");

    if (!StringUtils.isBlank(minStr))
    {
      pass = compareVersions(value, minStr, lenient);
    }

    if (pass && !StringUtils.isBlank(maxStr))
    {
      pass = compareVersions(maxStr, value, lenient);
    }

    return pass;
  }

  public final boolean matchesConfig(JSONObject config, boolean lenient)
  {
    if (config == null)
    {
      return true;
    }

    boolean pass = true;

    String osVersion = deviceInfo.getOsVersion();
    pass = checkRange(config, "android_version", osVersion, lenient);

    // A new random number is drawn on each call, so the same rule may pass once and fail the next
    // time. A non-numeric percentage reads as NaN and passes.
    if (pass && config.has("percentage"))
    {
      double pct = config.optDouble("percentage");
      float rand = StringUtils.randomPercent();
      pass = Double.isNaN(pct) || rand <= pct;
    }

    // From here on, each check is skipped once pass is false, through && short-circuiting.
    String appVersion = deviceInfo.getRawVersion();
    pass = pass && checkRange(config, "app_version_name", appVersion, lenient);

    pass = pass && checkRange(config, "flutter_version", deviceInfo.getTimezone(), lenient);

    // Unlike the other checks, a failed bound returns false at once.
    if (pass && config.has("quantum_version"))
    {
      JSONObject qv = config.optJSONObject("quantum_version");
      if (qv != null && qv.has("min"))
      {
        pass = checkVersionBound(qv.optString("min"), "min", lenient);
        if (!pass) return false;
      }
      if (qv != null && qv.has("max"))
      {
        pass = checkVersionBound(qv.optString("max"), "max", lenient);
        if (!pass) return false;
      }
    }

    // Blacklists are checked before whitelists. optString returns an empty string for a missing
    // key, so absent entries are skipped by the blank checks. A whitelist entry that is set must
    // equal the device value exactly.
    JSONObject appName = config.optJSONObject("app_name");
    if (pass && appName != null)
    {
      String blBundle = appName.optString("blacklist_package");
      String blDomain = appName.optString("blacklist_domain");

      if (!StringUtils.isBlank(blBundle) && blBundle.equals(deviceInfo.getPlatform()))
      {
        return false;
      }
      if (!StringUtils.isBlank(blDomain) && blDomain.equals(deviceInfo.getAppId()))
      {
        return false;
      }

      String wlBundle = appName.optString("whitelist_package");
      String wlDomain = appName.optString("whitelist_domain");

      if (!StringUtils.isBlank(wlBundle) && !wlBundle.equals(deviceInfo.getPlatform()))
      {
        return false;
      }
      if (!StringUtils.isBlank(wlDomain) && !wlDomain.equals(deviceInfo.getAppId()))
      {
        return false;
      }
    }

    return pass;
  }
}
