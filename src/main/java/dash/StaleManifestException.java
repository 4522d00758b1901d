package dash;

import java.io.IOException;

/** A live manifest kept coming back stale. */
public class StaleManifestException extends IOException {
}
