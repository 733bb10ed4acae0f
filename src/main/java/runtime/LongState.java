package runtime;

import androidx.compose.runtime.MutableLongState;

/**
 * The overlay's last-interaction time: a Compose MutableLongState.
 */
public interface LongState extends MutableLongState {
}
