/*
 * StubRouting: wiring for runs and tests, not app code. It installs, as the app's shared client,
 * an HttpClient whose call factory sends every request for api.example and api.service.example to
 * ApiStub at http://127.0.0.1:<port> (same path and query); other hosts go out unchanged.
 * Call it after the Application has started, since that sets the shared client too.
 */
package stub;

import net.jalvovia.client.HttpClientBuilder;
import net.jalvovia.client.HttpClientHolder;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class StubRouting {

    private StubRouting() {
    }

    public static void install(int port) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Call.Factory toStub = request -> okHttpClient.newCall(route(request, port));
        HttpClientHolder.INSTANCE.setClient(new HttpClientBuilder().setCallFactory(toStub).build());
    }

    static Request route(Request request, int port) {
        String host = request.url().host();
        if (!host.equals("api.example") && !host.equals("api.service.example")) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
        return request.newBuilder().url(url).build();
    }
}
