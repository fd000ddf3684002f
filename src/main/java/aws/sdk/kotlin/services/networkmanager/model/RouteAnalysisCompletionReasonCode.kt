/*
 * Closed set of eleven reason codes, each a data object holding its exact string, plus SdkUnknown
 * to hold any string outside that set. fromValue turns a string into a case and value turns a case
 * back. The two are inverses for every known code and for any SdkUnknown whose string is not one
 * of the known eleven.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteAnalysisCompletionReasonCode {
    public abstract val value: kotlin.String

    /**
     * Each data object is a singleton, so known codes can be compared with == or matched by type
     * in a when expression.
     */
    public data object TransitGatewayAttachmentNotFound : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "TRANSIT_GATEWAY_ATTACHMENT_NOT_FOUND"
    }

    public data object TransitGatewayAttachmentNotInTransitGateway : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "TRANSIT_GATEWAY_ATTACHMENT_NOT_IN_TRANSIT_GATEWAY"
    }

    public data object CyclicPathDetected : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "CYCLIC_PATH_DETECTED"
    }

    public data object TransitGatewayAttachmentStableRouteTableNotFound : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "TRANSIT_GATEWAY_ATTACHMENT_STABLE_ROUTE_TABLE_NOT_FOUND"
    }

    public data object RouteNotFound : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "ROUTE_NOT_FOUND"
    }

    public data object BlackholeRouteForDestinationFound : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "BLACKHOLE_ROUTE_FOR_DESTINATION_FOUND"
    }

    public data object InactiveRouteForDestinationFound : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "INACTIVE_ROUTE_FOR_DESTINATION_FOUND"
    }

    public data object TransitGatewayAttachmentAttachArnNoMatch : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "TRANSIT_GATEWAY_ATTACHMENT_ATTACH_ARN_NO_MATCH"
    }

    public data object MaxHopsExceeded : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "MAX_HOPS_EXCEEDED"
    }

    public data object PossibleMiddlebox : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "POSSIBLE_MIDDLEBOX"
    }

    public data object NoDestinationArnProvided : RouteAnalysisCompletionReasonCode() {
        override val value: kotlin.String = "NO_DESTINATION_ARN_PROVIDED"
    }

    /**
     * A data class, so SdkUnknown("X") equals another SdkUnknown("X"). A when over this sealed
     * class needs this branch, or an else, to be exhaustive.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RouteAnalysisCompletionReasonCode()

    public companion object {
        /**
         * Uses exact, case-sensitive matching against the eleven strings. "ROUTE_NOT_FOUND" yields
         * RouteNotFound, but "route_not_found" or a string with a trailing space falls to the else
         * branch and becomes SdkUnknown holding the input unchanged. A new data object also needs
         * a branch here, or fromValue keeps returning SdkUnknown for its string.
         */
        public fun fromValue(str: kotlin.String): RouteAnalysisCompletionReasonCode = when (str) {
            "TRANSIT_GATEWAY_ATTACHMENT_NOT_FOUND" -> TransitGatewayAttachmentNotFound
            "TRANSIT_GATEWAY_ATTACHMENT_NOT_IN_TRANSIT_GATEWAY" -> TransitGatewayAttachmentNotInTransitGateway
            "CYCLIC_PATH_DETECTED" -> CyclicPathDetected
            "TRANSIT_GATEWAY_ATTACHMENT_STABLE_ROUTE_TABLE_NOT_FOUND" -> TransitGatewayAttachmentStableRouteTableNotFound
            "ROUTE_NOT_FOUND" -> RouteNotFound
            "BLACKHOLE_ROUTE_FOR_DESTINATION_FOUND" -> BlackholeRouteForDestinationFound
            "INACTIVE_ROUTE_FOR_DESTINATION_FOUND" -> InactiveRouteForDestinationFound
            "TRANSIT_GATEWAY_ATTACHMENT_ATTACH_ARN_NO_MATCH" -> TransitGatewayAttachmentAttachArnNoMatch
            "MAX_HOPS_EXCEEDED" -> MaxHopsExceeded
            "POSSIBLE_MIDDLEBOX" -> PossibleMiddlebox
            "NO_DESTINATION_ARN_PROVIDED" -> NoDestinationArnProvided
            else -> SdkUnknown(str)
        }
    }
}
