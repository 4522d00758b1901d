package settings;

/**
 * The outcome of a location settings check; states is null when the device gave none.
 */
public final class SettingsResult {

    /**
     * Check for null before reading whether providers are usable.
     */
    public final SettingsStates states;

    public SettingsResult(SettingsStates states) {
        this.states = states;
    }
}
