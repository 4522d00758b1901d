package request;

/**
 * A finished request, as a ResultConverter receives it.
 */
public class Request {
}
