package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;

/** The backend replacement over HTTP: login, token refresh (used once), a posted address read back. */
public class StubServerTest {
    private final HttpClient http = HttpClient.newHttpClient();

    private JsonObject call(String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(StubServer.baseUrl() + path)).header("Authorization", token);
        b = body == null ? b.GET() : b.POST(HttpRequest.BodyPublishers.ofString(body));
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private static int code(JsonObject reply) { return reply.getAsJsonObject("status").get("code").getAsInt(); }

    /** The body the app sends: {data: CryptoHelper.encrypt(json)}. */
    private static String body(String json) { return "{\"data\":\"" + crypto.CryptoHelper.encrypt(json) + "\"}"; }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes()); }

    @After
    public void stop() { StubServer.stop(); }

    @Test
    public void loginRefreshAndReadBack() throws Exception {
        StubServer.start(0);
        String login = "{\"username\":\"" + b64("13800138000") + "\",\"password\":\"%s\"}";
        assertEquals(StubServer.FAILED, code(call("api/app/user/auth/login", "", body(String.format(login, b64("wrong"))))));
        JsonObject session = call("api/app/user/auth/login", "", body(String.format(login, b64("ocsp1234")))).getAsJsonObject("data");
        String refresh = "{\"refreshToken\":\"" + session.get("refreshToken").getAsString() + "\"}";
        String token = call("api/app/user/auth/refreshToken", "", refresh).getAsJsonObject("data").get("token").getAsString();
        assertEquals(StubServer.REFRESH_REFUSED, code(call("api/app/user/auth/refreshToken", "", refresh)));
        assertEquals(StubServer.NOT_LOGGED_IN, code(call("api/app/user/addresses/list", "", null)));
        call("api/app/user/addresses/addOrEdit", token, "{\"recipientName\":\"Li\",\"city\":\"Shenzhen\"}");
        JsonObject read = call("api/app/user/addresses/list", token, null);
        assertEquals("Shenzhen", read.getAsJsonArray("data").get(0).getAsJsonObject().get("city").getAsString());
    }
}
