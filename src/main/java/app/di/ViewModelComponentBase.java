package app.di;

import generated.ComponentMarker;
import viewmodels.ViewModelScopes;

/**
 * Marks the view-model-level component and its key scope.
 */
public abstract class ViewModelComponentBase implements ViewModelScopes.ViewModelKeyScope, ComponentMarker {
}
