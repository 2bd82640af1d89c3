/*
 * Retrofit converter factory backed by one shared Gson instance. responseBodyConverter turns reply
 * bodies into the declared return type, and requestBodyConverter turns body parameters into
 * request bodies. Both look up a TypeAdapter for the exact generic type, so a BaseBean<T> payload
 * keeps its T.
 */
package com.nornerel.well.model.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters for Retrofit; the reply converter reads leniently.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * A default Gson with no naming policy, so bean fields must match JSON keys exactly. Every
     * converter this factory makes shares it.
     */
    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private GsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
