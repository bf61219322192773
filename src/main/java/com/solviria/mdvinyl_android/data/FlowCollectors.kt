package com.solviria.mdvinyl_android.data

import kotlinx.coroutines.flow.Flow

object FlowCollectors {
    /** Collects a remoteDataSource flow: [onLoading] for IdleResult, [onError] for ErrorResult, [onSuccess] with the value. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectResult(flow: Flow<Result2>, onLoading: () -> Unit, onError: (ErrorResult) -> Unit, onSuccess: (T?) -> Unit) {
        flow.collect {
            when (it) {
                is IdleResult -> onLoading()
                is ErrorResult -> onError(it)
                is SuccessResult -> onSuccess(it.value as T?)
            }
        }
    }
}
