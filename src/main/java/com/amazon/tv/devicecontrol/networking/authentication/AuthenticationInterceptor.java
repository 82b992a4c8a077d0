package com.amazon.tv.devicecontrol.networking.authentication;

import com.amazon.tv.devicecontrol.util.Logger;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

/**
 * Used to append the authentication token to the HTTP header of each request.
 * Authentication tokens are provided by the authentication provider.
 */
public class AuthenticationInterceptor implements Interceptor, Authenticator {

    private static final String TAG = "AuthenticationInterceptor";

    /**
     * Header that carries the token on every request.
     */
    static final String AUTH_HEADER = "x-amz-access-token";
    static final int HTTP_FORBIDDEN = 403;
    static final int HTTP_UNAUTHORIZED = 401;

    private final AuthenticationProvider authService;

    /**
     * Main constructor.
     * @param authService the MAP auth service
     */
    public AuthenticationInterceptor(AuthenticationProvider authService) {
        this.authService = authService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        // Without a token the request is never sent. A local 401 is returned instead, and the
        // authenticator never sees it because it is built before the network chain.
        if (isAuthenticationTokenAvailable()) {
            response = sendRequest(chain);

            // A 403 is retried once after re-authorizing. A second 403 goes back to the caller as
            // is. A 401 from the server is handled by authenticate instead.
            if (response.code() == HTTP_FORBIDDEN) {
                Logger.i(TAG, "Request failed with message: " + response.message() + ". Authorizing and trying again.");
                response.close();

                authService.authorize();
                response = sendRequest(chain);
            }

        } else {
            Logger.e(TAG, "Cannot authorize request. Amazon account or token is not available.");
            response = getCannotAuthorizeRequestResponse(chain.request());
        }

        return response;
    }

    /**
     * The token is read again on each send, so the retry after authorize() carries the freshly
     * fetched token.
     */
    private Response sendRequest(Chain chain) throws IOException {
        return chain.proceed(authorize(chain.request()));
    }

    private Request authorize(Request request) {
        return request
                .newBuilder()
                .header(AUTH_HEADER, authService.getToken())
                .build();
    }

    /**
     * Returning a request makes OkHttp resend it. This never returns null, so repeated 401s keep
     * resending until OkHttp's follow-up limit.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // We need to at least try to re-fetch a valid Authentication token,
        // so if it expires / is changed in the background we'll eventually
        // re-read a valid one.
        authService.authorize();

        return authorize(response.request());
    }

    private boolean isAuthenticationTokenAvailable() {
        return authService.getToken() != null;
    }

    /**
     * The message is "No Amazon account available" and the body is "{}", so JSON parsing gets an
     * empty object rather than a missing body.
     */
    private static Response getCannotAuthorizeRequestResponse(Request request) {
        return new Response.Builder()
                .code(HTTP_UNAUTHORIZED)
                .protocol(Protocol.HTTP_1_1)
                .message("No Amazon account available")
                .request(request)
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}"))
                .build();
    }
}
