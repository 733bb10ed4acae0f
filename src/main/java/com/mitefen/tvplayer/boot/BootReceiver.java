/*
 * Starts MainActivity when the device reports a completed boot, either the normal or the locked
 * variant, and ignores every other broadcast. The launch intent carries the boolean extra
 * boot_source_auto set to true.
 */
package com.mitefen.tvplayer.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitefen.tvplayer.presentation.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Boot receiver that launches MainActivity after the device has booted
 */
public final class BootReceiver extends BroadcastReceiver {
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // Intrinsics.areEqual is null-safe, so an intent with no action also returns here.
        if(!Intrinsics.areEqual(action,"android.intent.action.BOOT_COMPLETED") &&!Intrinsics.areEqual(action,"android.intent.action.LOCKED_BOOT_COMPLETED"))
        {
            return;
        }
        Timber.i("BootReceiver received action=%s",action);
        String packageName=context.getPackageName();
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
        Intent launch=new Intent("android.intent.action.MAIN").setClassName(packageName, MainActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("boot_source_auto",true);
        context.startActivity(launch);
    }
}
