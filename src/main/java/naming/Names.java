package naming;

/**
 * Names for the numeric codes that the callbacks report.
 */
public final class Names {

    /**
     * Indexed by renderer number; any number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] RENDERERS = {"DEFAULT", "LEGACY", "LATEST"};

    /** Renderer 0 is the default, 1 the legacy and 2 the latest renderer. */
    public static String rendererName(int renderer) {
        return RENDERERS[renderer];
    }

    /** Code 3: the location service status could not be determined. */
    public static String errorCode(int code) {
        // Every code other than 3 maps to UNKNOWN_ERROR.
        return code == 3 ? "LOCATION_SERVICES_STATUS_FAILED" : "UNKNOWN_ERROR";
    }

    /**
     * Uses the same test as errorCode, so the code and the message always agree.
     */
    public static String errorMessage(int code) {
        return code == 3 ? "Location service status couldn't be determined" : "Unknown error";
    }
}
