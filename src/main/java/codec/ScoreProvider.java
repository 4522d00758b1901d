package codec;

/** Scores how well a codec fits; 0 means it cannot be used. */
public interface ScoreProvider {

    /**
     * 0 rules the codec out rather than ranking it low.
     */
    int matches(Object event);
}
