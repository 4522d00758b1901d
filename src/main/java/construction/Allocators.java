package construction;

import java.lang.reflect.Modifier;

import org.objenesis.Objenesis;
import org.objenesis.ObjenesisStd;

/**
 * Makes instances without running any constructor, through Objenesis.
 */
public final class Allocators {

    public static final Allocators shared = new Allocators();

    private final Objenesis objenesis = new ObjenesisStd();

    /** Objenesis throws an Error for an abstract type, which callers would not catch. */
    public Object allocate(Class<?> type) {
        if (Modifier.isAbstract(type.getModifiers())) {
            throw new UnsupportedOperationException("Cannot allocate abstract " + type.getName());
        }
        return objenesis.newInstance(type);
    }
}
