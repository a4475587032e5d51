package u4;

import java.lang.reflect.Field;

public class ReflectUtils {
    /** The value of the named field of the object, declared in its class or a superclass; null if none. */
    public static Object getFieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
