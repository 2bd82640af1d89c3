package com.google.gson.b.a;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.v;
import com.google.gson.x;
import com.google.gson.y;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection-based factory that binds each serializable or deserializable field of a class to its
 * own adapter.
 */
public final class i implements y {
    private final com.google.gson.b.c_2 a;
    private final com.google.gson.e b;
    private final com.google.gson.b.d c;
    private final d d;

    /**
     * Reads and writes an object through its bound fields, keyed by JSON name.
     */
    public static final class a_2<T> extends x<T> {
        private final com.google.gson.b.i<T> a;
        private final Map<String, b_2> b;

        a_2(com.google.gson.b.i<T> constructor, Map<String, b_2> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T b(JsonReader in) throws IOException {
            // A JSON null yields a null result, and the constructor is never called.
            T instance = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                instance = this.a.a();
                try {
                    in.beginObject();
                    while (in.hasNext()) {
                        b_2 field = (b_2) this.b.get(in.nextName());
                        // Unknown names and fields that are not deserialized are skipped, not
                        // rejected.
                        if (field == null || !field.j) {
                            in.skipValue();
                        } else {
                            field.a(in, instance);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Reader state errors surface as v.
                    throw new v(e);
                } catch (IllegalAccessException e) {
                    // Every bound field was made accessible, so this is not expected to happen.
                    throw new AssertionError(e);
                }
                in.endObject();
            }
            return instance;
        }

        @Override
        public void a(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (b_2 boundField : this.b.values()) {
                    // Fields that are not serialized, and fields that hold the object itself, are
                    // left out of the output.
                    if (boundField.a(value)) {
                        out.name(boundField.h);
                        boundField.a(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }

    /**
     * One JSON name bound to a field. i is the serialize flag, j is the deserialize flag, and h is
     * the name.
     */
    static abstract class b_2 {
        final boolean j;
        final boolean i;
        final String h;

        abstract void a(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        abstract void a(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

        abstract boolean a(Object obj) throws IOException, IllegalAccessException;

        protected b_2(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }
    }

    public i(com.google.gson.b.c_2 constructorFactory, com.google.gson.e fieldNamingStrategy, com.google.gson.b.d excluder, d jsonAdapterFactory) {
        this.a = constructorFactory;
        this.b = fieldNamingStrategy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field f, boolean serialize) {
        return a(f, serialize, this.c);
    }

    static boolean a(Field f, boolean serialize, com.google.gson.b.d excluder) {
        // A field is excluded when either its declared type or the field itself is excluded.
        return (excluder.a(f.getType(), serialize) || excluder.a(f, serialize)) ? false : true;
    }

    /**
     * Without the annotation there is one name from the naming strategy. With it, the serialized
     * name comes first, then the alternates. For example, two alternates give three names.
     */
    private List<String> a(Field f) {
        com.google.gson.a.c_2 annotation = (com.google.gson.a.c_2) f.getAnnotation(com.google.gson.a.c_2.class);
        if (annotation == null) {
            return Collections.singletonList(this.b.a(f));
        }
        String serializedName = annotation.a();
        String[] alternates = annotation.b();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }
        List<String> fieldNames = new ArrayList(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> x<T> a(com.google.gson.f gson, com.google.gson.c.a_2<T> type) {
        Class<? super T> raw = type.a();
        // False only for primitive classes, which get null.
        if (Object.class.isAssignableFrom(raw)) {
            return new a_2(this.a.a(type), a(gson, type, raw));
        }
        return null;
    }

    private b_2 a(final com.google.gson.f context, final Field field, String name, final com.google.gson.c.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.b.j.a((Type) fieldType.a());
        com.google.gson.a.b_2 annotation = (com.google.gson.a.b_2) field.getAnnotation(com.google.gson.a.b_2.class);
        x typeAdapter = null;
        if (annotation != null) {
            // A field-level annotation adapter takes priority over the one registered in gson for
            // the field type.
            typeAdapter = this.d.a(this.a, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = context.a(fieldType);
        }
        final x fieldTypeAdapter = typeAdapter;
        return new b_2(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                x typeAdapter;
                Object fieldValue = field.get(value);
                if (jsonAdapterPresent) {
                    typeAdapter = fieldTypeAdapter;
                } else {
                    // Without an annotation adapter, each write builds an m from the field adapter
                    // and the declared field type.
                    typeAdapter = new m(context, fieldTypeAdapter, fieldType.b());
                }
                typeAdapter.a(writer, fieldValue);
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = fieldTypeAdapter.b(reader);
                // A null read into a primitive field leaves the field's current value untouched.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean a(Object value) throws IOException, IllegalAccessException {
                // Skips a field whose value is the owner itself, which stops direct self-reference
                // from recursing.
                return this.i && field.get(value) != value;
            }
        };
    }

    /**
     * Walks from the class up to Object. The LinkedHashMap keeps subclass fields first, then
     * superclass fields, each group in declaration order.
     */
    private Map<String, b_2> a(com.google.gson.f context, com.google.gson.c.a_2<?> type, Class<?> raw) {
        Map result = new LinkedHashMap();
        // Interfaces yield an empty map.
        if (!raw.isInterface()) {
            Type declaredType = type.b();
            while (raw != Object.class) {
                b_2 previous;
                for (Field field : raw.getDeclaredFields()) {
                    boolean serialize = a(field, true);
                    boolean deserialize = a(field, false);
                    if (serialize || deserialize) {
                        field.setAccessible(true);
                        // Resolves the field's generic type against the current type, so type
                        // variables bound by a subclass are substituted.
                        Type fieldType = com.google.gson.b.b_2.a(type.b(), raw, field.getGenericType());
                        List<String> fieldNames = a(field);
                        previous = null;
                        int i = 0;
                        while (i < fieldNames.size()) {
                            String name = (String) fieldNames.get(i);
                            if (i != 0) {
                                // Alternate names only deserialize. Only the first name is
                                // written.
                                serialize = false;
                            }
                            b_2 boundField = (b_2) result.put(name, a(context, field, name, com.google.gson.c.a_2.b(fieldType), serialize, deserialize));
                            // previous ends up holding the first entry this field displaced. Any
                            // such entry means a duplicate JSON name.
                            if (previous != null) {
                                boundField = previous;
                            }
                            previous = boundField;
                            i++;
                        }
                        if (previous != null) {
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.h);
                        }
                    }
                }
                // Moves to the superclass, resolving its generic form against the current type.
                type = com.google.gson.c.a_2.b(com.google.gson.b.b_2.a(type.b(), raw, raw.getGenericSuperclass()));
                raw = type.a();
            }
        }
        return result;
    }
}
