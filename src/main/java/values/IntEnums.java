package values;

/** Int-coded enum values start at 1. */
public final class IntEnums {

    public static int toIndex(int value) {
        // Value 1 gives index 0; there is no range check, so 0 gives -1.
        return value - 1;
    }
}
