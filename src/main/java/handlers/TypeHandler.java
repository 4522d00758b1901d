package handlers;

/**
 * A handler registered for one type; its kind picks what it handles.
 */
public final class TypeHandler {

    /**
     * Fixed at construction; a registry maps a type ordinal to it.
     */
    public final int kind;

    public TypeHandler(int kind) {
        this.kind = kind;
    }
}
