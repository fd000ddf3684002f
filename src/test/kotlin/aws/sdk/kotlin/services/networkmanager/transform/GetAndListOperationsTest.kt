/*
 * Round-trips read-style NetworkManager operations through their generated serializers and
 * deserializers. Each test builds a request with the model DSL, passes it to serialize, and checks
 * the HTTP method, the percent-encoded path, the query pairs and the exact JSON body. It then
 * feeds a sample JSON response to the matching deserializer and checks every mapped field. GET
 * operations are expected to carry their inputs only in the path and query with no body. POST
 * operations put non-label members into a JSON body. Timestamps are compared through epoch and tag
 * lists through the pairs helper.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class GetAndListOperationsTest {
    /**
     * tagsJson and tagPairs describe the same two tags in wire form and model form, so the tests
     * that splice tagsJson into a response can compare against tagPairs.
     */
    private val tagsJson = """[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}]"""
    private val tagPairs = listOf("env" to "prod", "team" to "net")
    /**
     * Works on a nullable receiver, so a missing tag list gives null and a failed assertion rather
     * than a NullPointerException.
     */
    private fun List<Tag>?.pairs() = this?.map { it.key to it.value }

    @Test
    fun getNetworkRoutes() {
        // Sets every request member so the body check below covers each field's JSON name and
        // encoding at once.
        val request = serialize(GetNetworkRoutesOperationSerializer(), GetNetworkRoutesRequest {
            globalNetworkId = "gn/1"
            destinationFilters = mapOf("route-type" to listOf("a", "b"), "state" to listOf("c"))
            exactCidrMatches = listOf("10.0.0.0/16", "10.1.0.0/16")
            longestPrefixMatches = listOf("10.2.0.0/16")
            prefixListIds = listOf("pl-1", "pl-2")
            routeTableIdentifier = RouteTableIdentifier {
                transitGatewayRouteTableArn = "arn:rt"
                // Assigned after transitGatewayRouteTableArn, yet it appears first in the
                // serialized RouteTableIdentifier. Body member order therefore does not follow
                // builder assignment order.
                coreNetworkSegmentEdge = CoreNetworkSegmentEdgeIdentifier { coreNetworkId = "cn-1"; segmentName = "prod" }
            }
            states = listOf(RouteState.Active, RouteState.Blackhole)
            subnetOfMatches = listOf("10.3.0.0/16")
            supernetOfMatches = listOf("10.0.0.0/8")
            types = listOf(RouteType.Propagated, RouteType.Static)
        })
        assertEquals(HttpMethod.POST, request.method)
        // The "/" inside gn/1 must be encoded as %2F so the label stays one path segment, and
        // globalNetworkId must not appear in the body.
        assertEquals("/global-networks/gn%2F1/network-routes", request.url.path)
        // This POST carries all of its inputs in the body, so no query pairs are expected.
        assertEquals(emptyList<Pair<String, String>>(), request.query())
        assertEquals("application/json", request.headers["Content-Type"])
        // The whole body is compared as one string, so member order, the lack of whitespace and
        // enum wire values such as ACTIVE and PROPAGATED are all fixed by this check.
        assertEquals(
            """{"DestinationFilters":{"route-type":["a","b"],"state":["c"]},"ExactCidrMatches":["10.0.0.0/16","10.1.0.0/16"],""" +
                """"LongestPrefixMatches":["10.2.0.0/16"],"PrefixListIds":["pl-1","pl-2"],""" +
                """"RouteTableIdentifier":{"CoreNetworkSegmentEdge":{"CoreNetworkId":"cn-1","SegmentName":"prod"},"TransitGatewayRouteTableArn":"arn:rt"},""" +
                """"States":["ACTIVE","BLACKHOLE"],"SubnetOfMatches":["10.3.0.0/16"],"SupernetOfMatches":["10.0.0.0/8"],"Types":["PROPAGATED","STATIC"]}""",
            request.bodyText(),
        )

        // The second route has no Destinations and the second destination has only ResourceId,
        // which checks that missing members read as null.
        val out = deserialize(GetNetworkRoutesOperationDeserializer(), """{"RouteTableArn":"arn:rt",
            "CoreNetworkSegmentEdge":{"CoreNetworkId":"cn-1","SegmentName":"prod","EdgeLocation":"us-east-1"},
            "RouteTableType":"CORE_NETWORK_SEGMENT","RouteTableTimestamp":1700000000.5,
            "NetworkRoutes":[{"DestinationCidrBlock":"10.0.0.0/16","PrefixListId":"pl-1","State":"ACTIVE","Type":"STATIC",
              "Destinations":[{"CoreNetworkAttachmentId":"att-1","TransitGatewayAttachmentId":"tgw-att-1","SegmentName":"prod",
                "EdgeLocation":"us-east-1","ResourceType":"vpc","ResourceId":"vpc-1"},{"ResourceId":"vpc-2"}]},
              {"DestinationCidrBlock":"10.1.0.0/16","State":"BLACKHOLE","Type":"PROPAGATED"}]}""")
        assertEquals("arn:rt", out.routeTableArn)
        assertEquals(RouteTableType.CoreNetworkSegment, out.routeTableType)
        // A fractional epoch-seconds value, here 1700000000.5, must keep its half second when
        // parsed into the timestamp.
        assertEquals(epoch("1700000000.5"), out.routeTableTimestamp)
        val edge = out.coreNetworkSegmentEdge!!
        assertEquals(listOf("cn-1", "prod", "us-east-1"), listOf(edge.coreNetworkId, edge.segmentName, edge.edgeLocation))
        // Destructuring only reads the first two elements, so the size check that follows is what
        // rules out extra routes.
        val (r1, r2) = out.networkRoutes!!
        assertEquals(2, out.networkRoutes!!.size)
        assertEquals("10.0.0.0/16", r1.destinationCidrBlock)
        assertEquals("pl-1", r1.prefixListId)
        assertEquals(RouteState.Active, r1.state)
        assertEquals(RouteType.Static, r1.type)
        val d = r1.destinations!![0]
        assertEquals(
            listOf("att-1", "tgw-att-1", "prod", "us-east-1", "vpc", "vpc-1"),
            listOf(d.coreNetworkAttachmentId, d.transitGatewayAttachmentId, d.segmentName, d.edgeLocation, d.resourceType, d.resourceId),
        )
        // The second destination parses with only resourceId set, and the list keeps the JSON
        // order.
        assertEquals(listOf("vpc-1", "vpc-2"), r1.destinations!!.map { it.resourceId })
        assertEquals("10.1.0.0/16", r2.destinationCidrBlock)
        assertEquals(RouteState.Blackhole, r2.state)
        assertEquals(RouteType.Propagated, r2.type)
        // An absent list reads as null, not as an empty list.
        assertNull(r2.destinations)
    }

    @Test
    fun getSiteToSiteVpnAttachment() {
        // Only a path label is set, so this GET has no query string and, as checked below, no
        // body.
        val request = serialize(GetSiteToSiteVpnAttachmentOperationSerializer(), GetSiteToSiteVpnAttachmentRequest { attachmentId = "att/1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/site-to-site-vpn-attachments/att%2F1", request.url.path)
        assertNull(request.bodyText())

        // The tags are spliced in twice, once on the attachment and once in ProposedSegmentChange,
        // so both nested structures are checked against the same pairs.
        val vpn = deserialize(GetSiteToSiteVpnAttachmentOperationDeserializer(), """{"SiteToSiteVpnAttachment":{
            "VpnConnectionArn":"arn:vpn","Attachment":{"CoreNetworkId":"cn-1","CoreNetworkArn":"arn:cn","AttachmentId":"att-1",
            "OwnerAccountId":"123","AttachmentType":"SITE_TO_SITE_VPN","State":"PENDING_ATTACHMENT_ACCEPTANCE","EdgeLocation":"us-east-1",
            "ResourceArn":"arn:res","AttachmentPolicyRuleNumber":7,"SegmentName":"prod","Tags":$tagsJson,
            "ProposedSegmentChange":{"Tags":$tagsJson,"AttachmentPolicyRuleNumber":8,"SegmentName":"dev"},
            "CreatedAt":1700000000.5,"UpdatedAt":1700000100}}}""").siteToSiteVpnAttachment!!
        assertEquals("arn:vpn", vpn.vpnConnectionArn)
        val a = vpn.attachment!!
        assertEquals("cn-1", a.coreNetworkId)
        assertEquals("arn:cn", a.coreNetworkArn)
        assertEquals("att-1", a.attachmentId)
        assertEquals("123", a.ownerAccountId)
        assertEquals(AttachmentType.SiteToSiteVpn, a.attachmentType)
        assertEquals(AttachmentState.PendingAttachmentAcceptance, a.state)
        assertEquals("us-east-1", a.edgeLocation)
        assertEquals("arn:res", a.resourceArn)
        // AttachmentPolicyRuleNumber is a JSON integer and is compared as an Int.
        assertEquals(7, a.attachmentPolicyRuleNumber)
        assertEquals("prod", a.segmentName)
        assertEquals(tagPairs, a.tags.pairs())
        assertEquals(epoch("1700000000.5"), a.createdAt)
        // An integer epoch value, with no fraction, must parse as well as a fractional one.
        assertEquals(epoch("1700000100"), a.updatedAt)
        val change = a.proposedSegmentChange!!
        assertEquals(8, change.attachmentPolicyRuleNumber)
        assertEquals("dev", change.segmentName)
        assertEquals(tagPairs, change.tags.pairs())
    }

    @Test
    fun getSites() {
        val request = serialize(GetSitesOperationSerializer(), GetSitesRequest {
            // Sets two site ids so the check below can show that a list query parameter repeats
            // its key once per element.
            globalNetworkId = "gn/1"; siteIds = listOf("site-1", "site-2"); maxResults = 10; nextToken = "tok"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/sites", request.url.path)
        // Comparing as a set ignores parameter order, and the size check of 4 then rules out extra
        // or duplicated pairs that a set would hide.
        assertEquals(
            setOf("siteIds" to "site-1", "siteIds" to "site-2", "maxResults" to "10", "nextToken" to "tok"),
            request.query().toSet(),
        )
        assertEquals(4, request.query().size)
        assertNull(request.bodyText())

        // Latitude and Longitude are JSON strings and must stay strings, not be turned into
        // numbers.
        val out = deserialize(GetSitesOperationDeserializer(), """{"NextToken":"next","Sites":[
            {"SiteId":"site-1","SiteArn":"arn:s1","GlobalNetworkId":"gn-1","Description":"HQ","CreatedAt":1700000000,"State":"AVAILABLE",
             "Location":{"Address":"1 Main St","Latitude":"47.6","Longitude":"-122.3"},"Tags":$tagsJson},
            {"SiteId":"site-2","State":"DELETING"}]}""")
        assertEquals("next", out.nextToken)
        // As with routes, the size assertion on the next line is what stops extra sites from
        // slipping past the destructuring.
        val (s1, s2) = out.sites!!
        assertEquals(2, out.sites!!.size)
        assertEquals("site-1", s1.siteId)
        assertEquals("arn:s1", s1.siteArn)
        assertEquals("gn-1", s1.globalNetworkId)
        assertEquals("HQ", s1.description)
        assertEquals(epoch("1700000000"), s1.createdAt)
        assertEquals(SiteState.Available, s1.state)
        assertEquals(listOf("1 Main St", "47.6", "-122.3"), s1.location?.let { listOf(it.address, it.latitude, it.longitude) })
        assertEquals(tagPairs, s1.tags.pairs())
        assertEquals("site-2", s2.siteId)
        assertEquals(SiteState.Deleting, s2.state)
    }

    @Test
    fun getTransitGatewayConnectPeerAssociations() {
        val request = serialize(GetTransitGatewayConnectPeerAssociationsOperationSerializer(), GetTransitGatewayConnectPeerAssociationsRequest {
            // transitGatewayConnectPeerArns is a list, so it should give one query pair per ARN,
            // giving four pairs with the paging members.
            globalNetworkId = "gn/1"; transitGatewayConnectPeerArns = listOf("arn:p1", "arn:p2"); maxResults = 5; nextToken = "tok"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/transit-gateway-connect-peer-associations", request.url.path)
        assertEquals(
            setOf("transitGatewayConnectPeerArns" to "arn:p1", "transitGatewayConnectPeerArns" to "arn:p2", "maxResults" to "5", "nextToken" to "tok"),
            request.query().toSet(),
        )
        assertEquals(4, request.query().size)
        assertNull(request.bodyText())

        // The second association sets only its ARN and DELETED state. The other fields must stay
        // null without affecting the first entry.
        val out = deserialize(GetTransitGatewayConnectPeerAssociationsOperationDeserializer(), """{"NextToken":"next",
            "TransitGatewayConnectPeerAssociations":[{"TransitGatewayConnectPeerArn":"arn:p1","GlobalNetworkId":"gn-1",
            "DeviceId":"dev-1","LinkId":"link-1","State":"AVAILABLE"},{"TransitGatewayConnectPeerArn":"arn:p2","State":"DELETED"}]}""")
        assertEquals("next", out.nextToken)
        val (p1, p2) = out.transitGatewayConnectPeerAssociations!!
        assertEquals(2, out.transitGatewayConnectPeerAssociations!!.size)
        assertEquals("arn:p1", p1.transitGatewayConnectPeerArn)
        assertEquals("gn-1", p1.globalNetworkId)
        assertEquals("dev-1", p1.deviceId)
        assertEquals("link-1", p1.linkId)
        assertEquals(TransitGatewayConnectPeerAssociationState.Available, p1.state)
        assertEquals("arn:p2", p2.transitGatewayConnectPeerArn)
        assertEquals(TransitGatewayConnectPeerAssociationState.Deleted, p2.state)
    }

    @Test
    fun getVpcAttachment() {
        // Same shape as the VPN attachment request: one percent-encoded label, a GET, and no body.
        val request = serialize(GetVpcAttachmentOperationSerializer(), GetVpcAttachmentRequest { attachmentId = "att/1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/vpc-attachments/att%2F1", request.url.path)
        assertNull(request.bodyText())

        // Options.Ipv6Support is a JSON boolean nested one level below the attachment.
        val vpc = deserialize(GetVpcAttachmentOperationDeserializer(), """{"VpcAttachment":{
            "Attachment":{"AttachmentId":"att-1","AttachmentType":"VPC","State":"AVAILABLE"},
            "SubnetArns":["arn:sn1","arn:sn2"],"Options":{"Ipv6Support":true}}}""").vpcAttachment!!
        assertEquals("att-1", vpc.attachment?.attachmentId)
        assertEquals(AttachmentType.Vpc, vpc.attachment?.attachmentType)
        assertEquals(AttachmentState.Available, vpc.attachment?.state)
        assertEquals(listOf("arn:sn1", "arn:sn2"), vpc.subnetArns)
        assertEquals(true, vpc.options?.ipv6Support)
    }

    @Test
    fun listConnectPeers() {
        val request = serialize(ListConnectPeersOperationSerializer(), ListConnectPeersRequest {
            // All four members go to the query because the /connect-peers path has no label.
            coreNetworkId = "cn-1"; connectAttachmentId = "att-1"; maxResults = 50; nextToken = "tok"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/connect-peers", request.url.path)
        assertEquals(
            setOf("coreNetworkId" to "cn-1", "connectAttachmentId" to "att-1", "maxResults" to "50", "nextToken" to "tok"),
            request.query().toSet(),
        )
        assertEquals(4, request.query().size)
        assertNull(request.bodyText())

        val out = deserialize(ListConnectPeersOperationDeserializer(), """{"NextToken":"next","ConnectPeers":[
            {"CoreNetworkId":"cn-1","ConnectAttachmentId":"att-1","ConnectPeerId":"cp-1","EdgeLocation":"us-east-1",
             "ConnectPeerState":"AVAILABLE","CreatedAt":1700000000.25,"Tags":$tagsJson},
            {"ConnectPeerId":"cp-2","ConnectPeerState":"FAILED"}]}""")
        assertEquals("next", out.nextToken)
        val (c1, c2) = out.connectPeers!!
        assertEquals(2, out.connectPeers!!.size)
        assertEquals("cn-1", c1.coreNetworkId)
        assertEquals("att-1", c1.connectAttachmentId)
        assertEquals("cp-1", c1.connectPeerId)
        assertEquals("us-east-1", c1.edgeLocation)
        assertEquals(ConnectPeerState.Available, c1.connectPeerState)
        // Quarter-second precision in 1700000000.25 must survive parsing.
        assertEquals(epoch("1700000000.25"), c1.createdAt)
        assertEquals(tagPairs, c1.tags.pairs())
        assertEquals("cp-2", c2.connectPeerId)
        assertEquals(ConnectPeerState.Failed, c2.connectPeerState)
    }

    @Test
    fun listCoreNetworkPolicyVersions() {
        val request = serialize(ListCoreNetworkPolicyVersionsOperationSerializer(), ListCoreNetworkPolicyVersionsRequest {
            // coreNetworkId fills the path label, so only maxResults and nextToken remain for the
            // query.
            coreNetworkId = "cn/1"; maxResults = 20; nextToken = "tok"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/core-networks/cn%2F1/core-network-policy-versions", request.url.path)
        assertEquals(setOf("maxResults" to "20", "nextToken" to "tok"), request.query().toSet())
        assertEquals(2, request.query().size)
        assertNull(request.bodyText())

        val out = deserialize(ListCoreNetworkPolicyVersionsOperationDeserializer(), """{"NextToken":"next","CoreNetworkPolicyVersions":[
            {"CoreNetworkId":"cn-1","PolicyVersionId":3,"Alias":"LIVE","Description":"v3","CreatedAt":1700000000,"ChangeSetState":"EXECUTION_SUCCEEDED"},
            {"PolicyVersionId":4,"Alias":"LATEST","ChangeSetState":"READY_TO_EXECUTE"}]}""")
        assertEquals("next", out.nextToken)
        val (v1, v2) = out.coreNetworkPolicyVersions!!
        assertEquals(2, out.coreNetworkPolicyVersions!!.size)
        assertEquals("cn-1", v1.coreNetworkId)
        assertEquals(3, v1.policyVersionId)
        assertEquals(CoreNetworkPolicyAlias.Live, v1.alias)
        assertEquals("v3", v1.description)
        assertEquals(epoch("1700000000"), v1.createdAt)
        assertEquals(ChangeSetState.ExecutionSucceeded, v1.changeSetState)
        assertEquals(4, v2.policyVersionId)
        assertEquals(CoreNetworkPolicyAlias.Latest, v2.alias)
        assertEquals(ChangeSetState.ReadyToExecute, v2.changeSetState)
    }

    @Test
    fun listCoreNetworks() {
        // Only the response side is exercised here. No request is serialized for this operation.
        val out = deserialize(ListCoreNetworksOperationDeserializer(), """{"NextToken":"next","CoreNetworks":[
            {"CoreNetworkId":"cn-1","CoreNetworkArn":"arn:cn1","GlobalNetworkId":"gn-1","OwnerAccountId":"123",
             "State":"AVAILABLE","Description":"core","Tags":$tagsJson},{"CoreNetworkId":"cn-2","State":"CREATING"}]}""")
        assertEquals("next", out.nextToken)
        val (n1, n2) = out.coreNetworks!!
        assertEquals(2, out.coreNetworks!!.size)
        assertEquals("cn-1", n1.coreNetworkId)
        assertEquals("arn:cn1", n1.coreNetworkArn)
        assertEquals("gn-1", n1.globalNetworkId)
        assertEquals("123", n1.ownerAccountId)
        assertEquals(CoreNetworkState.Available, n1.state)
        assertEquals("core", n1.description)
        assertEquals(tagPairs, n1.tags.pairs())
        assertEquals("cn-2", n2.coreNetworkId)
        // The sparse second entry maps CREATING to CoreNetworkState.Creating while its other
        // members stay unset.
        assertEquals(CoreNetworkState.Creating, n2.state)
    }
}
