package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapts a tree-style adapter as a streaming type adapter. Since the
 * tree adapter may be serialization-only or deserialization-only, this class
 * has a facility to lookup a delegate type adapter on demand.
 */
public final class TypeAdapterWrapper<T> extends ResponseDataType<T> {

    public final JsonSerializer<T> constructorProvider;
    public final JsonDeserializer<T> fieldMap;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory skipPast;
    /**
     * Resolved on first use and cached, so later calls skip the lookup.
     */
    public ResponseDataType<T> delegate;
    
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
        // With no deserializer, reading is handed entirely to the delegate adapter.
        if (fieldMap == null) {
            return delegate().read(reader);
        }

        // The whole value is parsed into a tree first, because the deserializer works on trees,
        // not streams.
        JsonElement value = Streams.parse(reader);
        if (value.l()) {
            return null;
        }
        return fieldMap.deserialize(value, typeToken.e(), callback);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        // With no serializer, writing is handed entirely to the delegate adapter.
        if (constructorProvider == null) {
            delegate().write(writer, value);
            return;
        }

        // Null is written directly and never passed to the serializer.
        if (value == null) {
            writer.q();
            return;
        }
        JsonElement tree = constructorProvider.serialize(value, typeToken.e(), callback);
        Streams.write(tree, writer);
    }

    /**
     * The delegate is looked up from gson with skipPast and typeToken only once, then stored in
     * delegate.
     */
    public final ResponseDataType<T> delegate() {
        ResponseDataType<T> d = delegate;
        return d != null
                ? d
                : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
    }

    public final class BoundFieldHelper implements JsonSerializationContext, JsonDeserializationContext {

    }
}
