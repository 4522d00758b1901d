package source;

/** A source whose callback continues its loading. */
public interface SequenceableSource {
}
