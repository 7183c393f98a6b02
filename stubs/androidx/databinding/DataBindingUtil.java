// Stand-in for AndroidX data binding: the layout root's tag names the binding; each public view field
// gets the view with its name as id, any other field binds an included layout.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class DataBindingUtil {
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) bind(Class.forName((String) root.getTag()), root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    private static Object bind(Class<?> type, View root) throws ReflectiveOperationException {
        Object binding = type.getConstructor().newInstance();
        for (Field field : type.getFields()) {
            String name = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            field.set(binding, View.class.isAssignableFrom(field.getType()) ? root.findViewById(id) : bind(field.getType(), root));
        }
        return binding;
    }
}
