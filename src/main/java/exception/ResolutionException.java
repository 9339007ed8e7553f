package exception;

/**
 * Thrown when a resolver.Resolver cannot produce its instance.
 */
public class ResolutionException extends Exception {
}
