// Stand-in for the app's members backend (a sign-in and billing service that cannot be reached here): a small
// HTTP server on 127.0.0.1 with the endpoints the app calls. Users, SMS codes, tokens and memberships are kept in
// memory. No one has a membership unless a test's own call gives one (grantMembership). Orders are kept unpaid: only
// a test's own call (markPaid, standing for the payment service's notice) makes one paid, and only a paid order is
// confirmed (orders/confirm), which gives its buyer the membership. Refund requests posted to its webhook
// (refund/webhook) are kept in refundRequests. start() points the app's base URL (system property members.baseUrl)
// and refund webhook (refund.webhookUrl) at it.
package members

import com.solviria.mdvinyl_android.data.signParameters
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object MembersBackend {
    class Answer(val status: Int, val body: String = "")

    val passwords = ConcurrentHashMap<String, String>()
    val codes = ConcurrentHashMap<String, String>()
    val tokens = ConcurrentHashMap<String, String>()
    val memberships = ConcurrentHashMap<String, JsonObject>()
    val refundRequests = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    /** Orders by id: buyer, productId, channel (tenpay or alipay), paid, confirmed. */
    class Order(val phone: String, val productId: String, val channel: String, var paid: Boolean = false, var confirmed: Boolean = false)
    val orders = ConcurrentHashMap<String, Order>()
    /** Products by id: title, price in fen, type, duration. */
    val products = mapOf(
        "com.solviria.mdvinyl_android.domestic.pro" to listOf("Pro", "3800", "lifetime", "forever"),
        "com.solviria.mdvinyl_android.domestic.pro.offer" to listOf("Pro (offer)", "1900", "lifetime", "forever"),
    )

    /** Routes: "METHOD path" to its handler (request body as JSON, query, phone of the bearer token or null). */
    val routes = mutableMapOf<String, (JsonObject, Map<String, String>, String?) -> Answer>(
        "POST /users/getCode" to { body, _, _ ->
            val phone = body.text("phone")
            codes[phone] = (100000..999999).random().toString()
            println("members stand-in: SMS code for $phone is ${codes[phone]}")
            Answer(200)
        },
        "POST /users/signUp" to { body, _, _ ->
            val phone = body.text("phone")
            when {
                codes[phone] == null || codes[phone] != body.text("code") -> fail("Wrong verification code")
                passwords.containsKey(phone) -> fail("This phone number is already registered")
                else -> { codes.remove(phone); passwords[phone] = body.text("password"); token(phone) }
            }
        },
        "POST /users/signIn" to { body, _, _ ->
            val phone = body.text("phone")
            if (passwords[phone] != null && passwords[phone] == body.text("password")) token(phone)
            else fail("Wrong phone number or password")
        },
        "POST /users/resetPassword" to { body, _, _ ->
            val phone = body.text("phone")
            when {
                codes[phone] == null || codes[phone] != body.text("code") -> fail("Wrong verification code")
                !passwords.containsKey(phone) -> fail("No account with this phone number")
                else -> { codes.remove(phone); passwords[phone] = body.text("password"); Answer(200) }
            }
        },
        "POST /products/info" to { body, _, _ ->
            val id = body.text("productId")
            products[id]?.let { p ->
                Answer(200, buildJsonObject {
                    put("title", p[0]); put("productId", id); put("price", p[1]); put("type", p[2]); put("duration", p[3])
                }.toString())
            } ?: Answer(404, "\"No such product\"")
        },
        "GET /memberships" to { _, query, phone ->
            val sign = signParameters(query.filterKeys { it != "sign" })
            when {
                phone == null -> Answer(401, "\"Not logged in\"")
                query["sign"] != sign -> fail("Bad sign")
                else -> Answer(200, memberships[phone]?.takeIf { it.getValue("endDate").toString().toLong() >= System.currentTimeMillis() }?.toString() ?: "")
            }
        },
        "POST /refund/webhook" to { body, _, _ -> refundRequests.add(body); Answer(200) },
        "POST /orders" to { body, _, phone ->
            val id = UUID.randomUUID().toString().replace("-", "")
            val productId = body.text("productId")
            val channel = body.text("paymentMethod")
            when {
                phone == null -> Answer(401, "\"Not logged in\"")
                products[productId] == null -> fail("No such product")
                channel == "tenpay" -> {
                    orders[id] = Order(phone, productId, channel)
                    val result = mapOf("appid" to "wx-stand-in", "partnerid" to "stand-in", "prepayid" to id,
                        "package" to "Sign=WXPay", "noncestr" to UUID.randomUUID().toString().take(16),
                        "timestamp" to (System.currentTimeMillis() / 1000).toString())
                    Answer(200, buildJsonObject {
                        put("orderId", id)
                        put("orderInfo", buildJsonObject {
                            put("result", JsonObject((result + ("sign" to signParameters(result))).mapValues { JsonPrimitive(it.value) }))
                        })
                    }.toString())
                }
                channel == "alipay" -> {
                    orders[id] = Order(phone, productId, channel)
                    val order = mapOf("out_trade_no" to id, "product_code" to productId, "total_amount" to products.getValue(productId)[1])
                    val signed = order.entries.joinToString("&") { "${it.key}=${it.value}" } + "&sign=" + signParameters(order)
                    Answer(200, buildJsonObject {
                        put("orderId", id); put("orderInfo", buildJsonObject { put("signedString", signed) })
                    }.toString())
                }
                else -> fail("Unknown payment method")
            }
        },
        "POST /orders/confirm" to { body, _, phone ->
            val order = orders[body.text("orderId")]
            when {
                phone == null -> Answer(401, "\"Not logged in\"")
                order == null || order.phone != phone -> Answer(404, "\"No such order\"")
                !order.paid -> fail("Order not paid")
                else -> {
                    if (!order.confirmed) grantMembership(phone)
                    order.confirmed = true
                    Answer(200, buildJsonObject { put("orderId", body.text("orderId")); put("status", "confirmed") }.toString())
                }
            }
        },
    )

    /** Marks an order paid, as the payment service's notice would (tests only). */
    fun markPaid(orderId: String) {
        orders.getValue(orderId).paid = true
    }

    private var server: HttpServer? = null

    /** Starts the server once and points the app at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { exchange -> answer(exchange) }
            it.start()
            server = it
        }
        val url = "http://127.0.0.1:${running.address.port}/"
        System.setProperty("members.baseUrl", url)
        System.setProperty("refund.webhookUrl", url + "refund/webhook")
        return url
    }

    /** Gives the user a membership from now for [days] days (tests only). */
    fun grantMembership(phone: String, days: Long = 365) {
        val now = System.currentTimeMillis()
        memberships[phone] = buildJsonObject {
            put("createdAt", now); put("updatedAt", now); put("id", memberships.size + 1L); put("type", "pro")
            put("startDate", now); put("endDate", now + days * 86_400_000L); put("userId", phone)
        }
    }

    private fun answer(exchange: HttpExchange) {
        val answer = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val phone = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            val route = routes["${exchange.requestMethod} ${exchange.requestURI.path}"]
            route?.invoke(body, query, phone) ?: Answer(404, "\"Not found\"")
        } catch (e: Exception) {
            Answer(400, "\"${e.message}\"")
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content ?: throw IllegalArgumentException("$key is missing")

    private fun fail(message: String) = Answer(400, "\"$message\"")

    private fun token(phone: String): Answer {
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        return Answer(200, buildJsonObject { put("token", token) }.toString())
    }
}
