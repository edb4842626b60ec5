// Stand-in for the GoOrder server (stubs/server), written from the app's calls; it is not the company's server.
package goorder.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** An HTTP error reply, thrown while a request is handled and written by {@link StubServer}. */
final class Fail extends RuntimeException {

    final int status;
    final JsonObject body;

    private Fail(int status, JsonObject body) {
        super(body.toString(), null, false, false);
        this.status = status;
        this.body = body;
    }

    /** An /api/{organizationId} error as ApiResponse reads it: {"data": null, "errors": [{"code", "message", "field"}]}. */
    static Fail api(int status, String code, String message, String field) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("field", field == null ? JsonNull.INSTANCE : new JsonPrimitive(field));
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("data", JsonNull.INSTANCE);
        body.add("errors", errors);
        return new Fail(status, body);
    }

    /** An oauth/token, /api/me or api/app/version error: {"error", "messages"} ("messages" is what ProviderException reads). */
    static Fail oauth(int status, String error, String messages) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("messages", messages);
        return new Fail(status, body);
    }
}
