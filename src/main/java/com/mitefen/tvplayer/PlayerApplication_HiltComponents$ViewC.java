package com.mitefen.tvplayer;

import dagger.hilt.internal.GeneratedComponent;

/**
 * View component; no view is injected.
 */
public abstract class PlayerApplication_HiltComponents$ViewC implements FragmentAndViewComponentBuilder.Component, GeneratedComponent {
}
