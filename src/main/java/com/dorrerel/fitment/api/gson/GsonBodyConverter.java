/*
 * Turns a Retrofit ResponseBody into T with a Gson TypeAdapter. The constructor inspects the
 * declared wrapper type, for example BaseBean<List<X>>, and records the raw wrapper, the element
 * class and whether data is a List or a BaseListBean. In convert, only the List case reads the
 * whole body into a string first. There, a top-level "data" that is an empty JSON object is
 * replaced by an empty ArrayList inside a BaseBean. Every other response is parsed by the adapter
 * directly.
 */
package com.dorrerel.fitment.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.utils.request.JsonUtil;

import java.io.CharArrayReader;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private TypeAdapter<T> adapter;
    private Class<?> baseBeanType;
    private Class<?> dataType;
    private boolean isList;
    private boolean isListBean;

    /**
     * A null type leaves every flag false, so convert takes the plain streaming path.
     */
    GsonBodyConverter(Gson gson, TypeAdapter<T> adapter, ParameterizedType type) {
        this.gson = gson;
        this.adapter = adapter;
        if (type != null) {
            baseBeanType = (Class<?>) type.getRawType();
            if (type.getActualTypeArguments().length != 0) {
                Type type1 = type.getActualTypeArguments()[0];
                if (type1 instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type1;
                    // Example: BaseBean<List<ProjectItemBean>> sets isList and dataType
                    // ProjectItemBean. The return skips the BaseListBean check below.
                    if (parameterizedType.getRawType() != null && List.class == parameterizedType.getRawType()) {
                        this.isList = true;
                        Type[] typeArguments = parameterizedType.getActualTypeArguments();
                        if (typeArguments != null && typeArguments.length != 0) {
                            // The cast assumes the element is a plain class; a parameterized
                            // element such as List<List<X>> would throw ClassCastException here.
                            dataType = (Class<?>) typeArguments[0];
                        }
                        return;
                    }
                    if (parameterizedType.getRawType() != null && BaseListBean.class == parameterizedType.getRawType()) {
                        this.isListBean = true;
                        Type[] typeArguments = parameterizedType.getActualTypeArguments();
                        if (typeArguments != null && typeArguments.length != 0) {
                            dataType = (Class<?>) typeArguments[0];
                        }
                    }
                } else {
                    // Example: BaseBean<ContractBean> leaves both flags false and sets dataType to
                    // ContractBean.
                    dataType = (Class<?>) type.getActualTypeArguments()[0];
                }
            }
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T t;
        // data为List时的Convert，空对象data替换为空列表
        if (isList) {
            // The body is buffered as a string because it is read twice: once to look at "data"
            // and once to parse it.
            String bodyString = value.string();
            // Only a top-level "data" that is an empty object takes this path.
            if (isEmptyDataObject(bodyString)) {
                BaseBean bean = JsonUtil.getObject(bodyString, BaseBean.class);
                bean.setData(new ArrayList<>());
                // Unchecked cast; it holds only when T is BaseBean or a supertype of it.
                t = (T) bean;
            } else {
                // Parses from the in-memory copy, because the body stream has already been
                // consumed by string().
                CharArrayReader reader = new CharArrayReader(bodyString.toCharArray());
                JsonReader jsonReader = gson.newJsonReader(reader);
                try {
                    t = adapter.read(jsonReader);
                } finally {
                    value.close();
                }
            }
            return t;
        } else {
            //一般BaseBean的Convert
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    /**
     * Examples: {"data":{}} gives true; {"data":[]} and {"data":{"a":1}} give false. A body that
     * is not a JSON object, or fails to parse, also gives false, and adapter.read then reports the
     * parse error.
     */
    private boolean isEmptyDataObject(String body) {
        try {
            JsonElement root = gson.fromJson(body, JsonElement.class);
            // root is null when the body is empty.
            if (root == null || !root.isJsonObject()) {
                return false;
            }
            JsonElement data = root.getAsJsonObject().get("data");
            return data != null && data.isJsonObject() && data.getAsJsonObject().entrySet().isEmpty();
        } catch (JsonParseException e) {
            return false;
        }
    }


}
