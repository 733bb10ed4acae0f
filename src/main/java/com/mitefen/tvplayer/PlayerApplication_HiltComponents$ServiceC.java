package com.mitefen.tvplayer;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service component; no service is injected.
 */
public abstract class PlayerApplication_HiltComponents$ServiceC implements RetainedAndServiceCBuilder.Component, GeneratedComponent {
}
