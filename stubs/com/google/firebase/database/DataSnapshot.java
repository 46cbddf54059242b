// Replacement for Firebase Realtime Database: an immutable copy of the data at a location.
// getValue(Class) turns a map of children into a bean through its no-argument constructor, its
// setters (setKey, setReceiver, ...) or public fields, as the app's Inbox class needs.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Children come in plain string order of their keys, because the tree's maps are TreeMaps.
     * Firebase puts keys that read as 32-bit integers first and in numeric order, so "10" follows
     * "9" there but comes before it here.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : LocalTree.asMap(value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        try {
            return (T) convert(value, valueType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read " + key + " as " + valueType.getName(), e);
        }
    }

    private static Object convert(Object v, Class<?> type) throws ReflectiveOperationException {
        if (v == null) {
            return null;
        }
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            // intValue quietly cuts a long that is outside the int range, where Firebase throws
            // instead.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
        }
        if (v instanceof Boolean && type == boolean.class) {
            return v;
        }
        if (v instanceof Map) {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : LocalTree.asMap(v).entrySet()) {
                String name = e.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method method = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                        method = m;
                    }
                }
                if (method != null) {
                    method.invoke(bean, convert(e.getValue(), method.getParameterTypes()[0]));
                } else {
                    try {
                        Field field = type.getField(name);
                        field.set(bean, convert(e.getValue(), field.getType()));
                    } catch (NoSuchFieldException ignored) {
                        // Firebase skips properties the class doesn't have.
                    }
                }
            }
            return bean;
        }
        throw new IllegalArgumentException("Can't convert " + v.getClass().getName() + " to " + type.getName());
    }
}
