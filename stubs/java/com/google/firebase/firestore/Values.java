// Stand-in for Firebase Firestore (not served here): how the in-memory store turns beans and values into stored data and back.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Stored data: String, Boolean, Long, Double, Date, DocumentReference, null, and unmodifiable Lists and Maps of them. */
final class Values {
    private Values() {}

    /** A map or a bean as a document's data. */
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) throw new IllegalArgumentException("Invalid data: a document must be a map or a bean, not " + data);
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) encoded;
        return map;
    }

    /**
     * Dates are stored and read back as Date here, whereas real Firestore stores them as a
     * Timestamp; map keys become text through String.valueOf and Characters become strings, where
     * the real mapper rejects non-string keys and characters; enums are stored by toString()
     * rather than by name.
     */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date
                || value instanceof DocumentReference) return value;
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return Collections.unmodifiableMap(map);
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(encode(item));
            return Collections.unmodifiableList(list);
        }
        if (value instanceof DocumentSnapshot) throw new IllegalArgumentException("Invalid data: DocumentSnapshot is not storable");
        return Collections.unmodifiableMap(encodeBean(value));
    }

    /** The values of a bean's getX()/isX() getters; properties holding a DocumentSnapshot are left out. */
    private static Map<String, Object> encodeBean(Object bean) {
        Map<String, Object> map = new TreeMap<>();
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                    || method.getDeclaringClass() == Object.class) continue;
            String name = method.getName();
            Class<?> type = method.getReturnType();
            String property;
            if (name.startsWith("get") && name.length() > 3 && type != void.class) property = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) property = name.substring(2);
            else continue;
            if (DocumentSnapshot.class.isAssignableFrom(type)) continue;
            try {
                map.put(decapitalize(property), encode(method.invoke(bean)));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read property " + property + " of " + bean.getClass().getName(), e);
            }
        }
        return map;
    }

    /** A new instance of the class (no-argument constructor) filled from the data through setters, else fields. */
    static <T> T decodeBean(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String setterName = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                Method setter = null;
                for (Method method : type.getMethods())
                    if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                            && !Modifier.isStatic(method.getModifiers())) setter = method;
                if (setter != null) {
                    Object value = decode(e.getValue(), setter.getParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, value);
                    continue;
                }
                // Here a non-static field of any visibility is filled through setAccessible, while
                // the real mapper uses only public fields.
                Field field = findField(type, e.getKey());
                if (field == null) continue; // no such property: ignored, as the real mapper does
                Object value = decode(e.getValue(), field.getType());
                field.setAccessible(true);
                if (value != null || !field.getType().isPrimitive()) field.set(bean, value);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + type.getName() + ": " + e, e);
        }
    }

    private static Object decode(Object value, Class<?> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return value;
        // Numbers are narrowed with plain Java conversions, so a Double becomes a truncated int
        // and a Long too large for int wraps, where the real mapper throws for both.
        if (value instanceof Number) {
            Number n = (Number) value;
            if (boxed == Long.class) return n.longValue();
            if (boxed == Integer.class) return n.intValue();
            if (boxed == Double.class) return n.doubleValue();
            if (boxed == Float.class) return n.floatValue();
            if (boxed == Short.class) return n.shortValue();
            if (boxed == Byte.class) return n.byteValue();
        }
        if (value instanceof String && type.isEnum()) {
            for (Object constant : type.getEnumConstants()) if (constant.toString().equals(value)) return constant;
        }
        if (value instanceof Map && !type.isInterface() && !type.isPrimitive()) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
            return decodeBean(map, type);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) return name;
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** A copy of the data with one field (dots reach into nested maps) set to the value. */
    static Map<String, Object> withField(Map<String, Object> data, String path, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(data);
        int dot = path.indexOf('.');
        if (dot < 0) {
            copy.put(path, encode(value));
        } else {
            String head = path.substring(0, dot);
            Object nested = copy.get(head);
            @SuppressWarnings("unchecked") Map<String, Object> inner =
                    nested instanceof Map ? (Map<String, Object>) nested : Collections.<String, Object>emptyMap();
            copy.put(head, withField(inner, path.substring(dot + 1), value));
        }
        return Collections.unmodifiableMap(copy);
    }

    static boolean sameData(Map<String, Object> a, Map<String, Object> b) {
        return Objects.equals(a, b);
    }

    /** Firestore's order across types: null, booleans, numbers, dates, strings, then anything else by its text. */
    static int compare(Object a, Object b) {
        // References, lists, maps and any other values share the last rank here and compare by
        // their text, whereas Firestore orders references, geopoints, arrays and maps as separate
        // groups by their own rules.
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a == null) return 0;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) return ((Long) a).compareTo((Long) b);
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
