package com.nornerel.well.model.net.gson;

import b.ac;
import b.w;

import c.c_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * Turns a value into a JSON request body with the type "application/json; charset=UTF-8".
 */
final class GsonRequestBodyConverter<T> implements Converter<T, ac> {
    private static final w MEDIA_TYPE = w.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public ac convert(T value) throws IOException {
        c_2 buffer = new c_2();
        // The writer must use UTF-8 to match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.c(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the buffered characters into the buffer. Reading the bytes before this
        // could lose the tail of the JSON.
        jsonWriter.close();
        return ac.create(MEDIA_TYPE, buffer.r());
    }
}
