/*
 * Timber tree that drops verbose and debug messages and, for higher priorities, rewrites the
 * message through a fixed list of regular expressions before printing it to logcat. A throwable,
 * if present, is rendered to text, run through the same patterns and printed as a second entry
 * with the same priority and tag.
 */
package com.mitefen.tvplayer;

import android.util.Log;

import timber.log.Timber;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * PRIVACY-FIRST LOG TREE
 *
 * Redacts PII from log messages before they reach system logcat.
 * Verbose and debug messages are not logged at all.
 * CRITICAL: No device IDs, IPs or locations in logs.
 */
public final class RedactingLogTree extends Timber.Tree {
    
    /**
     * Applied in list order, and each match is replaced whole, not just its captured group; for
     * example "api_key=abc123" becomes "[REDACTED]".
     */
    public final List<Regex> redactionPatterns;
    
    public RedactingLogTree() {
        Regex[] patterns = new Regex[7];
        patterns[0] = new Regex("api[_-]?key[\"']?\\s*[:=]\\s*[\"']?([^\"'\\s]+)", RegexOption.IGNORE_CASE); // API key
        patterns[1] = new Regex("bearer\\s+([a-zA-Z0-9_-]+)", RegexOption.IGNORE_CASE); // Bearer token
        patterns[2] = new Regex("device[_-]?id[\"']?\\s*[:=]\\s*[\"']?([^\"'\\s]+)", RegexOption.IGNORE_CASE); // Device IDs
        patterns[3] = new Regex("(screen|tenant|playlist)[_-]?id[\"']?\\s*[:=]\\s*[\"']?([^\"'\\s]+)", RegexOption.IGNORE_CASE); // IDs
        patterns[4] = new Regex("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\b"); // IP addresses
        patterns[5] = new Regex("\\b[0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5}\\b"); // MAC addresses
        // Both numbers need at least five decimals, so "52.12345, 13.12345" is redacted while
        // "52.1, 13.4" is kept.
        patterns[6] = new Regex("\\b-?\\d{1,2}\\.\\d{5,}\\s*,\\s*-?\\d{1,3}\\.\\d{5,}\\b"); // GPS coords
        redactionPatterns = Arrays.asList(patterns);
    }
    
    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        String redactedMessage = message;
        // Returning here skips the regex work entirely for the two lowest priorities.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        
        for (Regex pattern : redactionPatterns) {
            redactedMessage = pattern.replace(redactedMessage, "[REDACTED]");
        }
        
        // A null tag falls back to "TvPlayer".
        Log.println(priority, tag != null ? tag : "TvPlayer", redactedMessage);
        
        // Exception messages inside the trace can carry the same data, so the trace gets its own
        // pass through every pattern.
        if (t != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            t.printStackTrace(printWriter);
            // Pushes any buffered text into the StringWriter before toString reads it.
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            String redactedStackTrace = stackTrace;
            for (Regex pattern : redactionPatterns) {
                redactedStackTrace = pattern.replace(redactedStackTrace, "[REDACTED]");
            }
            Log.println(priority, tag != null ? tag : "TvPlayer", redactedStackTrace);
        }
    }
}
