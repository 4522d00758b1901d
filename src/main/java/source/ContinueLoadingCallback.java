package source;

/** Asked by a source to continue its loading. */
public interface ContinueLoadingCallback {
    /**
     * The source passed is the one whose loading continues.
     */
    void attach(SequenceableSource source);
}
