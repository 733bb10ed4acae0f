package scopes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** viewModelScope under the name the Java files call. */
object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
}
