/*
 * Checks how NetworkManager operation deserializers turn error responses and success bodies into
 * model objects. Error bodies go through deserializeError, and the shared meta helper then checks
 * the exception's exact type, code, message, request id, HTTP status and the raw body that stays
 * readable afterwards. One test pins which source supplies the error code when several disagree,
 * and what happens with an unknown code or a body that is not JSON. The success tests pin how
 * unknown keys, null list entries, unknown enum values and value equality behave in the parsed
 * models.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AccessDeniedException
import aws.sdk.kotlin.services.networkmanager.model.ConflictException
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyException
import aws.sdk.kotlin.services.networkmanager.model.InternalServerException
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.ResourceNotFoundException
import aws.sdk.kotlin.services.networkmanager.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.networkmanager.model.SiteState
import aws.sdk.kotlin.services.networkmanager.model.ThrottlingException
import aws.sdk.kotlin.services.networkmanager.model.ValidationException
import aws.sdk.kotlin.services.networkmanager.model.ValidationExceptionReason
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.readAll
import com.fasterxml.jackson.core.JsonProcessingException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ErrorsAndRulesTest {
    /**
     * A null code leaves out the X-Amzn-ErrorType header, so the error code has to come from the
     * body. The request id defaults to req-1, which is also meta's default, so most calls only
     * pass the code.
     */
    private fun headers(code: String?, requestId: String = "req-1", retryAfter: String? = null) = Headers {
        code?.let { append("X-Amzn-ErrorType", it) }
        append("X-Amzn-RequestId", requestId)
        retryAfter?.let { append("Retry-After", it) }
    }

    /** Asserts the error metadata and returns [ex] as [T]. */
    private inline fun <reified T : NetworkManagerException> meta(
        ex: Throwable, status: Int, body: String, code: String?, message: String?, requestId: String? = "req-1",
    ): T {
        val e = assertInstanceOf(T::class.java, ex)
        // assertInstanceOf alone would accept a subclass. Comparing the KClass values also fails
        // when a more specific type comes back where the base NetworkManagerException is expected.
        assertEquals(T::class, e::class)
        assertEquals(code, e.errorCode)
        assertEquals(message, e.errorMessage)
        assertEquals(message, e.message)
        assertEquals(requestId, e.requestId)
        assertEquals(status, e.protocolResponse!!.status.value)
        // Reads the response body again after deserialization, so a pass means the error parser
        // left the payload readable for callers.
        assertEquals(body, runBlocking { e.protocolResponse!!.body.readAll() }?.decodeToString())
        return e
    }

    @Test
    fun modeledErrorsGiveTheirTypeFieldsAndMetadata() {
        // Policy errors arrive as a nested list, and each entry maps its ErrorCode, Message and
        // Path onto one element of policy.errors.
        var body = """{"Message":"bad policy","Errors":[{"ErrorCode":"E1","Message":"m1","Path":"/segments"},""" +
            """{"ErrorCode":"E2","Message":"m2","Path":"/edges"}]}"""
        val policy = meta<CoreNetworkPolicyException>(
            deserializeError(CreateCoreNetworkOperationDeserializer(), 400, body, headers("CoreNetworkPolicyException")),
            400, body, "CoreNetworkPolicyException", "bad policy",
        )
        // Mapping to triples checks field values and list order in one assertion. If the list is
        // null the mapped value is null and the assertion fails.
        assertEquals(listOf(Triple("E1", "m1", "/segments"), Triple("E2", "m2", "/edges")), policy.errors?.map { Triple(it.errorCode, it.message, it.path) })

        // Uses status 402 and request id req-2, so the check depends on the actual response values
        // rather than on defaults.
        body = """{"Message":"quota","ResourceId":"l-1","ResourceType":"link","LimitCode":"L-1","ServiceCode":"networkmanager"}"""
        val quota = meta<ServiceQuotaExceededException>(
            deserializeError(CreateLinkOperationDeserializer(), 402, body, headers("ServiceQuotaExceededException", "req-2")),
            402, body, "ServiceQuotaExceededException", "quota", "req-2",
        )
        assertEquals(listOf("l-1", "link", "L-1", "networkmanager"), listOf(quota.resourceId, quota.resourceType, quota.limitCode, quota.serviceCode))

        body = """{"Message":"gone","ResourceId":"cp-1","ResourceType":"connect-peer","Context":{"a":"1","b":"2"}}"""
        val missing = meta<ResourceNotFoundException>(
            deserializeError(GetConnectPeerOperationDeserializer(), 404, body, headers("ResourceNotFoundException")),
            404, body, "ResourceNotFoundException", "gone",
        )
        assertEquals("cp-1", missing.resourceId)
        assertEquals("connect-peer", missing.resourceType)
        // Context is a free-form JSON object, and its keys must come back as a string map.
        assertEquals(mapOf("a" to "1", "b" to "2"), missing.context)

        // No header is sent here, so the ValidationException code comes only from the body's
        // lowercase "code" key.
        body = """{"code":"ValidationException","Message":"invalid","Reason":"FieldValidationFailed",""" +
            """"Fields":[{"Name":"CoreNetworkAddress","Message":"bad ip"},{"Name":"PeerAddress","Message":"missing"}]}"""
        val invalid = meta<ValidationException>(
            deserializeError(CreateConnectPeerOperationDeserializer(), 400, body, headers(null)),
            400, body, "ValidationException", "invalid",
        )
        assertEquals(ValidationExceptionReason.FieldValidationFailed, invalid.reason)
        assertEquals(listOf("CoreNetworkAddress" to "bad ip", "PeerAddress" to "missing"), invalid.fields?.map { it.name to it.message })

        body = """{"Message":"slow down"}"""
        val throttled = meta<ThrottlingException>(
            deserializeError(ListConnectPeersOperationDeserializer(), 429, body, headers("ThrottlingException", retryAfter = "7")),
            429, body, "ThrottlingException", "slow down",
        )
        // The Retry-After header value of 7 surfaces as retryAfterSeconds on the throttling error.
        assertEquals(7, throttled.retryAfterSeconds)

        body = """{"Message":"oops"}"""
        val internal = meta<InternalServerException>(
            deserializeError(ListCoreNetworkPolicyVersionsOperationDeserializer(), 500, body, headers("InternalServerException", retryAfter = "30")),
            500, body, "InternalServerException", "oops",
        )
        assertEquals(30, internal.retryAfterSeconds)

        body = """{"Message":"denied"}"""
        meta<AccessDeniedException>(
            deserializeError(UpdateVpcAttachmentOperationDeserializer(), 403, body, headers("AccessDeniedException")),
            403, body, "AccessDeniedException", "denied",
        )

        // With no header, the code comes from __type, and the "ns#" namespace prefix must be
        // removed to give ConflictException.
        body = """{"__type":"ns#ConflictException","Message":"busy","ResourceId":"cp-2","ResourceType":"connect-peer"}"""
        val conflict = meta<ConflictException>(
            deserializeError(DeleteConnectPeerOperationDeserializer(), 409, body, headers(null)),
            409, body, "ConflictException", "busy",
        )
        assertEquals("cp-2" to "connect-peer", conflict.resourceId to conflict.resourceType)
    }

    @Test
    fun errorCodeSourcesAndFallbacks() {
        var body = """{"__type":"ValidationException","code":"AccessDeniedException","Message":"slow"}"""
        val throttled = meta<ThrottlingException>(
            deserializeError(GetLinksOperationDeserializer(), 400, body, headers("aws.protocols#ThrottlingException:http://internal")),
            400, body, "ThrottlingException", "slow",
        )
        // No Retry-After header was sent, so retryAfterSeconds stays null rather than falling back
        // to some value.
        assertNull(throttled.retryAfterSeconds)

        // An unknown code still keeps its code and message, but it falls back to the base
        // NetworkManagerException type. The lowercase "message" key is accepted as the message.
        body = """{"message":"something new"}"""
        meta<NetworkManagerException>(
            deserializeError(GetSitesOperationDeserializer(), 400, body, headers("BrandNewException")),
            400, body, "BrandNewException", "something new",
        )

        // A non-JSON body gives the generic exception with a fixed message, and the parser's
        // JsonProcessingException is kept as the cause.
        body = "<html>Bad Gateway</html>"
        val ex = deserializeError(GetSitesOperationDeserializer(), 502, body, headers(null))
        assertEquals(NetworkManagerException::class, ex::class)
        assertEquals("Failed to parse response as 'restJson1' error", ex.message)
        assertInstanceOf(JsonProcessingException::class.java, ex.cause)
        ex as NetworkManagerException
        assertEquals(502, ex.protocolResponse!!.status.value)
        // On this path the code, message and request id are all null, even though the headers
        // still carry req-1.
        assertEquals(listOf(null, null, null), listOf(ex.errorCode, ex.errorMessage, ex.requestId))
    }

    @Test
    fun successBodyRules() {
        // Unknown keys at any nesting depth, including inside list elements and Location, must be
        // skipped. Explicit JSON nulls for optional fields must read as null.
        val sites = deserialize(GetSitesOperationDeserializer(), """{"Unknown":{"a":[1,{"b":null}],"c":"d"},
            "Sites":[null,{"Extra":[{"x":1},[2,[3]]],"SiteId":"s-1","Description":null,"State":"RETIRED",
            "Location":{"Zone":{"q":[1]},"Address":"1 Main St"},"Tags":[null,{"Key":"k","More":{},"Value":"v"},null]},
            null,{"SiteId":"s-2","State":"AVAILABLE"}],"NextToken":null,"More":[1,{"z":2}]}""")
        assertNull(sites.nextToken)
        // Four Sites entries include two nulls, so only the two real sites remain. Tags drops its
        // nulls the same way, leaving the single k/v pair.
        val (s1, s2) = sites.sites!!.also { assertEquals(2, it.size) }
        assertEquals("s-1", s1.siteId)
        assertNull(s1.description)
        // RETIRED is not a known SiteState, so it becomes SdkUnknown with the raw string kept in
        // value rather than failing the parse.
        assertInstanceOf(SiteState.SdkUnknown::class.java, s1.state)
        assertEquals("RETIRED", s1.state!!.value)
        assertEquals("1 Main St", s1.location?.address)
        assertEquals(listOf("k" to "v"), s1.tags?.map { it.key to it.value })
        assertEquals("s-2", s2.siteId)
        assertEquals(SiteState.Available, s2.state)

        // A null State and a null inside InsideCidrBlocks are handled like the Sites case: a null
        // field and a dropped list entry.
        val peer = deserialize(GetConnectPeerOperationDeserializer(), """{"ConnectPeer":{"State":null,"Configuration":
            {"InsideCidrBlocks":["169.254.0.0/29",null,"169.254.1.0/29"],"Other":[null]},"ConnectPeerId":"cp-1"}}""").connectPeer!!
        assertEquals(listOf("169.254.0.0/29", "169.254.1.0/29"), peer.configuration?.insideCidrBlocks)
        assertNull(peer.state)
        assertEquals("cp-1", peer.connectPeerId)
    }

    @Test
    fun nestedModelsCompareHashAndPrintByValue() {
        val body = """{"Attachment":{"AttachmentId":"att-1","State":"DELETING","ProposedSegmentChange":{"SegmentName":"prod",
            "Tags":[{"Key":"env","Value":"prod"}]},"Tags":[{"Key":"a","Value":"1"},{"Key":"b","Value":"2"}]}}"""
        // Two separate parses of the same body must give equal, same-hash objects, so generated
        // equality works by value through nested lists and structures.
        val first = deserialize(DeleteAttachmentOperationDeserializer(), body)
        val second = deserialize(DeleteAttachmentOperationDeserializer(), body)
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        // Changing only tag b's value from 2 to 3 must break equality, so nested list elements are
        // compared by value.
        assertNotEquals(first, deserialize(DeleteAttachmentOperationDeserializer(), body.replace("\"2\"", "\"3\"")))
        // The string pins toString. Members appear in alphabetical order, unset members print as
        // null, the enum prints as its Kotlin name Deleting rather than DELETING, and lists are
        // joined with ", ".
        assertEquals("DeleteAttachmentResponse(attachment=Attachment(attachmentId=att-1,attachmentPolicyRuleNumber=null," +
            "attachmentType=null,coreNetworkArn=null,coreNetworkId=null,createdAt=null,edgeLocation=null,ownerAccountId=null," +
            "proposedSegmentChange=ProposedSegmentChange(attachmentPolicyRuleNumber=null,segmentName=prod,tags=[Tag(key=env,value=prod)])," +
            "resourceArn=null,segmentName=null,state=Deleting,tags=[Tag(key=a,value=1), Tag(key=b,value=2)],updatedAt=null))", first.toString())
    }
}
