package types;

/**
 * Maps type numbers, which start at 1, to ordinals, which start at 0.
 */
public final class TypeIndex {

    public static int ordinalOf(int type) {
        // Type 1 gives ordinal 0; there is no range check, so type 0 gives -1.
        return type - 1;
    }
}
