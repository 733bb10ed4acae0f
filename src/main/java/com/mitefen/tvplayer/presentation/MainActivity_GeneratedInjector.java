/*
 * Hilt entry point with one method through which MainActivity receives its injected fields.
 */
package com.mitefen.tvplayer.presentation;

/**
 * BaseActivity casts the activity component to this interface to inject MainActivity.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
