package runtime;

import androidx.compose.runtime.MutableIntState;

/**
 * The overlay's interaction counter: a Compose MutableIntState.
 */
public interface IntState extends MutableIntState {
}
