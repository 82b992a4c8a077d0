// Stand-in for the TV settings client's response handler: receives the answer to one request.
package com.amazon.tv.tvtweak.client;

public abstract class ResponseHandler {
    public abstract void handleResponse(Response response);
}
