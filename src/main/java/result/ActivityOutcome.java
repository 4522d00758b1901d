package result;

import android.content.Intent;

/**
 * A launched activity's or intent sender's result code and data.
 */
public final class ActivityOutcome {

    public final int resultCode;
    /**
     * May be null when the result carried no data.
     */
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
