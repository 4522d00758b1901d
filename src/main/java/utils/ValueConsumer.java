package utils;

/** Takes one value. */
public interface ValueConsumer {

    /**
     * It has one abstract method, so lambdas and method references can implement it.
     */
    void accept(Object args);
}
