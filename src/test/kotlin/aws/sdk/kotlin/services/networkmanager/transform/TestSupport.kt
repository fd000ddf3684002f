/*
 * Lets tests run the suspending operation serializers and deserializers synchronously, each call
 * in runBlocking with a fresh ExecutionContext, and build responses from a status, text body and
 * headers.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the serializer returns the built request.
 */
internal fun <T> serialize(serializer: HttpSerialize<T>, input: T): HttpRequestBuilder =
    runBlocking { serializer.serialize(ExecutionContext(), input) }

/** The request body as text, or null when there is none. */
internal fun HttpRequestBuilder.bodyText(): String? = runBlocking { body.readAll() }?.decodeToString()

/**
 * Returns the stored list itself, in insertion order with repeated names kept.
 */
internal fun HttpRequestBuilder.query(): List<Pair<String, String>> = url.parameters.entries

/**
 * The status description is left empty, and the body is the UTF-8 bytes of the text.
 */
internal fun response(status: Int, body: String, headers: Headers = Headers()): HttpResponse =
    HttpResponse(HttpStatusCode(status, ""), headers, ByteArrayContent(body.encodeToByteArray()))

/**
 * Always uses status 200 and no headers, so only the success path is exercised.
 */
internal fun <T> deserialize(deserializer: HttpDeserialize<T>, body: String): T =
    runBlocking { deserializer.deserialize(ExecutionContext(), response(200, body)) }

/** The exception that [deserializer] throws for an error response. */
internal fun <T> deserializeError(deserializer: HttpDeserialize<T>, status: Int, body: String, headers: Headers = Headers()): Throwable =
    runCatching { runBlocking { deserializer.deserialize(ExecutionContext(), response(status, body, headers)) } }
        .exceptionOrNull() ?: error("no exception thrown")

/**
 * BigDecimal throws NumberFormatException for text that is not a decimal number.
 */
internal fun epoch(seconds: String): Instant = Instant.fromEpochSeconds(seconds)
