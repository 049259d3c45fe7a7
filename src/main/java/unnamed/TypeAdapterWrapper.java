/*
 * A Gson TypeAdapter that converts through JsonElement trees, writing with an optional
 * JsonSerializer and reading with an optional JsonDeserializer. When either side is null, that
 * direction falls back to a delegate adapter. Gson finds the delegate past skipPast on first use,
 * and the adapter keeps it for later calls. The inner context sends nested serialize and
 * deserialize calls straight back to the same Gson instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a tree-style adapter as a streaming type adapter. Since the
 * tree adapter may be serialization-only or deserialization-only, this class
 * has a facility to lookup a delegate type adapter on demand.
 */
public final class TypeAdapterWrapper<T> extends TypeAdapter<T> {

    /**
     * Holds the serializer; when it is null, write goes to the delegate.
     */
    public final JsonSerializer<T> constructorProvider;
    /**
     * Holds the deserializer; when it is null, read goes to the delegate.
     */
    public final JsonDeserializer<T> fieldMap;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    /**
     * Passed to getDelegateAdapter, so that Gson returns an adapter from a factory registered
     * after this one rather than this wrapper again.
     */
    public final TypeAdapterFactory skipPast;
    /**
     * Stays null until delegate() is first called.
     */
    public TypeAdapter<T> delegate;
    
    public final TypeAdapterWrapper<T>.BoundFieldHelper callback = new BoundFieldHelper();

    public TypeAdapterWrapper(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
                       Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
        this.constructorProvider = serializer;
        this.fieldMap = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        if (fieldMap == null) {
            return delegate().read(reader);
        }

        // The whole value is parsed into a tree first. A JSON null returns null without calling
        // the deserializer.
        JsonElement value = Streams.parse(reader);
        if (value.isJsonNull()) {
            return null;
        }
        return fieldMap.deserialize(value, typeToken.getType(), callback);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (constructorProvider == null) {
            delegate().write(writer, value);
            return;
        }

        // A null value is written as JSON null without calling the serializer.
        if (value == null) {
            writer.nullValue();
            return;
        }
        JsonElement tree = constructorProvider.serialize(value, typeToken.getType(), callback);
        Streams.write(tree, writer);
    }

    /**
     * The first call fetches the delegate from Gson and stores it; later calls reuse the stored
     * adapter.
     */
    public final TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null
                ? d
                : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
    }

    /**
     * The context handed to the serializer and deserializer. It calls gson directly, not this
     * adapter.
     */
    public final class BoundFieldHelper implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return gson.fromJson(json, typeOfT);
        }
    }
}
