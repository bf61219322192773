package network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth

/** Sends the members backend's login token (pref `token_domestic`) with a request. */
fun HttpRequestBuilder.setAuthToken(token: String?) {
    token?.let { bearerAuth(it) }
}
