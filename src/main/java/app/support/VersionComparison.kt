package app.support

import logging.ErrorLogger.log as reportException

/**
 * VersionComparison compares the app's current version to the minimum version required.
 */
fun compareAppVersion(appCurrentVersion: String): Int {
    var compareResult = 0
    try {
        val minVersion = "10.33.1.9"
        val minVersionArray = minVersion.split(".")
        val userCurrentVersionArray = appCurrentVersion.split(".")
        var userDotCount = userCurrentVersionArray.size
        val criticalDotCount = minVersionArray.size

        if (userDotCount < criticalDotCount) {
            userDotCount = criticalDotCount
        }
        for (i in 0 until userDotCount) {
            val criticalVersionSub = if (i < minVersionArray.size) {
                minVersionArray[i].toInt()
            } else {
                0
            }
            val userVersionSub = if (i < userCurrentVersionArray.size) {
                userCurrentVersionArray[i].toInt()
            } else {
                0
            }
            compareResult = criticalVersionSub.compareTo(userVersionSub)
            if (compareResult != 0) {
                // stops at the first differing part and returns its result
                return compareResult
            }
        }
    } catch (communicationException: Exception) {
        communicationException.printStackTrace()
        reportException(communicationException.getTruncatedClassName(), communicationException)
    }
    return compareResult
}

fun compareVersionNumbers(newVersion: String): Int {
    val oldNumber = "10.33.1.9"
    val oldParts = oldNumber.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val newParts = newVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    var i = 0
    // Parts are matched as text here. "10.033" differs at the second part, but the numbers 33 and
    // 33 then compare as 0.
    while (i < oldParts.size && i < newParts.size && oldParts[i] == newParts[i]) {
        i++
    }

    if (i < oldParts.size && i < newParts.size) {
        val diff = Integer.valueOf(oldParts[i]).compareTo(Integer.valueOf(newParts[i]))
        return Integer.signum(diff)
    }

    // For "10.33", two parts match and the loop stops, giving signum(4 - 2) = 1. A part that is
    // not a number throws instead.
    return Integer.signum(oldParts.size - newParts.size)
}
