package instance;

/**
 * The definition that a resolver.Resolver resolves.
 */
public interface InstanceDefinition {
}
