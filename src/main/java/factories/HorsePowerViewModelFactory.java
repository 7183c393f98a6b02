/*
 * ViewModel factory that builds a HorsePowerViewModel bound to the given application and view.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.HorsePowerViewModel;

import views.HorsePowerView;

public class HorsePowerViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final HorsePowerView view;
    public HorsePowerViewModelFactory(Application application, HorsePowerView view) {
        this.application = application;
        this.view = view;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is used only for the cast, which throws ClassCastException for any
        // type HorsePowerViewModel cannot be assigned to.
        return modelClass.cast(new HorsePowerViewModel(application, view));
    }
}
