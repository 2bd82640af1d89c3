package com.google.gson.internal.bind;

import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Factory for types annotated with com.google.gson.annotations.JsonAdapter. The annotation's value class picks the
 * adapter that is used for that type.
 */
public final class d implements TypeAdapterFactory {
    private final com.google.gson.internal.ConstructorConstructor constructorConstructor;

    public d(com.google.gson.internal.ConstructorConstructor constructorFactory) {
        this.constructorConstructor = constructorFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        com.google.gson.annotations.JsonAdapter annotation = type.getRawType().getAnnotation(com.google.gson.annotations.JsonAdapter.class);
        // Types without the annotation get null from this factory.
        return annotation == null ? null : (TypeAdapter<T>) getTypeAdapter(this.constructorConstructor, gson, type, annotation);
    }

    /**
     * Also called directly for annotated fields. The instance must be a TypeAdapter, a TypeAdapterFactory, a JsonSerializer or a
     * com.google.gson.JsonDeserializer. Anything else throws IllegalArgumentException.
     */
    TypeAdapter<?> getTypeAdapter(com.google.gson.internal.ConstructorConstructor constructorFactory, com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<?> type, com.google.gson.annotations.JsonAdapter annotation) {
        // The annotation's class is instantiated through the constructor factory, so it needs a
        // constructor that factory can use.
        Object instance = constructorFactory.get(com.google.gson.reflect.TypeToken.get(annotation.value())).construct();
        TypeAdapter<?> typeAdapter;
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else if ((instance instanceof JsonSerializer) || (instance instanceof com.google.gson.JsonDeserializer)) {
            JsonSerializer serializer;
            com.google.gson.JsonDeserializer deserializer;
            if (instance instanceof JsonSerializer) {
                serializer = (JsonSerializer) instance;
            } else {
                serializer = null;
            }
            if (instance instanceof com.google.gson.JsonDeserializer) {
                deserializer = (com.google.gson.JsonDeserializer) instance;
            } else {
                deserializer = null;
            }
            typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer reference.");
        }
        // A TypeAdapterFactory instance may return null. That null is passed back without calling nullSafe().
        if (typeAdapter != null) {
            return typeAdapter.nullSafe();
        }
        return typeAdapter;
    }
}
