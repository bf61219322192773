/*
 * Sends account requests for a verification code, sign-in, sign-up and password reset as POSTs on
 * mdVinylHttpClient, each wrapping its arguments in a request model.
 */
package com.solviria.mdvinyl_android.data

import app.model.UserGetCodeReq
import app.model.UserLoginReq
import app.model.UserRegisterReq
import app.model.UserResetPasswordReq
import app.model.UserTokenResp

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

object UserRepo {

/**
 * Returns the response object without reading its body, so status handling falls to the caller.
 */
suspend fun getCode(phone: String): Any {
    val response = mdVinylHttpClient.post {
        url("users/getCode")
        setBody(UserGetCodeReq(phone))
    }
    return response
}

/**
 * Deserializes the response body into a token response, as register also does.
 */
suspend fun login(phone: String, password: String): UserTokenResp {
    val response = mdVinylHttpClient.post {
        url("users/signIn")
        setBody(UserLoginReq(phone, password))
    }
    return response.body()
}

suspend fun register(phone: String, verifyCode: String, password: String): UserTokenResp {
    val response = mdVinylHttpClient.post {
        url("users/signUp")
        setBody(UserRegisterReq(phone, verifyCode, password))
    }
    return response.body()
}
/**
 * Like getCode, this returns the response with its body unread.
 */
suspend fun resetPassword(phone: String, verifyCode: String, password: String): Any {
    val response = mdVinylHttpClient.post {
        url("users/resetPassword")
        setBody(UserResetPasswordReq(phone, verifyCode, password))
    }
    return response
}
}
