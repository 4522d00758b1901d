package gms;

/**
 * Holds constants only; CreatorLoader checks MIN_VERSION before loading.
 */
public final class PlayServicesInfo {

    /** The oldest Play services version this library works with. */
    public static final int MIN_VERSION = 12451000;
}
