/*
 * Gson adapter that writes a value together with its runtime class name and reads it back as that
 * class. serialize wraps the value as an object whose type member holds the class name and whose
 * data member holds the context's serialization of the value. deserialize requires both members,
 * loads the named class and deserializes data as that class.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TypedJsonAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    private JsonElement requireMember(JsonObject object, String name) {
        JsonElement member = object.get(name);
        if (member == null) throw new JsonParseException("no '" + name + "' member found in json file.");
        return member;
    }

    private Type resolveType(JsonElement type) {
        try {
            return Class.forName(type.getAsString());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public final T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON array or primitive fails this cast with ClassCastException.
        final JsonObject object = (JsonObject) json;
        final JsonElement type = requireMember(object, "type");
        final JsonElement data = requireMember(object, "data");
        // typeOfT is not used: only the class named in the type member decides what is built.
        return context.deserialize(data, resolveType(type));
    }

    @Override
    public final JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject object = new JsonObject();
        object.addProperty("type", src.getClass().getName());
        object.add("data", context.serialize(src));
        return object;
    }
}
