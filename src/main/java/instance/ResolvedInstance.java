package instance;

/**
 * The instance that a resolver.Resolver produces.
 */
public interface ResolvedInstance {
}
