package net.jalvovia.client

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin suspend entry points for HttpApiKt, which is Java and takes the continuation itself:
 * each hands its continuation on and suspends until the shared client's call answers.
 */
suspend fun get(url: String, queryParameters: List<Pair<String, String>>? = null): HttpResponse =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        HttpApiKt.get(url, queryParameters, continuation)
    }

/**
 * fields are sent as query parameters and json as the request body.
 */
suspend fun post(
    url: String,
    fields: List<Pair<String, String>>? = null,
    json: String = "",
    headers: Map<String, String> = emptyMap(),
): HttpResponse =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        HttpApiKt.post(url, fields, json, headers, continuation)
    }
