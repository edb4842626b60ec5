// Stand-in for the GoOrder server (stubs/server), written from the app's calls; it is not the company's server.
package goorder.stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** OAuth tokens: random access tokens that expire after a TTL, single-use refresh tokens. */
final class Tokens {

    /** Who a token was issued to: a user (password grant) or only a client (client_credentials grant, userId null). */
    static final class Grant {
        final Long userId;
        final String clientId;
        long expiresAt;

        Grant(Long userId, String clientId, long expiresAt) {
            this.userId = userId;
            this.clientId = clientId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Grant> access = new HashMap<>();
    private final Map<String, Grant> refresh = new HashMap<>();
    private final long ttlSeconds;

    Tokens(long ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }

    /** Issues an access token, and a refresh token when a user is given; answers the AccessToken JSON. */
    JsonObject issue(Long userId, String clientId) {
        String token = UUID.randomUUID().toString();
        access.put(token, new Grant(userId, clientId, System.currentTimeMillis() + ttlSeconds * 1000));
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        json.addProperty("token_type", "bearer");
        json.addProperty("expires_in", ttlSeconds);
        if (userId != null) {
            String refreshToken = UUID.randomUUID().toString();
            refresh.put(refreshToken, new Grant(userId, clientId, Long.MAX_VALUE));
            json.addProperty("refresh_token", refreshToken);
        }
        return json;
    }

    /** Uses up a refresh token of this client for a new pair; a used or unknown one gets 400 ("Bad Request"). */
    JsonObject refresh(String refreshToken, String clientId) {
        Grant grant = refreshToken == null ? null : refresh.get(refreshToken);
        if (grant == null || !grant.clientId.equals(clientId)) {
            throw Fail.oauth(400, "invalid_grant", "Invalid refresh token: " + refreshToken);
        }
        refresh.remove(refreshToken);
        return issue(grant.userId, clientId);
    }

    /** The grant of a live access token, or null for an unknown or expired one. */
    Grant check(String token) {
        Grant grant = token == null ? null : access.get(token);
        return grant == null || grant.expiresAt <= System.currentTimeMillis() ? null : grant;
    }

    void expireAll() {
        access.values().forEach(grant -> grant.expiresAt = 0);
    }
}
