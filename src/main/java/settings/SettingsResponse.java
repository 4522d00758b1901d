package settings;

/**
 * The answer to a location settings check.
 */
public final class SettingsResponse {

    /**
     * Held as passed; read its states only after a null check.
     */
    public final SettingsResult response;

    public SettingsResponse(SettingsResult response) {
        this.response = response;
    }
}
