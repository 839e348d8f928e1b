// Stand-in for Firebase Firestore written for this app: maps objects to stored field values and back.
// A bean's properties are its public getters (getX/isX), setters (setX) and public fields; the
// property name is the method name without its prefix, its leading capitals lowered
// (getTransactionID -> "transactionID", isDisable -> "disable").
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {

    private Mapper() {
    }

    /** The fields of a document written from a bean or a map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object value = toStoreValue(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid document: " + data);
        }
        return (Map<String, Object>) value;
    }

    /** A value as Firestore stores it: whole numbers as Long, other numbers as Double, beans as maps. */
    static Object toStoreValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double
                || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        // Short and Byte values are stored as Long here, while Firestore's mapper rejects these
        // number types with an error that asks for an int, long, float or double.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStoreValue(item));
            }
            return list;
        }
        // Arrays are turned into lists here, while Firestore's own mapper refuses to serialize
        // Java arrays and throws, asking for a List instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toStoreValue(Array.get(value, i)));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is made a string with String.valueOf here, while Firestore throws for a
                // map whose keys are not strings.
                map.put(String.valueOf(entry.getKey()), toStoreValue(entry.getValue()));
            }
            return map;
        }
        try {
            // Properties come from method and field names only; annotations such as @Exclude or
            // @PropertyName, which Firestore's mapper honours, are not read here.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (!Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class && method.getReturnType() != void.class
                        && (name.startsWith("get") && name.length() > 3 || name.startsWith("is") && name.length() > 2)) {
                    map.put(property(name), toStoreValue(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !map.containsKey(field.getName())) {
                    map.put(field.getName(), toStoreValue(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + value.getClass().getName(), e);
        }
        return map;
    }

    /** A new object of the class with the document's fields set through its setters or public fields. */
    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (!Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
                            && method.getName().startsWith("set") && method.getName().length() > 3
                            && property(method.getName()).equals(entry.getKey())) {
                        setter = method;
                        break;
                    }
                }
                if (setter != null) {
                    Type target = setter.getGenericParameterTypes()[0];
                    if (entry.getValue() != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, convert(entry.getValue(), target, entry.getKey()));
                    }
                    continue;
                }
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.getName().equals(entry.getKey())
                            && (entry.getValue() != null || !field.getType().isPrimitive())) {
                        field.set(bean, convert(entry.getValue(), field.getGenericType(), entry.getKey()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Type type, String field) {
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null || raw == Object.class) {
            return copy(value);
        }
        if (value instanceof Number && !(value instanceof Long && (raw == Long.class || raw == Number.class))) {
            Number number = (Number) value;
            // These narrowing calls wrap out-of-range values silently, so a stored 3000000000L
            // becomes -1294967296 as an int, while Firestore throws when a number does not fit a
            // 32-bit int.
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            // Short and byte targets are filled here, though Firestore's mapper does not support
            // deserializing to short or byte and throws.
            if (raw == short.class || raw == Short.class) return number.shortValue();
            if (raw == byte.class || raw == Byte.class) return number.byteValue();
        }
        if (raw == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (raw == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (raw.isEnum() && value instanceof String) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
        }
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item, arguments.length == 1 ? arguments[0] : Object.class, field));
            }
            return list;
        }
        if (value instanceof Map) {
            if (raw.isAssignableFrom(LinkedHashMap.class)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(),
                            convert(entry.getValue(), arguments.length == 2 ? arguments[1] : Object.class, field));
                }
                return map;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> nested = (Map<String, Object>) value;
            return toBean(nested, raw);
        }
        if (raw.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + field + "')");
    }

    /** getTransactionID -> transactionID, isDisable -> disable, setUid -> uid. */
    private static String property(String methodName) {
        char[] chars = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** A deep copy of stored lists and maps (other stored values do not change). */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return (T) list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return (T) map;
        }
        return value;
    }

    /** Equality as Firestore compares values: numbers by their value, whatever their type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Ordering as Firestore orders values: null, booleans, numbers, timestamps, strings, then others. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) {
            return c;
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }
}
