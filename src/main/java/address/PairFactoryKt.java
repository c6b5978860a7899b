/*
 * Builds a Pair of upper then lower; holder is only touched by getClass, so a null holder throws.
 */
package address;

import kotlin.Pair;

import app.support.AppConfig;

public final class PairFactoryKt {
    public static Pair<String, String> makePair(String upper, String lower, AppConfig.AppEnvironmentHolder holder) {
        Pair<String, String> pair = new Pair<>(upper, lower);
        holder.getClass();
        return pair;
    }
}
