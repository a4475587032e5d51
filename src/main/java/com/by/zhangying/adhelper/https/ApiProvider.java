/*
 * Every answer reaches its ZYBaseCallback on the main thread along one path. build fills an
 * HttpRequest, send, post or postMultipart picks the Retrofit call, enqueue reads the body, and a
 * BodyHandler turns it into onSuccess. Header maps double as settings maps, so keys that start
 * with "_" steer the request and never go out as headers. The named calls share answer, which
 * unwraps the envelope, while post, postForm and postMultipart hand the whole body to whole. HTTP,
 * network, read and parse failures all end in onError, with the HTTP status or -1 as the code.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.https.cb.AgrtsCallback;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCheckCallback;
import com.by.zhangying.adhelper.https.cb.GetKCallback;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.callback.AdCallback;
import app.permission.AppLogger;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import request.HttpRequest;
import request.RequestSigner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app server's calls. Each request is built as an HttpRequest, signed by the two signers
 * given, passed through the modifier and sent. The server answers {"code":0,"msg":..,"data":..};
 * a code other than 0 reaches the callback as an error with that code. Requests built by
 * HttpClient.RequestBuilder get the whole body, read as the callback's type.
 */
public class ApiProvider {
    public static int connectTimeout = 15;
    public static int readTimeout = 15;
    public static int writeTimeout = 15;

    private static final ApiProvider INSTANCE = new ApiProvider();
    /**
     * Shared by answer, whole and post, both to parse answers and to write JSON bodies.
     */
    private final Gson gson = new Gson();

    public static ApiProvider getInstance() {
        return INSTANCE;
    }

    interface Service {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> form(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> fields);

        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

        @Multipart
        @POST
        Call<ResponseBody> multipart(@Url String url, @HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> parts);

        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);
    }

    /**
     * May throw; enqueue catches any exception and reports it as onError(-1, e).
     */
    private interface BodyHandler {
        void onBody(String body) throws Exception;
    }

    private static Service service() {
        return HttpClient.createRetrofit(null, null).create(Service.class);
    }

    private static HttpRequest build(String method, String path, Map<String, Object> headers, Map<String, Object> params,
                                     RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier modifier) {
        HttpRequest request = new HttpRequest(method, path);
        if (headers != null) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                // Keys that start with "_" are settings (path, method, host, timeouts), and null
                // values are dropped. Every other value goes out as its string form, so an Integer
                // 3 becomes "3".
                if (!e.getKey().startsWith("_") && e.getValue() != null) request.headers.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // Parameters are copied as given, nulls included; the named calls have already dropped
        // null values in params().
        if (params != null) request.params.putAll(params);
        // The signers run after headers and params are in place, s1 before s2, so each one sees
        // the final set. Whatever the modifier returns is the request that gets sent.
        if (s1 != null) s1.sign(request);
        if (s2 != null) s2.sign(request);
        return modifier == null ? request : modifier.modify(request);
    }

    private static String url(HttpRequest request) {
        String path = request.path;
        // Dropping the leading slash keeps the path under the base URL's own path instead of the
        // host root, so "/zy/v1/app/k" is sent as "zy/v1/app/k". A path prefixed with an absolute
        // "_host" URL does not start with "/" and stays whole.
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Sends the request as a form (GET: as a query) and hands the body on. */
    private void send(HttpRequest request, ZYBaseCallback<?> callback, BodyHandler handler) {
        // Any method other than GET, compared ignoring case, goes out as a form-encoded POST; for
        // GET the params become the query.
        Call<ResponseBody> call = "GET".equalsIgnoreCase(request.method)
                ? service().get(url(request), request.headers, request.params)
                : service().form(url(request), request.headers, request.params);
        enqueue(call, callback, handler);
    }

    /** Sends the call; the answer reaches the callback on the main thread. */
    private void enqueue(Call<ResponseBody> call, ZYBaseCallback<?> callback, BodyHandler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                String body;
                try {
                    // A missing body counts as empty text; if reading the body throws, the failure
                    // path reports onError(-1, e) instead.
                    body = response.body() == null ? "" : response.body().string();
                } catch (Exception e) {
                    onFailure(c, e);
                    return;
                }
                AppLogger.TaskScheduler.runOnMain(() -> {
                    try {
                        // A non-2xx status is reported with that status as the code, e.g. 503 with
                        // the message "HTTP 503", and the body is not handled.
                        if (!response.isSuccessful()) {
                            callback.onError(response.code(), new Exception("HTTP " + response.code()));
                        } else {
                            handler.onBody(body);
                        }
                    } catch (Exception e) {
                        // Parse errors, and any exception thrown by the callback's own onSuccess,
                        // land here as onError(-1, e).
                        callback.onError(-1, e);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                // Network failures and body read failures both reach onError with code -1 on the
                // main thread.
                AppLogger.TaskScheduler.runOnMain(() -> callback.onError(-1, t));
            }
        });
    }

    /** Reads the server's envelope: data as type, or an error with the envelope's code. */
    @SuppressWarnings("unchecked")
    private <T> void answer(String path, Map<String, Object> params, Map<String, Object> headers, RequestSigner s1, RequestSigner s2,
                            HttpClient.RequestModifier modifier, ZYBaseCallback<T> callback) {
        send(build("POST", path, headers, params, s1, s2, modifier), callback, body -> {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // A body with no "code" field counts as code -1 and is reported as an error.
            int code = json.has("code") ? json.get("code").getAsInt() : -1;
            if (code != 0) {
                // For example, {"code":1001,"msg":"bad sign"} gives onError(1001, ...) with the
                // message "bad sign"; without "msg", the whole body is the message.
                callback.onError(code, new Exception(json.has("msg") ? json.get("msg").getAsString() : body));
            } else if (callback.getType() == String.class) {
                // A primitive data value such as "abc" or 5 is passed as its text, anything else
                // as JSON text, so {"data":{"id":1}} gives {"id":1}. A missing data field throws
                // and ends in onError(-1, e).
                callback.onSuccess((T) (json.get("data").isJsonPrimitive() ? json.get("data").getAsString() : json.get("data").toString()));
            } else {
                // Other types are parsed by Gson into the type that getType reports, e.g. UserBean
                // for a UserCallback.
                callback.onSuccess(gson.fromJson(json.get("data"), callback.getType()));
            }
        });
    }

    /**
     * Takes key, value, key, value and so on; a pair with a null value is left out, so params("u",
     * "a", "p", null) gives {u=a}. An odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * The named calls differ only in path and fields; each goes through answer as a form POST, so
     * the callback gets the envelope's data.
     */
    public void login(String u, String p, UserCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/user/login", params("u", u, "p", p), headers, s1, s2, m, callback);
    }

    public void logout(String u, String p, String dKey, String sign, BooleanCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/user/logout", params("u", u, "p", p, "dkey", dKey, "sign", sign), headers, s1, s2, m, callback);
    }

    public void modify(String u, String p, String sign, UserCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/user/modify", params("u", u, "p", p, "sign", sign), headers, s1, s2, m, callback);
    }

    public void putObject(String apiKey, String secretKey, String bucket, String key, String type, byte[] bytes, long durSec, TimeUnit unit,
                          PutObjectCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        upload("/zy/v1/app/oss/put", apiKey, secretKey, bucket, key, type, bytes, durSec, unit, callback, headers, s1, s2, m);
    }

    public void appendObject(String apiKey, String secretKey, String bucket, String key, String type, byte[] bytes, long durSec, TimeUnit unit,
                             AppendObjectCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        upload("/zy/v1/app/oss/append", apiKey, secretKey, bucket, key, type, bytes, durSec, unit, callback, headers, s1, s2, m);
    }

    private void upload(String path, String apiKey, String secretKey, String bucket, String key, String type, byte[] bytes, long durSec, TimeUnit unit,
                        ZYBaseCallback<String> callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        // With no unit, durSec is taken as seconds; otherwise it is converted, so 2 with
        // TimeUnit.HOURS is sent as 7200.
        long seconds = unit == null ? durSec : unit.toSeconds(durSec);
        Map<String, Object> params = params("ak", apiKey, "sk", secretKey, "bucket", bucket, "key", key, "type", type, "dur", seconds);
        // A null array is sent as an empty file, so the "file" part is always present.
        params.put("file", bytes == null ? new byte[0] : bytes);
        // Uploads use postMultipart, not answer, so the callback receives the whole response body
        // as a String rather than the envelope's data.
        postMultipart(params("_path", path), params, callback, s1, s2, m);
    }

    public void syncOffline(AdCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        refreshOffline(callback, headers, false, s1, s2, m);
    }

    public void refreshOffline(AdCallback callback, Map<String, Object> headers, boolean force, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        // The anonymous callback's direct superclass is ZYBaseCallback<ZYOFF>, so getType yields
        // ZYOFF and the data is parsed into it. force is sent as the field "true" or "false".
        answer("/zy/v1/app/offline", params("force", force), headers, s1, s2, m, new ZYBaseCallback<ZYOFF>() {
            @Override
            public void onError(int code, Throwable cause) {
                callback.onAdError(code, String.valueOf(cause.getMessage()));
            }

            @Override
            public void onSuccess(ZYOFF result) {
                callback.onAdLoaded(result);
            }
        });
    }

    public void getAgreement(int id, AgrtsCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        if (callback != null) answer("/zy/v1/app/agreement", params("id", id), headers, s1, s2, m, callback);
    }

    public void submitFeedback(String content, String contacts, String imgUrls, FeedbackCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/feedback/submit", params("content", content, "contacts", contacts, "imgs", imgUrls), headers, s1, s2, m, callback);
    }

    public void checkFeedback(String feedbackId, FeedbackCheckCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/feedback/check", params("id", feedbackId), headers, s1, s2, m, callback);
    }

    public void fetchK(String code, GetKCallback callback, Map<String, Object> headers, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        answer("/zy/v1/app/k", params("code", code), headers, s1, s2, m, callback);
    }

    /** The whole body, read as the callback's type (a String stays as it is). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private BodyHandler whole(ZYBaseCallback callback) {
        // No envelope unwrapping happens here: a body with a non-zero "code" still reaches
        // onSuccess, parsed whole by Gson unless the callback wants a String.
        return body -> callback.onSuccess(callback.getType() == String.class ? body : gson.fromJson(body, callback.getType()));
    }

    private static HttpRequest build(Map<String, Object> config, Map<String, Object> params, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        // A missing "_method" means POST. "_host", when set, is put in front of "_path", and a
        // missing "_path" becomes the text "null". The same map then serves as headers in build,
        // which skips its "_" keys.
        String method = config.get("_method") == null ? "POST" : String.valueOf(config.get("_method"));
        String path = String.valueOf(config.get("_path"));
        if (config.get("_host") != null) path = config.get("_host") + path;
        return build(method, path, config, params, s1, s2, m);
    }

    /** A JSON body of the parameters (GET: a query). */
    public void post(Map<String, Object> config, Map<String, Object> params, ZYBaseCallback callback, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        HttpRequest request = build(config, params, s1, s2, m);
        if ("GET".equalsIgnoreCase(request.method)) {
            send(request, callback, whole(callback));
            return;
        }
        // Any method other than GET is sent as POST, with the params as one JSON object, e.g.
        // {"id":1}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(request.params));
        enqueue(service().post(url(request), request.headers, body), callback, whole(callback));
    }

    public void postForm(Map<String, Object> config, Map<String, Object> params, ZYBaseCallback callback, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        // Sends a form POST, or a query for GET, with the whole body as the answer.
        send(build(config, params, s1, s2, m), callback, whole(callback));
    }

    /** Files (and byte arrays) as file parts, every other parameter as a text part. */
    public void postMultipart(Map<String, Object> config, Map<String, Object> params, ZYBaseCallback callback, RequestSigner s1, RequestSigner s2, HttpClient.RequestModifier m) {
        HttpRequest request = build(config, params, s1, s2, m);
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType octet = MediaType.parse("application/octet-stream");
        // Multipart always POSTs. A File becomes a part named by its file name, and a byte[] uses
        // its key as the file name, so the upload's "file" key gives the filename "file". Anything
        // else becomes a text part through String.valueOf, so null shows as "null".
        for (Map.Entry<String, Object> e : request.params.entrySet()) {
            Object v = e.getValue();
            if (v instanceof File) {
                parts.add(MultipartBody.Part.createFormData(e.getKey(), ((File) v).getName(), RequestBody.create(octet, (File) v)));
            } else if (v instanceof byte[]) {
                parts.add(MultipartBody.Part.createFormData(e.getKey(), e.getKey(), RequestBody.create(octet, (byte[]) v)));
            } else {
                parts.add(MultipartBody.Part.createFormData(e.getKey(), String.valueOf(v)));
            }
        }
        enqueue(service().multipart(url(request), request.headers, parts), callback, whole(callback));
    }
}
