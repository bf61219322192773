package com.solviria.mdvinyl_android

import android.media.session.MediaSession
import android.os.Binder
import android.os.IBinder
import android.os.Parcel

/**
 * Another player's session token: its binder records in [calls] the transport commands that reach it (the codes of
 * play, pause, next and previous in the platform's session controller interface).
 */
fun recordingToken(calls: MutableList<String>): MediaSession.Token {
    val stub = Class.forName("android.media.session.ISessionController\$Stub")
    val names = listOf("play", "pause", "next", "previous")
        .associateBy { stub.getDeclaredField("TRANSACTION_$it").apply { isAccessible = true }.getInt(null) }
    val binder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            names[code]?.let { calls += it }
            return true
        }
    }
    val session = stub.getMethod("asInterface", IBinder::class.java).invoke(null, binder)
    return MediaSession.Token::class.java.getDeclaredConstructor(Int::class.java,
        Class.forName("android.media.session.ISessionController")).apply { isAccessible = true }.newInstance(0, session)
}
