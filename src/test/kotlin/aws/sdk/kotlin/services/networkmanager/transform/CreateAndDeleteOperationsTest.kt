/*
 * Round-trip tests for create, associate and delete operations. Each test serializes a request
 * through an operation serializer and checks the HTTP method, encoded path, Content-Type and exact
 * JSON body. It then feeds a canned JSON response to the matching deserializer and checks the
 * model that comes back. The expected bodies list members in alphabetical order of their JSON
 * names, so the serializers must write them in that order for the exact string comparisons to
 * pass.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CreateAndDeleteOperationsTest {
    /**
     * tagsJson, tagPairs and twoTags describe the same two tags in JSON, pair and model form.
     * Request bodies are checked against tagsJson, and parsed tags are mapped to pairs and checked
     * against tagPairs.
     */
    private val tagsJson = """[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}]"""
    private val tagPairs = listOf("env" to "prod", "team" to "net")
    /**
     * twoTags is the model form set on requests. Its serialized form must equal tagsJson exactly,
     * with Key before Value in each object.
     */
    private val twoTags = listOf(Tag { key = "env"; value = "prod" }, Tag { key = "team"; value = "net" })

    @Test
    fun associateLink() {
        // The slash in "gn/1" must reach the path as "%2F" so the id stays one segment:
        // /global-networks/gn%2F1/link-associations. The id that goes into the path does not
        // appear in the body, which holds only DeviceId and LinkId.
        val request = serialize(AssociateLinkOperationSerializer(), AssociateLinkRequest { globalNetworkId = "gn/1"; deviceId = "d-1"; linkId = "l-1" })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/global-networks/gn%2F1/link-associations", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals("""{"DeviceId":"d-1","LinkId":"l-1"}""", request.bodyText())
        // The response nests the association under LinkAssociation, and the text "PENDING" must
        // map to LinkAssociationState.Pending.
        val a = deserialize(AssociateLinkOperationDeserializer(), """{"LinkAssociation":{"GlobalNetworkId":"gn-1",
            "DeviceId":"d-1","LinkId":"l-1","LinkAssociationState":"PENDING"}}""").linkAssociation!!
        assertEquals("gn-1", a.globalNetworkId)
        assertEquals("d-1", a.deviceId)
        assertEquals("l-1", a.linkId)
        assertEquals(LinkAssociationState.Pending, a.linkAssociationState)
    }

    @Test
    fun createConnectAttachment() {
        // Options is a nested object whose enum is written by its wire value, so
        // TunnelProtocol.Gre appears as "GRE" in the body.
        val request = serialize(CreateConnectAttachmentOperationSerializer(), CreateConnectAttachmentRequest {
            clientToken = "tok"; coreNetworkId = "cn-1"; edgeLocation = "us-east-1"; transportAttachmentId = "att-0"
            options = ConnectAttachmentOptions { protocol = TunnelProtocol.Gre }
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/connect-attachments", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"ClientToken":"tok","CoreNetworkId":"cn-1","EdgeLocation":"us-east-1","Options":{"Protocol":"GRE"},"TransportAttachmentId":"att-0"}""",
            request.bodyText(),
        )
        // tagsJson is reused both for the attachment's own tags and inside ProposedSegmentChange,
        // so a nested structure must read its own Tags array. CreatedAt carries a fractional part
        // and UpdatedAt is a whole number, so both numeric timestamp forms are covered.
        val c = deserialize(CreateConnectAttachmentOperationDeserializer(), """{"ConnectAttachment":{"Attachment":{
            "CoreNetworkId":"cn-1","CoreNetworkArn":"arn:cn","AttachmentId":"att-1","OwnerAccountId":"111",
            "AttachmentType":"CONNECT","State":"PENDING_ATTACHMENT_ACCEPTANCE","EdgeLocation":"us-east-1",
            "ResourceArn":"arn:r","AttachmentPolicyRuleNumber":7,"SegmentName":"prod","Tags":$tagsJson,
            "ProposedSegmentChange":{"Tags":$tagsJson,"AttachmentPolicyRuleNumber":8,"SegmentName":"dev"},
            "CreatedAt":1700000000.5,"UpdatedAt":1700000100},"TransportAttachmentId":"att-0","Options":{"Protocol":"GRE"}}}""")
            .connectAttachment!!
        // TransportAttachmentId and Options sit beside Attachment in ConnectAttachment and come
        // after the nested object in the JSON, so they are read only once that object has been
        // fully consumed.
        assertEquals("att-0", c.transportAttachmentId)
        assertEquals(TunnelProtocol.Gre, c.options?.protocol)
        val a = c.attachment!!
        assertEquals("cn-1", a.coreNetworkId)
        assertEquals("arn:cn", a.coreNetworkArn)
        assertEquals("att-1", a.attachmentId)
        assertEquals("111", a.ownerAccountId)
        assertEquals(AttachmentType.Connect, a.attachmentType)
        assertEquals(AttachmentState.PendingAttachmentAcceptance, a.state)
        assertEquals("us-east-1", a.edgeLocation)
        assertEquals("arn:r", a.resourceArn)
        // AttachmentPolicyRuleNumber arrives as the JSON number 7 and must come back as the Int 7.
        // The proposed change's 8 is checked separately below.
        assertEquals(7, a.attachmentPolicyRuleNumber)
        assertEquals("prod", a.segmentName)
        assertEquals(tagPairs, a.tags?.map { it.key to it.value })
        assertEquals(8, a.proposedSegmentChange?.attachmentPolicyRuleNumber)
        assertEquals("dev", a.proposedSegmentChange?.segmentName)
        assertEquals(tagPairs, a.proposedSegmentChange?.tags?.map { it.key to it.value })
        // The expected values are built from the same text as the JSON timestamps, so both the
        // fractional and the whole-second form must match exactly.
        assertEquals(epoch("1700000000.5"), a.createdAt)
        assertEquals(epoch("1700000100"), a.updatedAt)
    }

    @Test
    fun createConnectPeer() {
        // PeerAsn 4294967295 is larger than Int.MAX_VALUE (2147483647), so the body check shows
        // the Long is written without truncation.
        val request = serialize(CreateConnectPeerOperationSerializer(), CreateConnectPeerRequest {
            clientToken = "tok"; connectAttachmentId = "att-1"; peerAddress = "10.0.0.1"
            bgpOptions = BgpOptions { peerAsn = 4294967295L }
            // The two CIDR blocks must keep their order, and the colons of the second block are
            // written unescaped in the JSON string.
            insideCidrBlocks = listOf("169.254.0.0/29", "fd00::/125")
            tags = twoTags
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/connect-peers", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"BgpOptions":{"PeerAsn":4294967295},"ClientToken":"tok","ConnectAttachmentId":"att-1",""" +
                """"InsideCidrBlocks":["169.254.0.0/29","fd00::/125"],"PeerAddress":"10.0.0.1","Tags":$tagsJson}""",
            request.bodyText(),
        )
        // BgpConfigurations has two entries, and the second has no addresses, so the per-element
        // checks below show that members missing from one element do not affect the other.
        val p = deserialize(CreateConnectPeerOperationDeserializer(), """{"ConnectPeer":{"CoreNetworkId":"cn-1",
            "ConnectAttachmentId":"att-1","ConnectPeerId":"cp-1","EdgeLocation":"us-east-1","State":"CREATING",
            "CreatedAt":1700000000.5,"Tags":$tagsJson,"Configuration":{"CoreNetworkAddress":"10.0.0.2",
            "PeerAddress":"10.0.0.1","InsideCidrBlocks":["169.254.0.0/29","fd00::/125"],"Protocol":"GRE",
            "BgpConfigurations":[{"CoreNetworkAsn":64512,"PeerAsn":4294967295,"CoreNetworkAddress":"169.254.0.1",
            "PeerAddress":"169.254.0.2"},{"CoreNetworkAsn":64513,"PeerAsn":65001}]}}}""").connectPeer!!
        assertEquals("cn-1", p.coreNetworkId)
        assertEquals("att-1", p.connectAttachmentId)
        assertEquals("cp-1", p.connectPeerId)
        assertEquals("us-east-1", p.edgeLocation)
        assertEquals(ConnectPeerState.Creating, p.state)
        assertEquals(epoch("1700000000.5"), p.createdAt)
        assertEquals(tagPairs, p.tags?.map { it.key to it.value })
        val c = p.configuration!!
        assertEquals("10.0.0.2", c.coreNetworkAddress)
        assertEquals("10.0.0.1", c.peerAddress)
        assertEquals(listOf("169.254.0.0/29", "fd00::/125"), c.insideCidrBlocks)
        assertEquals(TunnelProtocol.Gre, c.protocol)
        // Reading 4294967295 back as peerAsn checks that the Long also survives parsing, next to
        // the small value 65001.
        assertEquals(listOf(64512L, 64513L), c.bgpConfigurations?.map { it.coreNetworkAsn })
        assertEquals(listOf(4294967295L, 65001L), c.bgpConfigurations?.map { it.peerAsn })
        assertEquals("169.254.0.1", c.bgpConfigurations?.get(0)?.coreNetworkAddress)
        assertEquals("169.254.0.2", c.bgpConfigurations?.get(0)?.peerAddress)
    }

    @Test
    fun createCoreNetwork() {
        val request = serialize(CreateCoreNetworkOperationSerializer(), CreateCoreNetworkRequest {
            // policyDocument is a string that holds JSON, so it is written as an escaped string
            // value rather than a nested object. Its quotes appear as \" in the expected body.
            clientToken = "tok"; globalNetworkId = "gn-1"; policyDocument = """{"version":"2021.12"}"""; tags = twoTags
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/core-networks", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"ClientToken":"tok","GlobalNetworkId":"gn-1","PolicyDocument":"{\"version\":\"2021.12\"}","Tags":$tagsJson}""",
            request.bodyText(),
        )
        // Segments and Edges each have a full first element and a sparse second one. Asn
        // 4200000000 is beyond Int range, so it must be read as a Long.
        val n = deserialize(CreateCoreNetworkOperationDeserializer(), """{"CoreNetwork":{"GlobalNetworkId":"gn-1",
            "CoreNetworkId":"cn-1","CoreNetworkArn":"arn:cn","Description":"core","CreatedAt":1700000000.5,
            "State":"CREATING","Tags":$tagsJson,
            "Segments":[{"Name":"prod","EdgeLocations":["us-east-1","us-west-2"],"SharedSegments":["dev","test"]},{"Name":"dev"}],
            "Edges":[{"EdgeLocation":"us-east-1","Asn":4200000000,"InsideCidrBlocks":["10.0.0.0/24","10.1.0.0/24"]},
            {"EdgeLocation":"us-west-2","Asn":64512}]}}""").coreNetwork!!
        assertEquals("gn-1", n.globalNetworkId)
        assertEquals("cn-1", n.coreNetworkId)
        assertEquals("arn:cn", n.coreNetworkArn)
        assertEquals("core", n.description)
        assertEquals(epoch("1700000000.5"), n.createdAt)
        assertEquals(CoreNetworkState.Creating, n.state)
        assertEquals(tagPairs, n.tags?.map { it.key to it.value })
        // Names are compared in array order, so the deserializer must keep the element order of
        // the JSON arrays.
        assertEquals(listOf("prod", "dev"), n.segments?.map { it.name })
        assertEquals(listOf("us-east-1", "us-west-2"), n.segments?.get(0)?.edgeLocations)
        assertEquals(listOf("dev", "test"), n.segments?.get(0)?.sharedSegments)
        assertEquals(listOf("us-east-1", "us-west-2"), n.edges?.map { it.edgeLocation })
        assertEquals(listOf(4200000000L, 64512L), n.edges?.map { it.asn })
        assertEquals(listOf("10.0.0.0/24", "10.1.0.0/24"), n.edges?.get(0)?.insideCidrBlocks)
    }

    @Test
    fun createLink() {
        val request = serialize(CreateLinkOperationSerializer(), CreateLinkRequest {
            // The Bandwidth speeds 100 and 50 are written as JSON numbers inside a nested object,
            // and the path again shows "gn/1" encoded as "gn%2F1".
            globalNetworkId = "gn/1"; siteId = "s-1"; provider = "ISP"; type = "broadband"; tags = twoTags
            bandwidth = Bandwidth { downloadSpeed = 100; uploadSpeed = 50 }
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/global-networks/gn%2F1/links", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"Bandwidth":{"DownloadSpeed":100,"UploadSpeed":50},"Provider":"ISP","SiteId":"s-1","Tags":$tagsJson,"Type":"broadband"}""",
            request.bodyText(),
        )
        // The Link response is checked member by member, including the nested Bandwidth and the
        // PENDING state mapped to LinkState.Pending.
        val l = deserialize(CreateLinkOperationDeserializer(), """{"Link":{"LinkId":"l-1","LinkArn":"arn:l",
            "GlobalNetworkId":"gn-1","SiteId":"s-1","Description":"uplink","Type":"broadband","Provider":"ISP",
            "Bandwidth":{"DownloadSpeed":100,"UploadSpeed":50},"CreatedAt":1700000000.5,"State":"PENDING","Tags":$tagsJson}}""").link!!
        assertEquals("l-1", l.linkId)
        assertEquals("arn:l", l.linkArn)
        assertEquals("gn-1", l.globalNetworkId)
        assertEquals("s-1", l.siteId)
        assertEquals("uplink", l.description)
        assertEquals("broadband", l.type)
        assertEquals("ISP", l.provider)
        assertEquals(100, l.bandwidth?.downloadSpeed)
        assertEquals(50, l.bandwidth?.uploadSpeed)
        assertEquals(epoch("1700000000.5"), l.createdAt)
        assertEquals(LinkState.Pending, l.state)
        assertEquals(tagPairs, l.tags?.map { it.key to it.value })
    }

    @Test
    fun createSiteToSiteVpnAttachment() {
        val request = serialize(CreateSiteToSiteVpnAttachmentOperationSerializer(), CreateSiteToSiteVpnAttachmentRequest {
            clientToken = "tok"; coreNetworkId = "cn-1"; vpnConnectionArn = "arn:vpn"
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/site-to-site-vpn-attachments", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"ClientToken":"tok","CoreNetworkId":"cn-1","VpnConnectionArn":"arn:vpn"}""",
            request.bodyText(),
        )
        // The Attachment object here holds only two members, so everything else on it stays null.
        // "SITE_TO_SITE_VPN" must map to AttachmentType.SiteToSiteVpn.
        val v = deserialize(CreateSiteToSiteVpnAttachmentOperationDeserializer(), """{"SiteToSiteVpnAttachment":{
            "Attachment":{"AttachmentId":"att-2","AttachmentType":"SITE_TO_SITE_VPN"},"VpnConnectionArn":"arn:vpn"}}""")
            .siteToSiteVpnAttachment!!
        assertEquals("arn:vpn", v.vpnConnectionArn)
        assertEquals("att-2", v.attachment?.attachmentId)
        assertEquals(AttachmentType.SiteToSiteVpn, v.attachment?.attachmentType)
    }

    @Test
    fun createVpcAttachment() {
        val request = serialize(CreateVpcAttachmentOperationSerializer(), CreateVpcAttachmentRequest {
            clientToken = "tok"; coreNetworkId = "cn-1"; vpcArn = "arn:vpc"; subnetArns = listOf("arn:s1", "arn:s2")
            // ipv6Support true is written as a JSON boolean inside Options, while subnetArns
            // becomes a string array in list order.
            options = VpcOptions { ipv6Support = true }
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/vpc-attachments", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"ClientToken":"tok","CoreNetworkId":"cn-1","Options":{"Ipv6Support":true},"SubnetArns":["arn:s1","arn:s2"],"VpcArn":"arn:vpc"}""",
            request.bodyText(),
        )
        val v = deserialize(CreateVpcAttachmentOperationDeserializer(), """{"VpcAttachment":{"Attachment":{
            "AttachmentId":"att-3","AttachmentType":"VPC"},"SubnetArns":["arn:s1","arn:s2"],"Options":{"Ipv6Support":true}}}""")
            .vpcAttachment!!
        assertEquals(listOf("arn:s1", "arn:s2"), v.subnetArns)
        assertEquals(true, v.options?.ipv6Support)
        assertEquals("att-3", v.attachment?.attachmentId)
        assertEquals(AttachmentType.Vpc, v.attachment?.attachmentType)
    }

    @Test
    fun deleteAttachment() {
        // A delete request carries its id only in the path, so bodyText is null and no
        // Content-Type header is set. "att/1" becomes "att%2F1".
        val request = serialize(DeleteAttachmentOperationSerializer(), DeleteAttachmentRequest { attachmentId = "att/1" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/attachments/att%2F1", request.url.path)
        assertNull(request.bodyText())
        assertNull(request.headers["Content-Type"])
        val a = deserialize(DeleteAttachmentOperationDeserializer(), """{"Attachment":{"AttachmentId":"att-1","State":"DELETING"}}""").attachment!!
        assertEquals("att-1", a.attachmentId)
        assertEquals(AttachmentState.Deleting, a.state)
    }

    @Test
    fun deleteConnectPeer() {
        // Only the response side is checked here, using a minimal object with an id and the
        // DELETING state.
        val p = deserialize(DeleteConnectPeerOperationDeserializer(), """{"ConnectPeer":{"ConnectPeerId":"cp-1","State":"DELETING"}}""").connectPeer!!
        assertEquals("cp-1", p.connectPeerId)
        assertEquals(ConnectPeerState.Deleting, p.state)
    }

    @Test
    fun deleteDevice() {
        // Both labels are encoded separately, so "gn/1" and "d/1" give
        // /global-networks/gn%2F1/devices/d%2F1 with four segments.
        val request = serialize(DeleteDeviceOperationSerializer(), DeleteDeviceRequest { globalNetworkId = "gn/1"; deviceId = "d/1" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/global-networks/gn%2F1/devices/d%2F1", request.url.path)
        assertNull(request.bodyText())
        assertNull(request.headers["Content-Type"])
        // AWSLocation and Location are separate nested objects. Latitude and longitude arrive as
        // JSON strings and stay strings on the model.
        val d = deserialize(DeleteDeviceOperationDeserializer(), """{"Device":{"DeviceId":"d-1","DeviceArn":"arn:d",
            "GlobalNetworkId":"gn-1","AWSLocation":{"Zone":"us-east-1a","SubnetArn":"arn:sub"},"Description":"edge",
            "Type":"router","Vendor":"acme","Model":"x1","SerialNumber":"sn1","SiteId":"s-1","CreatedAt":1700000000.5,
            "Location":{"Address":"1 Main St","Latitude":"47.6","Longitude":"-122.3"},"State":"DELETING","Tags":$tagsJson}}""")
            .device!!
        assertEquals("d-1", d.deviceId)
        assertEquals("arn:d", d.deviceArn)
        assertEquals("gn-1", d.globalNetworkId)
        assertEquals("us-east-1a", d.awsLocation?.zone)
        assertEquals("arn:sub", d.awsLocation?.subnetArn)
        assertEquals("edge", d.description)
        assertEquals("router", d.type)
        assertEquals("acme", d.vendor)
        assertEquals("x1", d.model)
        assertEquals("sn1", d.serialNumber)
        assertEquals("s-1", d.siteId)
        assertEquals(epoch("1700000000.5"), d.createdAt)
        assertEquals("1 Main St", d.location?.address)
        assertEquals("47.6", d.location?.latitude)
        assertEquals("-122.3", d.location?.longitude)
        assertEquals(DeviceState.Deleting, d.state)
        assertEquals(tagPairs, d.tags?.map { it.key to it.value })
    }

    @Test
    fun deleteGlobalNetwork() {
        // The single label "gn/1" forms the whole path tail, /global-networks/gn%2F1, and the
        // request again carries no body.
        val request = serialize(DeleteGlobalNetworkOperationSerializer(), DeleteGlobalNetworkRequest { globalNetworkId = "gn/1" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/global-networks/gn%2F1", request.url.path)
        assertNull(request.bodyText())
        assertNull(request.headers["Content-Type"])
        // Every GlobalNetwork member in the response is compared, including DELETING mapped to
        // GlobalNetworkState.Deleting.
        val g = deserialize(DeleteGlobalNetworkOperationDeserializer(), """{"GlobalNetwork":{"GlobalNetworkId":"gn-1",
            "GlobalNetworkArn":"arn:gn","Description":"global","CreatedAt":1700000000.5,"State":"DELETING","Tags":$tagsJson}}""")
            .globalNetwork!!
        assertEquals("gn-1", g.globalNetworkId)
        assertEquals("arn:gn", g.globalNetworkArn)
        assertEquals("global", g.description)
        assertEquals(epoch("1700000000.5"), g.createdAt)
        assertEquals(GlobalNetworkState.Deleting, g.state)
        assertEquals(tagPairs, g.tags?.map { it.key to it.value })
    }

    @Test
    fun deleteLink() {
        // The Link here has only LinkId and State, so the other members stay unset and are not
        // compared.
        val l = deserialize(DeleteLinkOperationDeserializer(), """{"Link":{"LinkId":"l-1","State":"DELETING"}}""").link!!
        assertEquals("l-1", l.linkId)
        assertEquals(LinkState.Deleting, l.state)
    }
}
