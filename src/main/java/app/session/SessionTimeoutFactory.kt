package app.session

import app.dallenor.ui.ServiceFactory
import app.dallenor.ui.ServiceRegistry
import storage.SessionStore

/**
 * Service factory that also parses time strings such as "15m" into seconds.
 */
class SessionTimeoutFactory : ServiceFactory
{

  companion object
  {
    /**
     * Returns the seconds described by [time] (units h, m, s or d), or -1 when
     * the number or the unit is missing.
     */
    @JvmStatic
    fun toSeconds(time: String): Int
    {
      // Takes the first run of digits anywhere in the string, so "1h30m" reads as 1 with unit "m",
      // giving 60.
      val amount = Regex("\\d+").find(time)
      // The unit must be the last character, so "15 m" works but "15min" or "15M" returns -1.
      val unit = Regex("[hmds]\$").find(time)

      return if (amount != null && unit != null)
      {
        // Digits past Int range make toInt throw rather than return -1.
        val value = amount.value.toInt()

        when (unit.value)
        {
          "h" -> value * 3600
          "m" -> value * 60
          "s" -> value
          "d" -> value * 86400
          else -> value * 60
        }
      }
      else -1
    }
  }

  override fun create(registry: ServiceRegistry): Any
  {
    val store = registry.get(SessionStore::class.java)
    return AccountSelectionNavigator(store = store)
  }
}
