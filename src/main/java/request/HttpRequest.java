package request;

import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the app server before it is sent: method, path, headers and parameters. */
public class HttpRequest {
    public String method = "POST";
    public String path;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, Object> params = new LinkedHashMap<>();

    public HttpRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }
}
