/*
 * Logs through Timber with an API key, a bearer token and IPv4 addresses in both the message and
 * the exception, then reads the log Robolectric captured. It checks that output under the tag
 * TvPlayer replaces each of them with [REDACTED], both in the message line and in the stack trace
 * text.
 */
package com.mitefen.tvplayer

import android.util.Log
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class RedactingLogTreeTest {

    @Test
    fun redactsKeyTokenAndAddressInMessageAndStackTrace() {
        // The application planted the tree when it started.
        ShadowLog.clear()
        val error = IllegalStateException("upload from 10.1.2.3 refused for api_key=k-secret")

        Timber.d("debug api_key=k-secret")
        Timber.w(error, "request API_KEY: k-secret Authorization: Bearer tok_99 from 192.168.0.7")

        // Lines that hold either the secret or the marker are kept. Every kept line must be a
        // warning, so the debug call must log no such line under this tag.
        val logs = ShadowLog.getLogs().filter { it.tag == "TvPlayer" && ("k-secret" in it.msg || "REDACTED" in it.msg) }
        val messages = logs.filter { it.msg.startsWith("request ") }
        val stackTraces = logs.filter { it.msg.startsWith("java.lang.IllegalStateException") }
        assertTrue(messages.isNotEmpty() && stackTraces.isNotEmpty())
        assertTrue(logs.all { it.type == Log.WARN })
        for (secret in listOf("k-secret", "tok_99", "192.168.0.7", "10.1.2.3")) {
            assertFalse(secret, logs.any { secret in it.msg })
        }
        assertTrue(messages.all { it.msg.startsWith("request [REDACTED] Authorization: [REDACTED] from [REDACTED]") })
        assertTrue(stackTraces.all { it.msg.startsWith("java.lang.IllegalStateException: upload from [REDACTED] refused for [REDACTED]") })
    }
}
