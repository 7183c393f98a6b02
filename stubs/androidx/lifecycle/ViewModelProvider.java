// Stand-in for AndroidX's ViewModelProvider: each get asks the factory.
package androidx.lifecycle;

public class ViewModelProvider {
    private final Factory factory;
    public ViewModelProvider(Object owner, Factory factory) {
        this.factory = factory;
    }
    public <T extends ViewModel> T get(Class<T> modelClass) {
        return factory.create(modelClass);
    }
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
