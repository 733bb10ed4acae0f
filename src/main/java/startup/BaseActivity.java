/*
 * Wires a Hilt activity component into MainActivity by hand. It has a lazily built component
 * manager and member injection triggered from the context-available callback. It also keeps a
 * saved-state holder tied to the activity's lifetime and a view-model factory that prefers Hilt's
 * bindings. inject() assumes the instance is a MainActivity. onCreate takes the holder from the
 * component that injection has already built, and onDestroy clears it.
 */
package startup;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mitefen.tvplayer.presentation.MainActivity;
import com.mitefen.tvplayer.presentation.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * MainActivity's base: injects it once its context is available (before onCreate) and gives its
 * view models the Hilt factory.
 */
public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked read in componentManager() sees a fully built manager from any
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    /**
     * ComponentActivity fires context-available listeners inside its onCreate, so fields are
     * injected before any subclass code that follows super.onCreate runs.
     */
    protected BaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained component's SavedStateHandle reads the creation extras of this instance.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The manager is checked once without the lock and once inside it, so later callers skip
        // synchronization and exactly one manager is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // Guards against a second injection if the context callback fires again for this instance.
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it has bindings for and hands the rest to the
        // default factory wrapped here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
