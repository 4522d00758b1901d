/*
 * Groups cues that are shown together with their start time and duration; they end at startTime +
 * duration.
 */
package subtitle;

import collect.FixedList;

/** Cues shown together from startTime for duration. */
public class TimedCues {

    public final FixedList cues;
    public final long startTime;
    public final long duration;

    public TimedCues(FixedList cues, long startTime, long duration) {
        this.cues = cues;
        this.startTime = startTime;
        this.duration = duration;
    }
}
