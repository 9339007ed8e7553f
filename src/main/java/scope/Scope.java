/*
 * Enumerates three scope values: Singleton, Factory and Scoped.
 */
package scope;

public enum Scope {
    Singleton,
    Factory,
    Scoped
}
