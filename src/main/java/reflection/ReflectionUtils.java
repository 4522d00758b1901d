/*
 * Builds a readable signature for a constructor from its declaring class's full name and the
 * simple names of its parameter types.
 */
package reflection;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers for instance creation.
 */
public final class ReflectionUtils {

    /** As in "a.B(int, String)". */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            // Writes the separator before every parameter but the first; a constructor with no
            // parameters yields "a.B()".
            text.append(i == 0 ? "" : ", ").append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
