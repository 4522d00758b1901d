package results;

/**
 * An event that carries a result to its handler.
 */
public class ResultEvent {
}
