// Stand-in for the B4X JavaObject: reflective access to a wrapped object (or, after InitializeStatic, a class).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

/**
 * Only InitializeStatic, GetField and RunMethod exist here; the B4X JavaObject also has
 * InitializeNewInstance, InitializeContext, SetField, RunMethodJO and CreateEvent.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps a class by name; nested classes may be written with '.' ("android.widget.ImageView.ScaleType"). */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                setObject(Class.forName(name));
                return;
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(className);
                name = name.substring(0, dot) + '$' + name.substring(dot + 1);
            }
        }
    }

    public Object GetField(String field) throws Exception {
        return targetClass().getField(field).get(targetInstance());
    }

    /** Calls the public method whose parameters accept args (boxed numbers fit any numeric parameter). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Method m : targetClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterTypes().length != args.length)
                continue;
            Object[] converted = convert(m.getParameterTypes(), args);
            if (converted != null)
                return m.invoke(targetInstance(), converted);
        }
        throw new NoSuchMethodException(targetClass().getName() + "." + method);
    }

    private Class<?> targetClass() {
        Object o = getObject();
        return o instanceof Class ? (Class<?>) o : o.getClass();
    }

    private Object targetInstance() {
        Object o = getObject();
        return o instanceof Class ? null : o;
    }

    /** The arguments converted to the parameter types, or null when they do not fit. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] result = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (!t.isPrimitive()) {
                if (a != null && !t.isInstance(a))
                    return null;
                result[i] = a;
            } else if (t == boolean.class) {
                if (!(a instanceof Boolean))
                    return null;
                result[i] = a;
            } else if (t == char.class) {
                if (!(a instanceof Character))
                    return null;
                result[i] = a;
            } else {
                if (!(a instanceof Number))
                    return null;
                Number n = (Number) a;
                if (t == int.class)
                    result[i] = n.intValue();
                else if (t == long.class)
                    result[i] = n.longValue();
                else if (t == float.class)
                    result[i] = n.floatValue();
                else if (t == double.class)
                    result[i] = n.doubleValue();
                else if (t == short.class)
                    result[i] = n.shortValue();
                else
                    result[i] = n.byteValue();
            }
        }
        return result;
    }
}
