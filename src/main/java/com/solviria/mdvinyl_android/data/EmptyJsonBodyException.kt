/*
 * Signals an empty JSON body, which remoteDataSource turns into a successful null result.
 */
package com.solviria.mdvinyl_android.data

class EmptyJsonBodyException : RuntimeException("Empty json body, regard as null")
