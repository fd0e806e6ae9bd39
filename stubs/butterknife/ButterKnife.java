// Stand-in for butterknife's ButterKnife: binds a target through the <Class>_ViewBinding(target, View) class in
// the tree, looked up by reflection for the target's class or its nearest superclass that has one.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            Constructor<?> constructor;
            try {
                constructor = Class.forName(c.getName() + "_ViewBinding").getConstructor(c, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return Unbinder.EMPTY;
    }
}
