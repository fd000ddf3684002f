/*
 * Round-trips several NetworkManager operations through their serializer and deserializer pairs.
 * Each test builds a request, serializes it, and checks the method, the percent-encoded path, the
 * query pairs, and the absence of a body. It then feeds a hand-written JSON response to the
 * matching deserializer and checks every field it read. Some tests check only the response side.
 * Across the tests, ids given with slashes show how path labels are encoded, and list inputs show
 * how repeated query names are written. Paginated responses show that NextToken is read beside the
 * list it pages.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class DisassociateAndGetOperationsTest {
    @Test
    fun disassociateConnectPeer() {
        // Both ids contain a slash, which shows that each path label is percent-encoded on its
        // own.
        val request = serialize(DisassociateConnectPeerOperationSerializer(), DisassociateConnectPeerRequest {
            globalNetworkId = "gn/1"
            connectPeerId = "cp/2"
        })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/global-networks/gn%2F1/connect-peer-associations/cp%2F2", request.url.path)
        // This DELETE request has no query parameters and, per the next line, no body, so every
        // input field travels in the path.
        assertEquals(emptyList<Pair<String, String>>(), request.query())
        assertNull(request.bodyText())

        // The !! on the wrapper makes a missing ConnectPeerAssociation key fail here, at once,
        // rather than at the first field check.
        val a = deserialize(DisassociateConnectPeerOperationDeserializer(), """{"ConnectPeerAssociation":{"ConnectPeerId":"cp-1",
            "GlobalNetworkId":"gn-1","DeviceId":"d-1","LinkId":"l-1","State":"DELETING"}}""").connectPeerAssociation!!
        assertEquals("cp-1", a.connectPeerId)
        assertEquals("gn-1", a.globalNetworkId)
        assertEquals("d-1", a.deviceId)
        assertEquals("l-1", a.linkId)
        // The wire value DELETING maps to the enum entry Deleting, and the state checks further
        // down follow the same spelling.
        assertEquals(ConnectPeerAssociationState.Deleting, a.state)
    }

    @Test
    fun disassociateCustomerGateway() {
        // Only the response side is checked for this operation; no request is serialized.
        val a = deserialize(DisassociateCustomerGatewayOperationDeserializer(), """{"CustomerGatewayAssociation":{
            "CustomerGatewayArn":"arn:cgw","GlobalNetworkId":"gn-1","DeviceId":"d-1","LinkId":"l-1","State":"DELETED"}}""")
            .customerGatewayAssociation!!
        assertEquals("arn:cgw", a.customerGatewayArn)
        assertEquals("gn-1", a.globalNetworkId)
        assertEquals("d-1", a.deviceId)
        assertEquals("l-1", a.linkId)
        assertEquals(CustomerGatewayAssociationState.Deleted, a.state)
    }

    @Test
    fun getConnectAttachment() {
        val request = serialize(GetConnectAttachmentOperationSerializer(), GetConnectAttachmentRequest { attachmentId = "att/1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/connect-attachments/att%2F1", request.url.path)
        assertEquals(emptyList<Pair<String, String>>(), request.query())
        assertNull(request.bodyText())

        // The response nests two levels deep: ConnectAttachment holds Attachment, which holds
        // ProposedSegmentChange with its own tags. Reading it checks that nested structures and
        // their lists are read at every level.
        val c = deserialize(GetConnectAttachmentOperationDeserializer(), """{"ConnectAttachment":{"Attachment":{
            "AttachmentId":"att-1","AttachmentPolicyRuleNumber":7,"AttachmentType":"CONNECT","CoreNetworkArn":"arn:cn",
            "CoreNetworkId":"cn-1","CreatedAt":1700000000.5,"EdgeLocation":"us-east-1","OwnerAccountId":"123",
            "ProposedSegmentChange":{"AttachmentPolicyRuleNumber":8,"SegmentName":"dev","Tags":[{"Key":"a","Value":"1"},{"Key":"b","Value":"2"}]},
            "ResourceArn":"arn:r","SegmentName":"prod","State":"PENDING_TAG_ACCEPTANCE",
            "Tags":[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}],"UpdatedAt":1700000100},
            "TransportAttachmentId":"att-0","Options":{"Protocol":"GRE"}}}""").connectAttachment!!
        // TransportAttachmentId and Options sit beside Attachment, not inside it, so they are read
        // from the outer object.
        assertEquals("att-0", c.transportAttachmentId)
        assertEquals(TunnelProtocol.Gre, c.options?.protocol)
        val a = c.attachment!!
        assertEquals("att-1", a.attachmentId)
        // AttachmentPolicyRuleNumber is compared with the Int literal 7, so it has to be read as
        // an integer, not as text.
        assertEquals(7, a.attachmentPolicyRuleNumber)
        assertEquals(AttachmentType.Connect, a.attachmentType)
        assertEquals("arn:cn", a.coreNetworkArn)
        assertEquals("cn-1", a.coreNetworkId)
        assertEquals(epoch("1700000000.5"), a.createdAt)
        assertEquals("us-east-1", a.edgeLocation)
        assertEquals("123", a.ownerAccountId)
        assertEquals("arn:r", a.resourceArn)
        assertEquals("prod", a.segmentName)
        // A multi-word wire value such as PENDING_TAG_ACCEPTANCE becomes one camel-cased entry,
        // PendingTagAcceptance.
        assertEquals(AttachmentState.PendingTagAcceptance, a.state)
        assertEquals(listOf("env" to "prod", "team" to "net"), a.tags?.map { it.key to it.value })
        // UpdatedAt has no fractional part while CreatedAt has one, so both timestamp forms have
        // to parse.
        assertEquals(epoch("1700000100"), a.updatedAt)
        val p = a.proposedSegmentChange!!
        assertEquals(8, p.attachmentPolicyRuleNumber)
        assertEquals("dev", p.segmentName)
        // These tags belong to the proposed change and must not be mixed with the attachment's own
        // env and team tags checked above.
        assertEquals(listOf("a" to "1", "b" to "2"), p.tags?.map { it.key to it.value })
    }

    @Test
    fun getConnectPeer() {
        val request = serialize(GetConnectPeerOperationSerializer(), GetConnectPeerRequest { connectPeerId = "cp/1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/connect-peers/cp%2F1", request.url.path)
        assertEquals(emptyList<Pair<String, String>>(), request.query())
        assertNull(request.bodyText())

        // The configuration holds one IPv4 CIDR, one IPv6 CIDR and two BGP entries, which the
        // checks below read column by column.
        val p = deserialize(GetConnectPeerOperationDeserializer(), """{"ConnectPeer":{"CoreNetworkId":"cn-1",
            "ConnectAttachmentId":"att-1","ConnectPeerId":"cp-1","EdgeLocation":"us-west-2","State":"AVAILABLE",
            "CreatedAt":1700000000,"Configuration":{"CoreNetworkAddress":"10.0.0.1","PeerAddress":"10.0.0.2",
            "InsideCidrBlocks":["169.254.0.0/29","fd00::/125"],"Protocol":"GRE","BgpConfigurations":[
            {"CoreNetworkAsn":64512,"PeerAsn":4294967294,"CoreNetworkAddress":"169.254.0.1","PeerAddress":"169.254.0.2"},
            {"CoreNetworkAsn":64513,"PeerAsn":65000,"CoreNetworkAddress":"169.254.0.3","PeerAddress":"169.254.0.4"}]},
            "Tags":[{"Key":"k1","Value":"v1"},{"Key":"k2","Value":"v2"}]}}""").connectPeer!!
        assertEquals("cn-1", p.coreNetworkId)
        assertEquals("att-1", p.connectAttachmentId)
        assertEquals("cp-1", p.connectPeerId)
        assertEquals("us-west-2", p.edgeLocation)
        assertEquals(ConnectPeerState.Available, p.state)
        assertEquals(epoch("1700000000"), p.createdAt)
        assertEquals(listOf("k1" to "v1", "k2" to "v2"), p.tags?.map { it.key to it.value })
        val c = p.configuration!!
        assertEquals("10.0.0.1", c.coreNetworkAddress)
        assertEquals("10.0.0.2", c.peerAddress)
        // The CIDR strings are kept as plain text, in list order, with no address parsing.
        assertEquals(listOf("169.254.0.0/29", "fd00::/125"), c.insideCidrBlocks)
        assertEquals(TunnelProtocol.Gre, c.protocol)
        // Each map pulls one field across both BGP entries, so these checks verify the entry order
        // as well as the values.
        assertEquals(listOf(64512L, 64513L), c.bgpConfigurations?.map { it.coreNetworkAsn })
        // PeerAsn 4294967294 is larger than Int.MAX_VALUE (2147483647), so the ASNs are compared
        // as Longs, and an Int field could not hold this value.
        assertEquals(listOf(4294967294L, 65000L), c.bgpConfigurations?.map { it.peerAsn })
        assertEquals(listOf("169.254.0.1", "169.254.0.3"), c.bgpConfigurations?.map { it.coreNetworkAddress })
        assertEquals(listOf("169.254.0.2", "169.254.0.4"), c.bgpConfigurations?.map { it.peerAddress })
    }

    @Test
    fun getConnectPeerAssociations() {
        val request = serialize(GetConnectPeerAssociationsOperationSerializer(), GetConnectPeerAssociationsRequest {
            globalNetworkId = "gn/1"
            connectPeerIds = listOf("cp-1", "cp-2")
            maxResults = 5
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/connect-peer-associations", request.url.path)
        // A list parameter repeats its name once per element, in list order, and maxResults is
        // written as decimal text, giving "5".
        assertEquals(listOf("connectPeerIds" to "cp-1", "connectPeerIds" to "cp-2", "maxResults" to "5"), request.query())
        assertNull(request.bodyText())

        // NextToken sits at the top level beside the list, not inside any element.
        val r = deserialize(GetConnectPeerAssociationsOperationDeserializer(), """{"ConnectPeerAssociations":[
            {"ConnectPeerId":"cp-1","State":"PENDING"},{"ConnectPeerId":"cp-2","State":"AVAILABLE"}],"NextToken":"t2"}""")
        assertEquals(listOf("cp-1", "cp-2"), r.connectPeerAssociations?.map { it.connectPeerId })
        assertEquals(listOf(ConnectPeerAssociationState.Pending, ConnectPeerAssociationState.Available),
            r.connectPeerAssociations?.map { it.state })
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getConnections() {
        val r = deserialize(GetConnectionsOperationDeserializer(), """{"Connections":[{"ConnectionId":"c-1",
            "ConnectionArn":"arn:c1","GlobalNetworkId":"gn-1","DeviceId":"d-1","ConnectedDeviceId":"d-2","LinkId":"l-1",
            "ConnectedLinkId":"l-2","Description":"uplink","CreatedAt":1700000000.25,"State":"UPDATING",
            "Tags":[{"Key":"a","Value":"1"},{"Key":"b","Value":"2"}]},{"ConnectionId":"c-2","State":"PENDING"}],"NextToken":"n"}""")
        // Destructuring takes only the first two connections; the size check further down is what
        // rules out extra entries.
        val (c, d) = r.connections!!
        assertEquals("c-1", c.connectionId)
        assertEquals("arn:c1", c.connectionArn)
        assertEquals("gn-1", c.globalNetworkId)
        assertEquals("d-1", c.deviceId)
        assertEquals("d-2", c.connectedDeviceId)
        assertEquals("l-1", c.linkId)
        assertEquals("l-2", c.connectedLinkId)
        assertEquals("uplink", c.description)
        // A quarter second (.25) is kept, so fractional seconds finer than a half must also be
        // preserved.
        assertEquals(epoch("1700000000.25"), c.createdAt)
        assertEquals(ConnectionState.Updating, c.state)
        assertEquals(listOf("a" to "1", "b" to "2"), c.tags?.map { it.key to it.value })
        // The second connection carries only an id and a state, and its other fields are not
        // checked here.
        assertEquals("c-2", d.connectionId)
        assertEquals(ConnectionState.Pending, d.state)
        assertEquals(2, r.connections?.size)
        assertEquals("n", r.nextToken)
    }

    @Test
    fun getCustomerGatewayAssociations() {
        val request = serialize(GetCustomerGatewayAssociationsOperationSerializer(), GetCustomerGatewayAssociationsRequest {
            globalNetworkId = "gn/1"
            customerGatewayArns = listOf("arn:cgw/1", "arn:cgw/2")
            nextToken = "t1"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/customer-gateway-associations", request.url.path)
        // The expected values keep their slashes exactly as they were set on the request, and
        // nextToken goes out as an ordinary query pair.
        assertEquals(listOf("customerGatewayArns" to "arn:cgw/1", "customerGatewayArns" to "arn:cgw/2", "nextToken" to "t1"), request.query())
        assertNull(request.bodyText())

        val r = deserialize(GetCustomerGatewayAssociationsOperationDeserializer(), """{"CustomerGatewayAssociations":[
            {"CustomerGatewayArn":"arn:1","State":"PENDING"},{"CustomerGatewayArn":"arn:2","State":"AVAILABLE"}],"NextToken":"t2"}""")
        assertEquals(listOf("arn:1", "arn:2"), r.customerGatewayAssociations?.map { it.customerGatewayArn })
        assertEquals(listOf(CustomerGatewayAssociationState.Pending, CustomerGatewayAssociationState.Available),
            r.customerGatewayAssociations?.map { it.state })
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getLinkAssociations() {
        val request = serialize(GetLinkAssociationsOperationSerializer(), GetLinkAssociationsRequest {
            globalNetworkId = "gn/1"
            deviceId = "d-1"
            linkId = "l-1"
            maxResults = 10
            nextToken = "t1"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/link-associations", request.url.path)
        // Here deviceId and linkId go into the query string, not the path; only globalNetworkId is
        // a path label.
        assertEquals(listOf("deviceId" to "d-1", "linkId" to "l-1", "maxResults" to "10", "nextToken" to "t1"), request.query())
        assertNull(request.bodyText())

        val r = deserialize(GetLinkAssociationsOperationDeserializer(), """{"LinkAssociations":[{"GlobalNetworkId":"gn-1",
            "DeviceId":"d-1","LinkId":"l-1","LinkAssociationState":"AVAILABLE"},{"LinkId":"l-2","LinkAssociationState":"DELETED"}],
            "NextToken":"t2"}""")
        val (a, b) = r.linkAssociations!!
        assertEquals("gn-1", a.globalNetworkId)
        assertEquals("d-1", a.deviceId)
        assertEquals("l-1", a.linkId)
        // Link associations carry their state under LinkAssociationState rather than State, and
        // the deserializer has to read that key.
        assertEquals(LinkAssociationState.Available, a.linkAssociationState)
        assertEquals("l-2", b.linkId)
        assertEquals(LinkAssociationState.Deleted, b.linkAssociationState)
        assertEquals(2, r.linkAssociations?.size)
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getLinks() {
        val request = serialize(GetLinksOperationSerializer(), GetLinksRequest {
            globalNetworkId = "gn/1"
            linkIds = listOf("l-1", "l-2")
            siteId = "s-1"
            type = "broadband"
            provider = "AnyCompany"
            maxResults = 3
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/links", request.url.path)
        // The expected pairs run alphabetically by name, not in the order the builder set them, so
        // this check passes only if query() yields that order.
        assertEquals(listOf("linkIds" to "l-1", "linkIds" to "l-2", "maxResults" to "3",
            "provider" to "AnyCompany", "siteId" to "s-1", "type" to "broadband"), request.query())
        assertNull(request.bodyText())

        val r = deserialize(GetLinksOperationDeserializer(), """{"Links":[{"LinkId":"l-1","LinkArn":"arn:l1",
            "GlobalNetworkId":"gn-1","SiteId":"s-1","Description":"fiber","Type":"broadband",
            "Bandwidth":{"UploadSpeed":50,"DownloadSpeed":200},"Provider":"AnyCompany","CreatedAt":1700000000.5,
            "State":"UPDATING","Tags":[{"Key":"a","Value":"1"},{"Key":"b","Value":"2"}]},{"LinkId":"l-2","State":"PENDING"}],
            "NextToken":"t2"}""")
        val (l, m) = r.links!!
        assertEquals("l-1", l.linkId)
        assertEquals("arn:l1", l.linkArn)
        assertEquals("gn-1", l.globalNetworkId)
        assertEquals("s-1", l.siteId)
        assertEquals("fiber", l.description)
        assertEquals("broadband", l.type)
        // Both speeds come from the nested Bandwidth object and are compared as integers.
        assertEquals(50, l.bandwidth?.uploadSpeed)
        assertEquals(200, l.bandwidth?.downloadSpeed)
        assertEquals("AnyCompany", l.provider)
        assertEquals(epoch("1700000000.5"), l.createdAt)
        assertEquals(LinkState.Updating, l.state)
        assertEquals(listOf("a" to "1", "b" to "2"), l.tags?.map { it.key to it.value })
        assertEquals("l-2", m.linkId)
        assertEquals(LinkState.Pending, m.state)
        assertEquals(2, r.links?.size)
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getNetworkResourceCounts() {
        val request = serialize(GetNetworkResourceCountsOperationSerializer(), GetNetworkResourceCountsRequest {
            globalNetworkId = "gn/1"
            resourceType = "vpc"
            maxResults = 20
            nextToken = "t1"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/network-resource-count", request.url.path)
        // Again the pairs are expected in name order: maxResults, nextToken, resourceType.
        assertEquals(listOf("maxResults" to "20", "nextToken" to "t1", "resourceType" to "vpc"), request.query())
        assertNull(request.bodyText())

        val r = deserialize(GetNetworkResourceCountsOperationDeserializer(), """{"NetworkResourceCounts":[
            {"ResourceType":"vpc","Count":4},{"ResourceType":"subnet","Count":12}],"NextToken":"t2"}""")
        // Each count is paired with its resource type, so both the numbers and the list order are
        // checked.
        assertEquals(listOf("vpc" to 4, "subnet" to 12), r.networkResourceCounts?.map { it.resourceType to it.count })
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getNetworkResourceRelationships() {
        val request = serialize(GetNetworkResourceRelationshipsOperationSerializer(), GetNetworkResourceRelationshipsRequest {
            globalNetworkId = "gn/1"
            coreNetworkId = "cn-1"
            registeredGatewayArn = "arn:tgw"
            awsRegion = "us-east-1"
            accountId = "123"
            resourceType = "vpc"
            resourceArn = "arn:vpc"
            maxResults = 2
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/network-resource-relationships", request.url.path)
        // All seven fields other than globalNetworkId go into the query string, and the expected
        // list runs alphabetically from accountId to resourceType.
        assertEquals(listOf("accountId" to "123",
            "awsRegion" to "us-east-1", "coreNetworkId" to "cn-1", "maxResults" to "2", "registeredGatewayArn" to "arn:tgw",
            "resourceArn" to "arn:vpc", "resourceType" to "vpc"), request.query())
        assertNull(request.bodyText())

        val r = deserialize(GetNetworkResourceRelationshipsOperationDeserializer(), """{"Relationships":[
            {"From":"arn:a","To":"arn:b"},{"From":"arn:b","To":"arn:c"}],"NextToken":"t2"}""")
        // Each relationship becomes a From-to-To pair, so the chain arn:a to arn:b to arn:c is
        // checked in order.
        assertEquals(listOf("arn:a" to "arn:b", "arn:b" to "arn:c"), r.relationships?.map { it.from to it.to })
        assertEquals("t2", r.nextToken)
    }

    @Test
    fun getNetworkResources() {
        val request = serialize(GetNetworkResourcesOperationSerializer(), GetNetworkResourcesRequest {
            globalNetworkId = "gn/1"
            coreNetworkId = "cn-1"
            registeredGatewayArn = "arn:tgw"
            awsRegion = "eu-west-1"
            accountId = "123"
            resourceType = "subnet"
            resourceArn = "arn:sn"
            nextToken = "t1"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/global-networks/gn%2F1/network-resources", request.url.path)
        assertEquals(listOf("accountId" to "123", "awsRegion" to "eu-west-1",
            "coreNetworkId" to "cn-1", "nextToken" to "t1", "registeredGatewayArn" to "arn:tgw", "resourceArn" to "arn:sn",
            "resourceType" to "subnet"), request.query())
        assertNull(request.bodyText())

        // Definition holds a JSON document inside an escaped string. After reading, it must be the
        // raw text {"x":1}, not a parsed object.
        val r = deserialize(GetNetworkResourcesOperationDeserializer(), """{"NetworkResources":[{
            "RegisteredGatewayArn":"arn:tgw","CoreNetworkId":"cn-1","AwsRegion":"eu-west-1","AccountId":"123",
            "ResourceType":"subnet","ResourceId":"subnet-1","ResourceArn":"arn:sn","Definition":"{\"x\":1}",
            "DefinitionTimestamp":1700000000.75,"Tags":[{"Key":"a","Value":"1"},{"Key":"b","Value":"2"}],
            "Metadata":{"cidr":"10.0.0.0/24","az":"eu-west-1a"}},{"ResourceId":"subnet-2"}],"NextToken":"t2"}""")
        // Only the first resource is checked field by field; the second appears only in the id
        // list below.
        val n = r.networkResources!![0]
        assertEquals("arn:tgw", n.registeredGatewayArn)
        assertEquals("cn-1", n.coreNetworkId)
        assertEquals("eu-west-1", n.awsRegion)
        assertEquals("123", n.accountId)
        assertEquals("subnet", n.resourceType)
        assertEquals("subnet-1", n.resourceId)
        assertEquals("arn:sn", n.resourceArn)
        assertEquals("{\"x\":1}", n.definition)
        // The .75 fraction checks once more that sub-second precision survives timestamp parsing.
        assertEquals(epoch("1700000000.75"), n.definitionTimestamp)
        assertEquals(listOf("a" to "1", "b" to "2"), n.tags?.map { it.key to it.value })
        // Metadata is compared as a map, so the order of its keys in the JSON does not matter.
        assertEquals(mapOf("cidr" to "10.0.0.0/24", "az" to "eu-west-1a"), n.metadata)
        // The second resource holds only ResourceId, and it must still come through as a list
        // element.
        assertEquals(listOf("subnet-1", "subnet-2"), r.networkResources?.map { it.resourceId })
        assertEquals("t2", r.nextToken)
    }
}
