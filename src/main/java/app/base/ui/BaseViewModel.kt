/*
 * Common superclass of the screen view models; they run their work in viewModelScope.
 */
package app.base.ui

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
