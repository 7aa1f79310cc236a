// Stand-in for agraham's Reflection library: calls public methods on Target by name, string arguments converted to the named type.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    /** The object the next RunMethod* call acts on. */
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = typeOf(type);
        return Target.getClass().getMethod(method, t).invoke(Target, convert(arg, t));
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> t1 = typeOf(type1);
        Class<?> t2 = typeOf(type2);
        return Target.getClass().getMethod(method, t1, t2).invoke(Target, convert(arg1, t1), convert(arg2, t2));
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] parameterTypes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < parameterTypes.length; i++)
            parameterTypes[i] = typeOf(types[i]);
        return Class.forName(className).getMethod(method, parameterTypes).invoke(null, args);
    }

    /** "java.lang.int" and the like name the primitive; anything else is a class name. */
    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            case "java.lang.short": return short.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == boolean.class)
            return Boolean.parseBoolean(value);
        if (type == byte.class)
            return (byte) Double.parseDouble(value);
        if (type == char.class)
            return value.charAt(0);
        if (type == short.class)
            return (short) Double.parseDouble(value);
        if (type == int.class)
            return (int) Double.parseDouble(value);
        if (type == long.class)
            return (long) Double.parseDouble(value);
        if (type == float.class)
            return Float.parseFloat(value);
        if (type == double.class)
            return Double.parseDouble(value);
        return value;
    }
}
