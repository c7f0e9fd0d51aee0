package net.jalvovia.client;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/*
 * Under Robolectric though no Android class is used: outside the sandbox a failed call makes
 * kotlin-stdlib probe android.os.Build (android-all is on the class path), which fails and breaks
 * every later Robolectric test in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /** Runs one of the app's suspend calls (HttpRequests.kt) as a coroutine would. */
    private static HttpResponse call(Function1<Continuation<? super HttpResponse>, Object> request) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> request.invoke(c));
    }

    /** The shared client through get/post against a local server that records each raw request. */
    @Test
    public void sharedClientSendsAndReceives() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("X-Token") + " " + body);
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] reply = (missing ? "gone" : "ok").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(missing ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        HttpClientHolder.INSTANCE.setClient(new HttpClientBuilder().build());
        try {
            List<Pair<String, String>> query = Arrays.asList(new Pair<>("q", "a b&c=d"), new Pair<>("k y", "Zoë"));
            HttpResponse got = call(c -> HttpRequestsKt.get(base + "/a", query, c));
            assertEquals(200, got.getStatusCode());
            assertEquals("ok", got.getBody());
            call(c -> HttpRequestsKt.post(base + "/p", Arrays.asList(new Pair<>("id", "7")), "{\"x\":1}",
                    Collections.singletonMap("X-Token", "t1"), c));
            HttpResponse missing = call(c -> HttpRequestsKt.get(base + "/missing", null, c));
            assertEquals(404, missing.getStatusCode());
            assertEquals("gone", missing.getBody());
            assertEquals(Arrays.asList(
                    "GET /a?q=a%20b%26c%3Dd&k%20y=Zo%C3%AB null ",
                    "POST /p?id=7 t1 {\"x\":1}",
                    "GET /missing null "), seen);
        } finally {
            server.stop(0);
        }
        // Nothing listens on the port any more: the suspend call fails with the connection's error.
        assertThrows(IOException.class, () -> call(c -> HttpRequestsKt.get(base + "/a", null, c)));
    }

    @Test
    public void rules() {
        assertEquals("http://h/p?a=1&b=%2F",
                QueryUtilsKt.appendQuery("http://h/p", Arrays.asList(new Pair<>("a", "1"), new Pair<>("b", "/"))));
        assertEquals("http://h/p?x=0&a=1", QueryUtilsKt.appendQuery("http://h/p?x=0", Arrays.asList(new Pair<>("a", "1"))));
        assertEquals("http://h/p?", QueryUtilsKt.appendQuery("http://h/p", Collections.emptyList()));
        assertEquals("http://h/p?x=0", QueryUtilsKt.appendQuery("http://h/p?x=0", Collections.emptyList()));

        assertThrows(IllegalStateException.class, () -> new HttpRequest.Builder().setBody("").build());

        // A null body is refused before any call is made.
        HttpClient client = new HttpClientBuilder().setCallFactory(request -> {
            throw new AssertionError("no call for a null body");
        }).build();
        HttpRequest request = new HttpRequest.Builder().setUrl("http://h/p").build();
        assertThrows(IllegalArgumentException.class, () -> call(c -> client.post(request, c)));
    }
}
