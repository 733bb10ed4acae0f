package com.mitefen.tvplayer

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class RedactingLogTreeTest {

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun redactsKeyTokenAndAddressInMessageAndStackTrace() {
        Timber.plant(RedactingLogTree())
        val error = IllegalStateException("upload from 10.1.2.3 refused for api_key=k-secret")

        Timber.d("debug api_key=k-secret")
        Timber.w(error, "request API_KEY: k-secret, Authorization: Bearer tok_99 from 192.168.0.7")

        val logs = ShadowLog.getLogs().filter { it.tag == "TvPlayer" }
        assertEquals(listOf(Log.WARN, Log.WARN), logs.map { it.type })
        val (message, stackTrace) = logs.map { it.msg }
        for (secret in listOf("k-secret", "tok_99", "192.168.0.7", "10.1.2.3")) {
            assertFalse(secret, message.contains(secret) || stackTrace.contains(secret))
        }
        assertTrue(message.startsWith("request [REDACTED] Authorization: [REDACTED] from [REDACTED]"))
        assertTrue(stackTrace.startsWith("java.lang.IllegalStateException: upload from [REDACTED] refused for [REDACTED]"))
    }
}
