package com.dorrerel.fitment.api.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Response bodies are read by GsonBodyConverter. Request bodies are only MultipartBody, which
 * Retrofit converts itself.
 */
public class GsonFactory extends Converter.Factory {
    private final Gson gson;

    private GsonFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonFactory create(Gson gson) {
        return new GsonFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A raw BaseBean is a plain Class; GsonBodyConverter takes null for it.
        return new GsonBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)),
                type instanceof ParameterizedType ? (ParameterizedType) type : null);
    }
}
