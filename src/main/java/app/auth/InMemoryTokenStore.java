package app.auth;

// The version client's token, kept for the life of the process.
public class InMemoryTokenStore implements TokenStore {
    private volatile String token;

    @Override
    public void saveToken(String token) {
        this.token = token;
    }

    @Override
    public String loadToken() {
        return token;
    }
}
