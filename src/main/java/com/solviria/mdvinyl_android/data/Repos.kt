package com.solviria.mdvinyl_android.data

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeoutConfig
import java.security.MessageDigest

/** Receiver of the members backend's order requests (PurchaseRepo*.kt). */
class PurchaseRepo(val httpClient: HttpClient = mdVinylHttpClient)

/** Receiver of the members backend's product and membership requests (SubscriptionRepo*.kt). */
class SubscriptionRepo(val httpClient: HttpClient = mdVinylHttpClient)

/** The `sign` of a query: SHA-256 (hex) of its parameters sorted by name, written `k=v` and joined by `&`. */
fun signParameters(params: Map<String, String>): String =
    MessageDigest.getInstance("SHA-256")
        .digest(params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }.toByteArray())
        .joinToString("") { "%02x".format(it) }

/** The membership query's own time limit. */
fun configureMembershipTimeout(config: HttpTimeoutConfig) {
    config.requestTimeoutMillis = 15_000
}
