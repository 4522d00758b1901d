package construction;

import org.objenesis.Objenesis;
import org.objenesis.ObjenesisStd;

/**
 * Makes instances without running any constructor, through Objenesis.
 */
public final class Allocators {

    public static final Allocators shared = new Allocators();

    private final Objenesis objenesis = new ObjenesisStd();

    public Object allocate(Class<?> type) {
        // No constructor runs, so fields keep default values and initializers are skipped.
        return objenesis.newInstance(type);
    }
}
