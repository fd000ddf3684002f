// Stand-in for the maker's client runtime: a plain per-call context that the operation
// serializers and deserializers receive and pass on.
package aws.smithy.kotlin.runtime.client

/**
 * This context holds nothing, unlike the runtime's, which carries attributes.
 */
public class ExecutionContext
