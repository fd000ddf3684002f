/*
 * Checks one round trip of the CreateSite operation. The serializer turns a CreateSiteRequest into
 * a POST request: the global network id goes into the path and the remaining fields go into a JSON
 * body. The deserializer then reads a canned JSON response into a Site, and the test checks each
 * field of that Site.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteRequest
import aws.sdk.kotlin.services.networkmanager.model.Location
import aws.sdk.kotlin.services.networkmanager.model.SiteState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CreateSiteTest {
    @Test
    fun serializesAndDeserializes() {
        val request = serialize(CreateSiteOperationSerializer(), CreateSiteRequest {
            globalNetworkId = "gn/1"
            description = "HQ"
            location = Location { address = "1 Main St"; latitude = "47.6"; longitude = "-122.3" }
            tags = listOf(Tag { key = "env"; value = "prod" }, Tag { key = "team"; value = "net" })
        })
        assertEquals(HttpMethod.POST, request.method)
        // The slash in "gn/1" becomes %2F, so the id stays a single path segment and does not
        // split the route.
        assertEquals("/global-networks/gn%2F1/sites", request.url.path)
        assertEquals("application/json", request.headers["Content-Type"])
        // GlobalNetworkId is missing from the expected body because it went into the path.
        // Matching the whole string also pins the key order and the order of the two tags.
        assertEquals(
            """{"Description":"HQ","Location":{"Address":"1 Main St","Latitude":"47.6","Longitude":"-122.3"},""" +
                """"Tags":[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}]}""",
            request.bodyText(),
        )

        val site = deserialize(CreateSiteOperationDeserializer(), """{"Site":{"SiteId":"site-1","SiteArn":"arn:s","GlobalNetworkId":"gn-1",
            "Description":"HQ","CreatedAt":1700000000.5,"State":"PENDING","Location":{"Address":"1 Main St"},
            "Tags":[{"Key":"env","Value":"prod"},{"Key":"team","Value":"net"}]}}""").site!!
        assertEquals("site-1", site.siteId)
        assertEquals("arn:s", site.siteArn)
        assertEquals("gn-1", site.globalNetworkId)
        assertEquals("HQ", site.description)
        // CreatedAt arrives as fractional epoch seconds, so the half second has to survive parsing
        // to equal the value built from the same text.
        assertEquals(epoch("1700000000.5"), site.createdAt)
        assertEquals(SiteState.Pending, site.state)
        assertEquals("1 Main St", site.location?.address)
        assertEquals(listOf("env" to "prod", "team" to "net"), site.tags?.map { it.key to it.value })
    }
}
