/*
 * Reads a response body into T through the given Gson TypeAdapter, using a lenient JsonReader over
 * the body's character stream.
 */
package com.nornerel.well.model.net.gson;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        // Lenient mode accepts JSON that strict parsing rejects, such as unquoted names.
        jsonReader.setLenient(true);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closed in finally so the body is released whether parsing succeeds or throws.
            value.close();
        }
    }
}
