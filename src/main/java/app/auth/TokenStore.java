/*
 * Holds the current token; null means none, and saving null clears it.
 */
package app.auth;

public interface TokenStore {

    void saveToken(String token);

    String loadToken();

}
