package com.google.gson.b.a;

import com.google.gson.t;
import com.google.gson.x;
import com.google.gson.y;

/**
 * Factory for types annotated with com.google.gson.a.b_2. The annotation's value class picks the
 * adapter that is used for that type.
 */
public final class d implements y {
    private final com.google.gson.b.c_2 a;

    public d(com.google.gson.b.c_2 constructorFactory) {
        this.a = constructorFactory;
    }

    @Override
    public <T> x<T> a(com.google.gson.f gson, com.google.gson.c.a_2<T> type) {
        com.google.gson.a.b_2 annotation = (com.google.gson.a.b_2) type.a().getAnnotation(com.google.gson.a.b_2.class);
        // Types without the annotation get null from this factory.
        return annotation == null ? null : (x<T>) a(this.a, gson, type, annotation);
    }

    /**
     * Also called directly for annotated fields. The instance must be an x, a y, a t or a
     * com.google.gson.k. Anything else throws IllegalArgumentException.
     */
    x<?> a(com.google.gson.b.c_2 constructorFactory, com.google.gson.f gson, com.google.gson.c.a_2<?> type, com.google.gson.a.b_2 annotation) {
        // The annotation's class is instantiated through the constructor factory, so it needs a
        // constructor that factory can use.
        Object instance = constructorFactory.a(com.google.gson.c.a_2.c(annotation.a())).a();
        x<?> typeAdapter;
        if (instance instanceof x) {
            typeAdapter = (x) instance;
        } else if (instance instanceof y) {
            typeAdapter = ((y) instance).a(gson, type);
        } else if ((instance instanceof t) || (instance instanceof com.google.gson.k)) {
            t serializer;
            com.google.gson.k deserializer;
            if (instance instanceof t) {
                serializer = (t) instance;
            } else {
                serializer = null;
            }
            if (instance instanceof com.google.gson.k) {
                deserializer = (com.google.gson.k) instance;
            } else {
                deserializer = null;
            }
            typeAdapter = new l(serializer, deserializer, gson, type, null);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer reference.");
        }
        // A y instance may return null. That null is passed back without calling a().
        if (typeAdapter != null) {
            return typeAdapter.a();
        }
        return typeAdapter;
    }
}
