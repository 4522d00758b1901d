package plugin;

/**
 * The standard encoding of method calls and their answers.
 */
public final class StandardMethodCodec {

    /**
     * Shared, because the codec holds no state of its own.
     */
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
