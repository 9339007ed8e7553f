package context;

/**
 * What a resolver.Resolver resolves an instance for.
 */
public interface ResolutionContext {
}
