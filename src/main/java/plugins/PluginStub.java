package plugins;

/**
 * A plugin registered only by name; it answers no calls.
 */
public class PluginStub {
}
