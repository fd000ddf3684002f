/*
 * Round-trips register, reject, start, untag and update NetworkManager operations through their
 * generated serializers and deserializers. For requests, each test checks the HTTP verb (POST,
 * DELETE or PATCH), the percent-encoded path with every label, any query pairs and the exact JSON
 * body. Members bound to the path must stay out of the body. For responses, each test parses a
 * sample JSON document and checks every mapped field, including nested structures, maps, empty
 * lists, large integers and fractional epoch timestamps compared through epoch. Tag lists are
 * compared as key/value pairs against tagPairs.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AttachmentState
import aws.sdk.kotlin.services.networkmanager.model.AttachmentType
import aws.sdk.kotlin.services.networkmanager.model.ChangeSetState
import aws.sdk.kotlin.services.networkmanager.model.ConnectionState
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyAlias
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkState
import aws.sdk.kotlin.services.networkmanager.model.RegisterTransitGatewayRequest
import aws.sdk.kotlin.services.networkmanager.model.RejectAttachmentRequest
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisCompletionReasonCode
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisCompletionResultCode
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisEndpointOptionsSpecification
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisStatus
import aws.sdk.kotlin.services.networkmanager.model.SiteState
import aws.sdk.kotlin.services.networkmanager.model.StartRouteAnalysisRequest
import aws.sdk.kotlin.services.networkmanager.model.UntagResourceRequest
import aws.sdk.kotlin.services.networkmanager.model.UpdateCoreNetworkRequest
import aws.sdk.kotlin.services.networkmanager.model.UpdateNetworkResourceMetadataRequest
import aws.sdk.kotlin.services.networkmanager.model.UpdateVpcAttachmentRequest
import aws.sdk.kotlin.services.networkmanager.model.VpcOptions
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class RegisterAndUpdateOperationsTest {
    /**
     * Mirrors the wire and model forms of the same two tags. tagsJson is spliced into several
     * responses and checked against tagPairs.
     */
    private val tagsJson = """[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}]"""
    private val tagPairs = listOf("env" to "prod", "team" to "net")

    @Test
    fun registerTransitGateway() {
        // The path gets globalNetworkId and the JSON body gets transitGatewayArn, so one request
        // shows both bindings.
        val request = serialize(RegisterTransitGatewayOperationSerializer(), RegisterTransitGatewayRequest {
            globalNetworkId = "gn/1"
            transitGatewayArn = "arn:aws:ec2:us-west-2:123:transit-gateway/tgw-1"
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/global-networks/gn%2F1/transit-gateway-registrations", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // The ARN's colons and slash appear as-is in the JSON string. Only the path encoding,
        // checked elsewhere, turns them into %3A and %2F.
        assertEquals("""{"TransitGatewayArn":"arn:aws:ec2:us-west-2:123:transit-gateway/tgw-1"}""", request.bodyText())
    }

    @Test
    fun rejectAttachment() {
        // Rejecting an attachment needs only the path label, so this POST must send no body and
        // therefore no Content-Type check is made.
        val request = serialize(RejectAttachmentOperationSerializer(), RejectAttachmentRequest { attachmentId = "a/1" })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/attachments/a%2F1/reject", request.url.path)
        assertNull(request.bodyText())

        // ProposedSegmentChange uses its own tag values, p/q and r/s, so the test can tell them
        // apart from the attachment's top-level tags.
        val a = deserialize(RejectAttachmentOperationDeserializer(), """{"Attachment":{"CoreNetworkId":"cn-1","CoreNetworkArn":"arn:cn",
            "AttachmentId":"a-1","OwnerAccountId":"123","AttachmentType":"SITE_TO_SITE_VPN","State":"REJECTED","EdgeLocation":"us-east-1",
            "ResourceArn":"arn:vpn","AttachmentPolicyRuleNumber":7,"SegmentName":"prod","Tags":$tagsJson,
            "ProposedSegmentChange":{"Tags":[{"Key":"p","Value":"q"},{"Key":"r","Value":"s"}],"AttachmentPolicyRuleNumber":8,"SegmentName":"dev"},
            "CreatedAt":1700000000.5,"UpdatedAt":1700000100}}""").attachment!!
        assertEquals("cn-1", a.coreNetworkId)
        assertEquals("arn:cn", a.coreNetworkArn)
        assertEquals("a-1", a.attachmentId)
        assertEquals("123", a.ownerAccountId)
        assertEquals(AttachmentType.SiteToSiteVpn, a.attachmentType)
        assertEquals(AttachmentState.Rejected, a.state)
        assertEquals("us-east-1", a.edgeLocation)
        assertEquals("arn:vpn", a.resourceArn)
        assertEquals(7, a.attachmentPolicyRuleNumber)
        assertEquals("prod", a.segmentName)
        assertEquals(tagPairs, a.tags?.map { it.key to it.value })
        assertEquals(listOf("p" to "q", "r" to "s"), a.proposedSegmentChange?.tags?.map { it.key to it.value })
        assertEquals(8, a.proposedSegmentChange?.attachmentPolicyRuleNumber)
        assertEquals("dev", a.proposedSegmentChange?.segmentName)
        // Shows both a fractional and a whole-second epoch value in the same response.
        assertEquals(epoch("1700000000.5"), a.createdAt)
        assertEquals(epoch("1700000100"), a.updatedAt)
    }

    @Test
    fun restoreCoreNetworkPolicyVersion() {
        val p = deserialize(RestoreCoreNetworkPolicyVersionOperationDeserializer(), """{"CoreNetworkPolicy":{"CoreNetworkId":"cn-1",
            "PolicyVersionId":3,"Alias":"LATEST","Description":"d","CreatedAt":1700000000,"ChangeSetState":"READY_TO_EXECUTE",
            "PolicyErrors":[{"ErrorCode":"E1","Message":"m1","Path":"p1"},{"ErrorCode":"E2","Message":"m2","Path":"p2"}],
            "PolicyDocument":"{\"version\":\"2021.12\"}"}}""").coreNetworkPolicy!!
        assertEquals("cn-1", p.coreNetworkId)
        assertEquals(3, p.policyVersionId)
        assertEquals(CoreNetworkPolicyAlias.Latest, p.alias)
        assertEquals("d", p.description)
        assertEquals(epoch("1700000000"), p.createdAt)
        assertEquals(ChangeSetState.ReadyToExecute, p.changeSetState)
        // PolicyErrors keeps its order, and each entry maps ErrorCode, Message and Path.
        assertEquals(listOf(Triple("E1", "m1", "p1"), Triple("E2", "m2", "p2")), p.policyErrors?.map { Triple(it.errorCode, it.message, it.path) })
        assertEquals("""{"version":"2021.12"}""", p.policyDocument)
    }

    @Test
    fun startRouteAnalysis() {
        val request = serialize(StartRouteAnalysisOperationSerializer(), StartRouteAnalysisRequest {
            globalNetworkId = "gn/1"
            // The source sets two members and the destination sets one, so the body shows that
            // unset members of a nested structure are left out.
            source = RouteAnalysisEndpointOptionsSpecification { transitGatewayAttachmentArn = "arn:att-1"; ipAddress = "10.0.0.1" }
            destination = RouteAnalysisEndpointOptionsSpecification { ipAddress = "10.1.0.1" }
            includeReturnPath = true
            // False is set on purpose: the body below must include "UseMiddleboxes":false instead
            // of dropping a false boolean.
            useMiddleboxes = false
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/global-networks/gn%2F1/route-analyses", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // Top-level members appear alphabetically, but inside Source TransitGatewayAttachmentArn
        // comes before IpAddress. The exact string comparison therefore pins each structure's own
        // member order, not plain sorting.
        assertEquals(
            """{"Destination":{"IpAddress":"10.1.0.1"},"IncludeReturnPath":true,""" +
                """"Source":{"TransitGatewayAttachmentArn":"arn:att-1","IpAddress":"10.0.0.1"},"UseMiddleboxes":false}""",
            request.bodyText(),
        )

        // The forward path has a ReasonContext map and two hops, the second of which has only
        // ResourceArn. The return path has an empty Path list.
        val r = deserialize(StartRouteAnalysisOperationDeserializer(), """{"RouteAnalysis":{"GlobalNetworkId":"gn-1","OwnerAccountId":"123",
            "RouteAnalysisId":"ra-1","StartTimestamp":1700000000.25,"Status":"COMPLETED",
            "Source":{"TransitGatewayAttachmentArn":"arn:att-1","TransitGatewayArn":"arn:tgw-1","IpAddress":"10.0.0.1"},
            "Destination":{"TransitGatewayAttachmentArn":"arn:att-2","TransitGatewayArn":"arn:tgw-2","IpAddress":"10.1.0.1"},
            "IncludeReturnPath":true,"UseMiddleboxes":false,
            "ForwardPath":{"CompletionStatus":{"ResultCode":"CONNECTED","ReasonCode":"POSSIBLE_MIDDLEBOX","ReasonContext":{"a":"1","b":"2"}},
              "Path":[{"Sequence":1,"Resource":{"RegisteredGatewayArn":"arn:tgw-1","ResourceArn":"arn:r1","ResourceType":"vpc",
                "Definition":"{}","NameTag":"n1","IsMiddlebox":true},"DestinationCidrBlock":"10.1.0.0/16"},{"Sequence":2,"Resource":{"ResourceArn":"arn:r2"}}]},
            "ReturnPath":{"CompletionStatus":{"ResultCode":"NOT_CONNECTED","ReasonCode":"ROUTE_NOT_FOUND"},"Path":[]}}}""").routeAnalysis!!
        assertEquals("gn-1", r.globalNetworkId)
        assertEquals("123", r.ownerAccountId)
        assertEquals("ra-1", r.routeAnalysisId)
        assertEquals(epoch("1700000000.25"), r.startTimestamp)
        assertEquals(RouteAnalysisStatus.Completed, r.status)
        assertEquals("arn:att-1", r.source?.transitGatewayAttachmentArn)
        assertEquals("arn:tgw-1", r.source?.transitGatewayArn)
        assertEquals("10.0.0.1", r.source?.ipAddress)
        assertEquals("arn:att-2", r.destination?.transitGatewayAttachmentArn)
        assertEquals("arn:tgw-2", r.destination?.transitGatewayArn)
        assertEquals("10.1.0.1", r.destination?.ipAddress)
        assertEquals(true, r.includeReturnPath)
        assertEquals(false, r.useMiddleboxes)
        val fwd = r.forwardPath!!
        assertEquals(RouteAnalysisCompletionResultCode.Connected, fwd.completionStatus?.resultCode)
        assertEquals(RouteAnalysisCompletionReasonCode.PossibleMiddlebox, fwd.completionStatus?.reasonCode)
        // ReasonContext is a free-form object and must read as a string map.
        assertEquals(mapOf("a" to "1", "b" to "2"), fwd.completionStatus?.reasonContext)
        assertEquals(listOf(1, 2), fwd.path?.map { it.sequence })
        // The second hop has no DestinationCidrBlock, so the mapped list holds null at index 1
        // while its Sequence and ResourceArn still come through.
        assertEquals(listOf("10.1.0.0/16", null), fwd.path?.map { it.destinationCidrBlock })
        assertEquals(listOf("arn:r1", "arn:r2"), fwd.path?.map { it.resource?.resourceArn })
        val res = fwd.path!![0].resource!!
        assertEquals("arn:tgw-1", res.registeredGatewayArn)
        assertEquals("vpc", res.resourceType)
        assertEquals("{}", res.definition)
        assertEquals("n1", res.nameTag)
        // IsMiddlebox is a JSON boolean inside the first hop's Resource.
        assertEquals(true, res.isMiddlebox)
        assertEquals(RouteAnalysisCompletionResultCode.NotConnected, r.returnPath?.completionStatus?.resultCode)
        assertEquals(RouteAnalysisCompletionReasonCode.RouteNotFound, r.returnPath?.completionStatus?.reasonCode)
        // An empty JSON array must stay an empty list, unlike an absent member, which reads as
        // null.
        assertEquals(emptyList<Any>(), r.returnPath?.path)
    }

    @Test
    fun untagResource() {
        val request = serialize(UntagResourceOperationSerializer(), UntagResourceRequest {
            resourceArn = "arn:aws:networkmanager::123:global-network/gn-1"
            tagKeys = listOf("env", "team")
        })
        assertEquals(HttpMethod.DELETE, request.method)
        // Every ':' and '/' in the ARN is percent-encoded, so the whole ARN stays a single path
        // segment after /tags.
        assertEquals("/tags/arn%3Aaws%3Anetworkmanager%3A%3A123%3Aglobal-network%2Fgn-1", request.url.path)
        // Compared as an ordered list: tagKeys repeats its key once per element, in the order the
        // keys were given.
        assertEquals(listOf("tagKeys" to "env", "tagKeys" to "team"), request.query())
        assertNull(request.bodyText())

        // An empty JSON object is a valid response for this operation and must still produce a
        // response object.
        assertNotNull(deserialize(UntagResourceOperationDeserializer(), "{}"))
    }

    @Test
    fun updateConnection() {
        // Covers every Connection member, including both sides of the device and link pairing and
        // the UPDATING state.
        val c = deserialize(UpdateConnectionOperationDeserializer(), """{"Connection":{"ConnectionId":"c-1","ConnectionArn":"arn:c",
            "GlobalNetworkId":"gn-1","DeviceId":"d-1","ConnectedDeviceId":"d-2","LinkId":"l-1","ConnectedLinkId":"l-2",
            "Description":"uplink","CreatedAt":1700000000.5,"State":"UPDATING","Tags":$tagsJson}}""").connection!!
        assertEquals("c-1", c.connectionId)
        assertEquals("arn:c", c.connectionArn)
        assertEquals("gn-1", c.globalNetworkId)
        assertEquals("d-1", c.deviceId)
        assertEquals("d-2", c.connectedDeviceId)
        assertEquals("l-1", c.linkId)
        assertEquals("l-2", c.connectedLinkId)
        assertEquals("uplink", c.description)
        assertEquals(epoch("1700000000.5"), c.createdAt)
        assertEquals(ConnectionState.Updating, c.state)
        assertEquals(tagPairs, c.tags?.map { it.key to it.value })
    }

    @Test
    fun updateCoreNetwork() {
        // coreNetworkId fills the path label, so description is the only member left for the PATCH
        // body.
        val request = serialize(UpdateCoreNetworkOperationSerializer(), UpdateCoreNetworkRequest { coreNetworkId = "cn/1"; description = "new" })
        assertEquals(HttpMethod.PATCH, request.method)
        assertEquals("/core-networks/cn%2F1", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // Exactly one member appears, so coreNetworkId does not leak into the body.
        assertEquals("""{"Description":"new"}""", request.bodyText())

        // The second segment and the second edge set only their name or location. Their list
        // fields must not affect the first entries.
        val n = deserialize(UpdateCoreNetworkOperationDeserializer(), """{"CoreNetwork":{"GlobalNetworkId":"gn-1","CoreNetworkId":"cn-1",
            "CoreNetworkArn":"arn:cn","Description":"new","CreatedAt":1700000000,"State":"UPDATING",
            "Segments":[{"Name":"prod","EdgeLocations":["us-east-1","eu-west-1"],"SharedSegments":["dev","test"]},{"Name":"dev"}],
            "Edges":[{"EdgeLocation":"us-east-1","Asn":4200000000,"InsideCidrBlocks":["10.0.0.0/24","10.0.1.0/24"]},{"EdgeLocation":"eu-west-1"}],
            "Tags":$tagsJson}}""").coreNetwork!!
        assertEquals("gn-1", n.globalNetworkId)
        assertEquals("cn-1", n.coreNetworkId)
        assertEquals("arn:cn", n.coreNetworkArn)
        assertEquals("new", n.description)
        assertEquals(epoch("1700000000"), n.createdAt)
        assertEquals(CoreNetworkState.Updating, n.state)
        assertEquals(listOf("prod", "dev"), n.segments?.map { it.name })
        assertEquals(listOf("us-east-1", "eu-west-1"), n.segments!![0].edgeLocations)
        assertEquals(listOf("dev", "test"), n.segments!![0].sharedSegments)
        assertEquals(listOf("us-east-1", "eu-west-1"), n.edges?.map { it.edgeLocation })
        // 4200000000 exceeds Int.MAX_VALUE (2147483647), so asn has to be read as a Long. It is
        // compared against a Long literal.
        assertEquals(4200000000L, n.edges!![0].asn)
        assertEquals(listOf("10.0.0.0/24", "10.0.1.0/24"), n.edges!![0].insideCidrBlocks)
        assertEquals(tagPairs, n.tags?.map { it.key to it.value })
    }

    @Test
    fun updateNetworkResourceMetadata() {
        // This request has two path labels, globalNetworkId and resourceArn, plus a map member for
        // the body.
        val request = serialize(UpdateNetworkResourceMetadataOperationSerializer(), UpdateNetworkResourceMetadataRequest {
            globalNetworkId = "gn/1"
            resourceArn = "arn:aws:ec2::123:vpc/vpc-1"
            metadata = mapOf("owner" to "ops", "tier" to "1")
        })
        assertEquals(HttpMethod.PATCH, request.method)
        // Both labels are percent-encoded on their own, so the ARN's colons and slash do not split
        // the path.
        assertEquals("/global-networks/gn%2F1/network-resources/arn%3Aaws%3Aec2%3A%3A123%3Avpc%2Fvpc-1/metadata", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // The metadata map is written as a JSON object, and the expected string fixes its key
        // order as owner then tier.
        assertEquals("""{"Metadata":{"owner":"ops","tier":"1"}}""", request.bodyText())
    }

    @Test
    fun updateSite() {
        // Location's Latitude and Longitude are strings, as in GetSites, and must be read without
        // numeric conversion.
        val s = deserialize(UpdateSiteOperationDeserializer(), """{"Site":{"SiteId":"site-1","SiteArn":"arn:s","GlobalNetworkId":"gn-1",
            "Description":"HQ","Location":{"Address":"1 Main St","Latitude":"47.6","Longitude":"-122.3"},"CreatedAt":1700000000.5,
            "State":"AVAILABLE","Tags":$tagsJson}}""").site!!
        assertEquals("site-1", s.siteId)
        assertEquals("arn:s", s.siteArn)
        assertEquals("gn-1", s.globalNetworkId)
        assertEquals("HQ", s.description)
        assertEquals("1 Main St", s.location?.address)
        assertEquals("47.6", s.location?.latitude)
        assertEquals("-122.3", s.location?.longitude)
        assertEquals(epoch("1700000000.5"), s.createdAt)
        assertEquals(SiteState.Available, s.state)
        assertEquals(tagPairs, s.tags?.map { it.key to it.value })
    }

    @Test
    fun updateVpcAttachment() {
        // attachmentId goes to the path, and addSubnetArns and options go to the body.
        val request = serialize(UpdateVpcAttachmentOperationSerializer(), UpdateVpcAttachmentRequest {
            attachmentId = "a/1"
            addSubnetArns = listOf("arn:s1", "arn:s2")
            options = VpcOptions { ipv6Support = true }
        })
        assertEquals(HttpMethod.PATCH, request.method)
        assertEquals("/vpc-attachments/a%2F1", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // The nested VpcOptions serializes as its own object holding the boolean.
        assertEquals("""{"AddSubnetArns":["arn:s1","arn:s2"],"Options":{"Ipv6Support":true}}""", request.bodyText())

        // Parses the same VpcAttachment shape that GetVpcAttachment returns, here with the
        // UPDATING attachment state.
        val v = deserialize(UpdateVpcAttachmentOperationDeserializer(), """{"VpcAttachment":{"Attachment":{"AttachmentId":"a-1",
            "AttachmentType":"VPC","State":"UPDATING"},"SubnetArns":["arn:s1","arn:s2"],"Options":{"Ipv6Support":true}}}""").vpcAttachment!!
        assertEquals("a-1", v.attachment?.attachmentId)
        assertEquals(AttachmentType.Vpc, v.attachment?.attachmentType)
        assertEquals(AttachmentState.Updating, v.attachment?.state)
        assertEquals(listOf("arn:s1", "arn:s2"), v.subnetArns)
        assertEquals(true, v.options?.ipv6Support)
    }
}
