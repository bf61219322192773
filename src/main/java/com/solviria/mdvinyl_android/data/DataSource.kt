/*
 * Turns a suspending request into a Flow of Result2 that first emits IdleResult, runs the request
 * on the IO dispatcher, then emits exactly one outcome.
 */
package com.solviria.mdvinyl_android.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun remoteDataSource(remoteRequest: suspend () -> Any?): Flow<Result2> {
    return flow {
        emit(IdleResult.INSTANCE)
        runCatching {
            withContext(Dispatchers.IO) {
                remoteRequest()
            }
        }.onSuccess {
            emit(SuccessResult(it))
        }.onFailure {
            it.printStackTrace()
            // An empty JSON body counts as success with null data; ApiException keeps its status,
            // and any other failure gets a null status.
            when(it) {
                is EmptyJsonBodyException -> {
                    emit(SuccessResult(null))
                }
                is ApiException -> {
                    emit(ErrorResult(it.status, it))
                }
                else -> {
                    emit(ErrorResult(null, it))
                }
            }
        }
    }
}
