package address;

import kotlin.Pair;

import app.support.AppConfig;

public final class PairFactoryKt {
    public static Pair makePair(String upper, String lower, AppConfig.AppEnvironmentHolder holder) {
        Pair pair = new Pair<>(upper, lower);
        // Serves only as a null check: a null holder throws before the pair is returned.
        holder.getClass();
        return pair;
    }
}
