package com.google.gson.internal.bind;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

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
public final class i implements TypeAdapterFactory {
    private final com.google.gson.internal.ConstructorConstructor a;
    private final com.google.gson.FieldNamingStrategy b;
    private final com.google.gson.internal.Excluder c;
    private final d d;

    /**
     * Reads and writes an object through its bound fields, keyed by JSON name.
     */
    public static final class a_2<T> extends TypeAdapter<T> {
        private final com.google.gson.internal.ObjectConstructor<T> a;
        private final Map<String, b_2> b;

        a_2(com.google.gson.internal.ObjectConstructor<T> constructor, Map<String, b_2> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // A JSON null yields a null result, and the constructor is never called.
            T instance = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                instance = this.a.construct();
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
                    // Reader state errors surface as JsonSyntaxException.
                    throw new JsonSyntaxException(e);
                } catch (IllegalAccessException e) {
                    // Every bound field was made accessible, so this is not expected to happen.
                    throw new AssertionError(e);
                }
                in.endObject();
            }
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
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

    public i(com.google.gson.internal.ConstructorConstructor constructorFactory, com.google.gson.FieldNamingStrategy fieldNamingStrategy, com.google.gson.internal.Excluder excluder, d jsonAdapterFactory) {
        this.a = constructorFactory;
        this.b = fieldNamingStrategy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field f, boolean serialize) {
        return a(f, serialize, this.c);
    }

    static boolean a(Field f, boolean serialize, com.google.gson.internal.Excluder excluder) {
        // A field is excluded when either its declared type or the field itself is excluded.
        return (excluder.excludeClass(f.getType(), serialize) || excluder.excludeField(f, serialize)) ? false : true;
    }

    /**
     * Without the annotation there is one name from the naming strategy. With it, the serialized
     * name comes first, then the alternates. For example, two alternates give three names.
     */
    private List<String> a(Field f) {
        com.google.gson.annotations.SerializedName annotation = (com.google.gson.annotations.SerializedName) f.getAnnotation(com.google.gson.annotations.SerializedName.class);
        if (annotation == null) {
            return Collections.singletonList(this.b.translateName(f));
        }
        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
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
    public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // False only for primitive classes, which get null.
        if (Object.class.isAssignableFrom(raw)) {
            return new a_2(this.a.get(type), a(gson, type, raw));
        }
        return null;
    }

    private b_2 a(final com.google.gson.Gson context, final Field field, String name, final com.google.gson.reflect.TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.internal.Primitives.isPrimitive((Type) fieldType.getRawType());
        com.google.gson.annotations.JsonAdapter annotation = (com.google.gson.annotations.JsonAdapter) field.getAnnotation(com.google.gson.annotations.JsonAdapter.class);
        TypeAdapter typeAdapter = null;
        if (annotation != null) {
            // A field-level annotation adapter takes priority over the one registered in gson for
            // the field type.
            typeAdapter = this.d.a(this.a, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = context.getAdapter(fieldType);
        }
        final TypeAdapter fieldTypeAdapter = typeAdapter;
        return new b_2(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                TypeAdapter typeAdapter;
                Object fieldValue = field.get(value);
                if (jsonAdapterPresent) {
                    typeAdapter = fieldTypeAdapter;
                } else {
                    // Without an annotation adapter, each write builds a TypeAdapterRuntimeTypeWrapper from the field adapter
                    // and the declared field type.
                    typeAdapter = new TypeAdapterRuntimeTypeWrapper(context, fieldTypeAdapter, fieldType.getType());
                }
                typeAdapter.write(writer, fieldValue);
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = fieldTypeAdapter.read(reader);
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
    private Map<String, b_2> a(com.google.gson.Gson context, com.google.gson.reflect.TypeToken<?> type, Class<?> raw) {
        Map result = new LinkedHashMap();
        // Interfaces yield an empty map.
        if (!raw.isInterface()) {
            Type declaredType = type.getType();
            while (raw != Object.class) {
                b_2 previous;
                for (Field field : raw.getDeclaredFields()) {
                    boolean serialize = a(field, true);
                    boolean deserialize = a(field, false);
                    if (serialize || deserialize) {
                        field.setAccessible(true);
                        // Resolves the field's generic type against the current type, so type
                        // variables bound by a subclass are substituted.
                        Type fieldType = com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, field.getGenericType());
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
                            b_2 boundField = (b_2) result.put(name, a(context, field, name, com.google.gson.reflect.TypeToken.get(fieldType), serialize, deserialize));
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
                type = com.google.gson.reflect.TypeToken.get(com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
                raw = type.getRawType();
            }
        }
        return result;
    }
}
