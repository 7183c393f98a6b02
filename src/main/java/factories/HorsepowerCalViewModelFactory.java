/*
 * ViewModel factory that builds a HorsepowerCalViewModel bound to the given application and view.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.HorsepowerCalViewModel;

import views.HorsepowerCalView;

public class HorsepowerCalViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final HorsepowerCalView view;
    public HorsepowerCalViewModelFactory(Application application, HorsepowerCalView view) {
        this.application = application;
        this.view = view;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is used only for the cast, which throws ClassCastException for any
        // type HorsepowerCalViewModel cannot be assigned to.
        return modelClass.cast(new HorsepowerCalViewModel(application, view));
    }
}
