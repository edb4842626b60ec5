package com.eldevex.common.exception;

import java.io.IOException;

// an IOException, so that it can leave an OkHttp interceptor (SessionManager.getToken)
public class NotLoggedAccountException extends IOException {
}
