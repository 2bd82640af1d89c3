/*
 * Builds a reflection-based TypeAdapter for ordinary classes by binding each included declared
 * field, across the class and its superclasses, to one or more JSON names. create asks
 * getBoundFields for a name-to-BoundField map and pairs it with an ObjectConstructor inside
 * Adapter. Adapter.read constructs the instance first and then fills fields by name, while
 * Adapter.write emits entries in map order. Each BoundField comes from createBoundField. It uses
 * the field's @JsonAdapter adapter, obtained through d, when one is produced, and otherwise the
 * Gson adapter for the resolved field type.
 */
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

public final class i implements TypeAdapterFactory {
    private final com.google.gson.internal.ConstructorConstructor constructorConstructor;
    private final com.google.gson.FieldNamingStrategy fieldNamingPolicy;
    private final com.google.gson.internal.Excluder excluder;
    private final d jsonAdapterFactory;

    public static final class Adapter<T> extends TypeAdapter<T> {
        private final com.google.gson.internal.ObjectConstructor<T> constructor;
        /**
         * Keyed by every JSON name, alternates included, so one field can sit under several keys;
         * iteration order is the insertion order from getBoundFields.
         */
        private final Map<String, BoundField> boundFields;

        Adapter(com.google.gson.internal.ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            T instance = null;
            // A JSON null yields a null result without calling the constructor.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // The object is created before any member is read, so fields absent from the JSON
                // keep whatever value the constructor gave them.
                instance = this.constructor.construct();
                try {
                    in.beginObject();
                    while (in.hasNext()) {
                        BoundField field = this.boundFields.get(in.nextName());
                        // Unknown names and names not flagged for deserialization are skipped
                        // whole; for {"x":1,"extra":[1,2]} with no "extra" entry, skipValue
                        // consumes the entire array.
                        if (field == null || !field.deserialized) {
                            in.skipValue();
                        } else {
                            field.read(in, instance);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Reader state errors surface as JsonSyntaxException.
                    throw new JsonSyntaxException(e);
                } catch (IllegalAccessException e) {
                    // Fields were made accessible in getBoundFields, so an access failure here is
                    // treated as an internal error rather than bad input.
                    throw new AssertionError(e);
                }
                in.endObject();
            }
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null value is written as JSON null, not as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (BoundField boundField : this.boundFields.values()) {
                    // writeField gates each entry: entries not flagged for serialization,
                    // including every alternate name, write nothing, and so does a field whose
                    // value is the very object being written.
                    if (boundField.writeField(value)) {
                        out.name(boundField.name);
                        boundField.write(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }

    /**
     * One JSON name bound to a field. serialized is the serialize flag, deserialized is the
     * deserialize flag, and name is the name.
     */
    static abstract class BoundField {
        final boolean deserialized;
        final boolean serialized;
        final String name;

        abstract void read(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        abstract void write(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

        /**
         * Decides whether the adapter writes this entry's name and value.
         */
        abstract boolean writeField(Object obj) throws IOException, IllegalAccessException;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }
    }

    public i(com.google.gson.internal.ConstructorConstructor constructorFactory, com.google.gson.FieldNamingStrategy fieldNamingStrategy, com.google.gson.internal.Excluder excluder, d jsonAdapterFactory) {
        this.constructorConstructor = constructorFactory;
        this.fieldNamingPolicy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * The serialize flag selects which direction's exclusion rules apply, so a field can be
     * included for writing but not reading, or the reverse.
     */
    public boolean includeField(Field f, boolean serialize) {
        return includeField(f, serialize, this.excluder);
    }

    static boolean includeField(Field f, boolean serialize, com.google.gson.internal.Excluder excluder) {
        // A field is dropped if the excluder rejects either the class of its declared type or the
        // field itself for this direction.
        return (excluder.excludeClass(f.getType(), serialize) || excluder.excludeField(f, serialize)) ? false : true;
    }

    private List<String> getFieldNames(Field f) {
        com.google.gson.annotations.SerializedName annotation = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
        if (annotation == null) {
            return Collections.singletonList(this.fieldNamingPolicy.translateName(f));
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
        // Primitive raw types are not assignable to Object, so they get null and are left to other
        // factories.
        if (Object.class.isAssignableFrom(raw)) {
            return new Adapter(this.constructorConstructor.get(type), getBoundFields(gson, type, raw));
        }
        return null;
    }

    /**
     * The annotation adapter, when produced, is used as is in both directions; otherwise the
     * context adapter for fieldType is used, and writes go through a runtime-type wrapper.
     */
    private BoundField createBoundField(final com.google.gson.Gson context, final Field field, String name, final com.google.gson.reflect.TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.internal.Primitives.isPrimitive(fieldType.getRawType());
        com.google.gson.annotations.JsonAdapter annotation = field.getAnnotation(com.google.gson.annotations.JsonAdapter.class);
        TypeAdapter typeAdapter = null;
        if (annotation != null) {
            typeAdapter = this.jsonAdapterFactory.getTypeAdapter(this.constructorConstructor, context, fieldType, annotation);
        }
        // A @JsonAdapter whose factory returns null falls back to the context adapter and counts
        // as absent, so its writes are wrapped too.
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = context.getAdapter(fieldType);
        }
        final TypeAdapter fieldTypeAdapter = typeAdapter;
        return new BoundField(name, serialize, deserialize) {
            @Override
            void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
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
            void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = fieldTypeAdapter.read(reader);
                // A null read into a primitive field is ignored, leaving its current value;
                // reference fields accept null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean writeField(Object value) throws IOException, IllegalAccessException {
                return this.serialized && field.get(value) != value;
            }
        };
    }

    /**
     * Walks from the requested type up its superclass chain and records every included field under
     * each of its names; an interface gets an empty map, and subclass fields are inserted first,
     * so they are written first.
     */
    private Map<String, BoundField> getBoundFields(com.google.gson.Gson context, com.google.gson.reflect.TypeToken<?> type, Class<?> raw) {
        Map result = new LinkedHashMap();
        if (!raw.isInterface()) {
            Type declaredType = type.getType();
            while (raw != Object.class) {
                BoundField previous;
                for (Field field : raw.getDeclaredFields()) {
                    boolean serialize = includeField(field, true);
                    boolean deserialize = includeField(field, false);
                    if (serialize || deserialize) {
                        field.setAccessible(true);
                        // Resolving against the current type maps type variables, so a field of
                        // type T in Box<T>, seen through Box<String>, becomes String.
                        Type fieldType = com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                        List<String> fieldNames = getFieldNames(field);
                        previous = null;
                        int i = 0;
                        while (i < fieldNames.size()) {
                            String name = fieldNames.get(i);
                            if (i != 0) {
                                // Only the first name can serialize; alternates bind for reading
                                // only.
                                serialize = false;
                            }
                            // put returns any entry already held under this name, whether it came
                            // from this field's other names, an earlier field of this class or a
                            // subclass field.
                            BoundField boundField = (BoundField) result.put(name, createBoundField(context, field, name, com.google.gson.reflect.TypeToken.get(fieldType), serialize, deserialize));
                            if (previous != null) {
                                boundField = previous;
                            }
                            // previous keeps the first displaced entry, because once it is
                            // non-null it is reassigned to itself.
                            previous = boundField;
                            i++;
                        }
                        if (previous != null) {
                            // Any name clash aborts building the whole adapter, reporting the
                            // originally requested type and the clashing JSON name.
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }
                // Moves to the superclass with its generic arguments resolved through the current
                // type, so the next level's fields resolve to concrete types.
                type = com.google.gson.reflect.TypeToken.get(com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
                raw = type.getRawType();
            }
        }
        return result;
    }
}
