package services;

/**
 * Options a service client is built with.
 */
public class ClientOptions {
}
