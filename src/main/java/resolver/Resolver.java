/*
 * Contract for producing a resolved instance from a resolution context and exposing the definition
 * it resolves.
 */
package resolver;

import context.ResolutionContext;

import exception.ResolutionException;
import instance.InstanceDefinition;
import instance.ResolvedInstance;

public interface Resolver {
    ResolvedInstance resolve(ResolutionContext context) throws ResolutionException;

    InstanceDefinition get();
}
