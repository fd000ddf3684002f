// Serializes a CreateSite request, then deserializes a success and an error response for it.
import aws.sdk.kotlin.services.networkmanager.model.CreateSiteRequest
import aws.sdk.kotlin.services.networkmanager.model.Location
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.sdk.kotlin.services.networkmanager.transform.CreateSiteOperationDeserializer
import aws.sdk.kotlin.services.networkmanager.transform.CreateSiteOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

suspend fun main() {
    // One context is shared by the serializer and by both deserialize calls below.
    val context = ExecutionContext()
    // The serializer turns the builder-made request into an HTTP request; the nested Location and
    // Tag builders run inside the outer block, and the tag list keeps the order it is given in.
    val request = CreateSiteOperationSerializer().serialize(context, CreateSiteRequest {
        globalNetworkId = "global-network-01"
        description = "Head office"
        location = Location { address = "1 Harbour Road"; latitude = "51.50"; longitude = "-0.12" }
        tags = listOf(Tag { key = "env"; value = "prod" }, Tag { key = "team"; value = "network" })
    })
    // Prints the HTTP method and the URL path that the serializer chose for the request.
    println("${request.method} ${request.url.path}")
    println("Content-Type: ${request.headers["Content-Type"]}")
    // readAll gives a nullable byte array, so with no body the ?. prints null instead of text.
    println(request.body.readAll()?.decodeToString())

    // One deserializer instance handles both the success response and the error response.
    val deserializer = CreateSiteOperationDeserializer()
    // A 200 response whose JSON body nests the site under a Site key and repeats the values sent
    // above.
    val success = HttpResponse(
        HttpStatusCode(200, "OK"),
        body = ByteArrayContent(
            """{"Site":{"SiteId":"site-0123","SiteArn":"arn:site/site-0123","GlobalNetworkId":"global-network-01",
            "Description":"Head office","CreatedAt":1700000000,"State":"PENDING",
            "Location":{"Address":"1 Harbour Road","Latitude":"51.50","Longitude":"-0.12"},
            "Tags":[{"Key":"env","Value":"prod"},{"Key":"team","Value":"network"}]}}""".encodeToByteArray(),
        ),
    )
    // The !! throws NullPointerException if the parsed response carries no site.
    val site = deserializer.deserialize(context, success).site!!
    // state?.value prints the wire string of the state object, or null when the state is absent.
    println("site ${site.siteId} (${site.siteArn}) in ${site.globalNetworkId}: ${site.description}, state ${site.state?.value}")
    println("created ${site.createdAt?.value}, at ${site.location?.address}, tags ${site.tags?.map { "${it.key}=${it.value}" }}")

    // An error response built from the status, then the headers, then the body; the __type field
    // in the JSON names the error shape.
    val error = HttpResponse(
        HttpStatusCode(402, "Payment Required"),
        Headers { append("X-Amzn-RequestId", "req-42") },
        ByteArrayContent("""{"__type":"ServiceQuotaExceededException","Message":"Too many sites","LimitCode":"L-1","ServiceCode":"networkmanager"}""".encodeToByteArray()),
    )
    // Only NetworkManagerException and its subclasses are caught here; any other throwable leaves
    // main.
    try {
        deserializer.deserialize(context, error)
    } catch (e: NetworkManagerException) {
        // The simple class name shows which exception subclass the deserializer produced.
        println("${e::class.simpleName} (code ${e.errorCode}, request ${e.requestId}): ${e.message}")
    }
}
