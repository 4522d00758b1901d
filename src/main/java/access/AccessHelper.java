package access;

/**
 * Makes reflected members accessible for instance creation.
 */
public final class AccessHelper {
}
