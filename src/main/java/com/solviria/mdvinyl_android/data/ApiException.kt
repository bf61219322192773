/*
 * Holds an error body and HTTP status; only status 400 yields displayMsg, the body with
 * surrounding quotes stripped.
 */
package com.solviria.mdvinyl_android.data

class ApiException(val errorBody: String, val status: Int) : RuntimeException() {
    val displayMsg: String? = if(status == 400) {
        errorBody.trim{ it == '"' }
    }else{
        null
    }
}
