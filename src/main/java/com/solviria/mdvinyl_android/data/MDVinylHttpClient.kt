/*
 * Builds one shared Ktor client on OkHttp for every request. Each request gets a base URL and a
 * JSON content type, and bodies are converted with a lenient JSON parser. Responses are checked
 * before callers read them: blank 2xx bodies and 4xx/5xx statuses become exceptions.
 */
package com.solviria.mdvinyl_android.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

val mdVinylHttpClient = HttpClient(OkHttp) {
    install(Logging) {
        logger = Logger.DEFAULT
        // Logging is installed but set to NONE, so nothing is logged until this level is raised.
        level = LogLevel.NONE
    }
    install(ContentNegotiation) {
        json(
            Json {
                prettyPrint = true
                isLenient = true
                // Fields the server sends that the data classes lack are skipped instead of
                // failing decoding.
                ignoreUnknownKeys = true
                // Properties still at their default values are written into request bodies too.
                encodeDefaults = true
            }
        )
    }
    // No timeouts are set here; installing the plugin lets single requests set their own.
    install(HttpTimeout)
    defaultRequest {
        // Read on each request: runs and tests point it at the stand-in (stubs/members) with -Dmembers.baseUrl=
        url(System.getProperty("members.baseUrl") ?: "https://api.members.example/")
        contentType(ContentType.Application.Json)
    }
    HttpResponseValidator {
        validateResponse { response ->
            when (response.status.value) {
                // An empty body (e.g. no membership) reaches remoteDataSource as SuccessResult(null).
                in 200..299 -> if (response.bodyAsText().isBlank()) throw EmptyJsonBodyException() else return@validateResponse
                in 400..599 -> {
                    // The raw error body and the numeric status, for example 404, are carried to
                    // callers in ApiException.
                    val errorString = response.bodyAsText()
                    throw ApiException(errorString, response.status.value)
                }
                else -> {
                    // Statuses outside 200..599 are only printed, and the response passes through
                    // unchecked.
                    println("response status: ${response.status}")
                }
            }
        }
    }
}
