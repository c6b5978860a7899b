/*
 * Creates the view model for an activity from the application-level entry point. It looks up the
 * ProviderEntryPoint, wraps its service holder's component in a SingletonComponent, and passes
 * that together with the creation extras to a new ProviderViewModel.
 */
package app.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ServiceHolder;
import app.di.SingletonComponent;
import app.session.EntryPointLookup;

import dagger.hilt.android.internal.Contexts;

import extras.AttributeFilterBuilder;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final FragmentActivity activity;

    public ViewModelFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        // Every call builds new objects; the requested class is not consulted, and the cast to T
        // is unchecked.
        AttributeFilterBuilder builder = new AttributeFilterBuilder();
        builder.extras = creationExtras;
        ServiceHolder holder = ((ClaimUrlFor42Provider.ProviderEntryPoint) EntryPointLookup.get(ClaimUrlFor42Provider.ProviderEntryPoint.class, Contexts.getApplication(this.activity.getApplicationContext()))).serviceHolder();
        SingletonComponent component = new SingletonComponent(holder.component);
        return (T) new ClaimUrlFor42Provider.ProviderViewModel(component, builder);
    }
}
