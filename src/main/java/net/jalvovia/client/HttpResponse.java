/*
 * Mutable result of one call, filled by awaitResponse with the status code and body text; a status
 * of -1 and an empty body mean the setters were never called.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponse {

    private int statusCode = -1;
    private String body = "";

    public final String getBody() {
        return body;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
