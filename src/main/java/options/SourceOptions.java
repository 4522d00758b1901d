package options;

/** Options for building a media source. */
public class SourceOptions {
}
