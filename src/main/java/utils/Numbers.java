package utils;

/** Small numeric helpers. */
public final class Numbers {

    /** Where max is below min, min wins. */
    public static long clamp(long value, long min, long max) {
        // clamp(12, 0, 10) is 10, and clamp(5, 8, 3) is 8.
        return Math.max(min, Math.min(value, max));
    }
}
