/*
 * Fetches membership data with a GET to memberships that carries a timestamp and its signature in
 * the query, the domestic token and a custom timeout, then decodes the reply as SubscriptionInfo.
 */
package com.solviria.mdvinyl_android.data

import app.model.SubscriptionInfo
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import network.setAuthToken
import com.solviria.mdvinyl_android.premium.PremiumViewModel

suspend fun SubscriptionRepo.fetchSubscription(): SubscriptionInfo = httpClient.get {
    url("memberships")
    val sign: (Map<String, String>) -> String = ::signParameters
    // Seconds-precision timestamp: first 10 digits of the millisecond clock
    val timestamp = System.currentTimeMillis().toString().substring(0,10)
    url.parameters.append("timestamp", timestamp)
    // Signs a map built from the same timestamp string sent above, so the signed value and the
    // query value match.
    parameter("sign", sign(mapOf("timestamp" to timestamp)))
    setAuthToken(PremiumViewModel.instance.prefs.getString("token_domestic", ""))
    timeout(::configureMembershipTimeout)
}.body()
