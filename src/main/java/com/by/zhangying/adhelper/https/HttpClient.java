/*
 * Provides an HTTP client's account, storage, offline sync, agreement and feedback calls, each
 * passed to ApiProvider together with the instance's headers, two RequestSigner signers and a
 * RequestModifier. Login, logout and profile changes go through RequestTracker, which hands a sign
 * value and a trace to the private internal methods; these wrap the caller's callback in an
 * observer that ends the trace. Uploads and appends first fetch a key pair through ConfigFetcher
 * and only then call ApiProvider. The shared Retrofit and OkHttpClient are built once by
 * createRetrofit. fetchK keeps a static cache, a per-code waiting list and a timed error window,
 * all guarded by the cache map's monitor.
 */
package com.by.zhangying.adhelper.https;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.DeviceIdHelper;
import com.by.zhangying.adhelper.helper.RequestTracker;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.https.cb.AgrtsCallback;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCheckCallback;
import com.by.zhangying.adhelper.https.cb.GetKCallback;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.entity.GetK;
import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.by.zhangying.adhelper.https.interceptor.CustomInterceptor;

import ads.callback.AdCallback;

import callback.ActionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import request.HttpRequest;
import request.RequestSigner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.permission.AppLogger;
import app.permission.StringUtils;

/**
 * zy_tag_login 登录
 * zy_tag_logout 登出
 * zy_tag_modify 修改个人信息
 */
public class HttpClient {

    /**
     * Extra header values handed to most ApiProvider calls; the no-arg constructor leaves it null,
     * so the shared instance starts without any.
     */
    public Map<String, Object> headers;

    /**
     * Signer passed to ApiProvider with each call; Builder.build fills it from its primarySigner.
     */
    public RequestSigner tokenSigner;

    /**
     * Second signer passed alongside tokenSigner; Builder.build fills it from its secondarySigner.
     */
    public RequestSigner pubKeySigner;

    /**
     * Instance-wide modifier; login, logout, modify and submitFeedback use it only when the caller
     * passes null, the other calls always use it.
     */
    public RequestModifier requestModifier;

    /**
     * Shared by every HttpClient instance; built lazily by createRetrofit and then reused
     * unchanged.
     */
    public static Retrofit retrofit;

    /**
     * Built at most once inside createRetrofit, so the interceptors and timeouts of the first call
     * apply to all later requests.
     */
    public static OkHttpClient okHttpClient;

    /**
     * Successful fetchK results by code; once an entry is stored it is returned without another
     * request. Its monitor also guards pendingCallbacks and the error fields.
     */
    public static Map<String, GetK> cache = new HashMap<>();

    /**
     * Callbacks waiting for each code while a fetchK request is running; a non-empty list means a
     * request is already on its way.
     */
    public static Map<String, List<GetKCallback>> pendingCallbacks = new HashMap<>();

    // 错误限制持续期，单位毫秒，1000 毫秒 = 1 秒
    public static long GET_K_ERR_LIMIT = 10*1000L;
    // 错误代码
    public static int errorCode;
    // 错误异常
    public static Throwable errorCause;
    // 错误限制的期限
    public static long errorUntil;

    // 意见反馈图片分割符
    public static final String FEEDBACK_IMG_SPLIT = ",";

    /**
     * 注册
     */
    public static final int CODE_TYPE_REGISTER = 0;
    /**
     * 忘记密码
     */
    public static final int CODE_TYPE_FORGET   = 1;

    /**
     * 支付
     */
    public static final String PAY_TYPE_PAY         = "0";
    /**
     * 获取
     */
    public static final String PAY_TYPE_OBTAIN      = "1";
    /**
     * 提现
     */
    public static final String PAY_TYPE_WITHDRAW    = "2";
    /**
     * 消耗
     */
    public static final String PAY_TYPE_CONSUME     = "3";

    /**
     * 支付宝 APP 支付
     */
    public static final int PAY_CHANNEL_ALIPAY      = 10;
    /**
     * 支付宝 H5 支付
     */
    public static final int PAY_CHANNEL_ALIPAY_H5   = 11;
    /**
     * 微信 APP 支付
     */
    public static final int PAY_CHANNEL_WECHAT      = 20;
    /**
     * 微信 H5 支付
     */
    public static final int PAY_CHANNEL_WECHAT_H5   = 21;

    public static void logOkHttp(String msg)
    {
        // Receives HttpLoggingInterceptor output and writes it to AppLogger under one fixed tag.
        AppLogger.log("OKHttp-----",msg);
    }

    // ----------------- logout -------------------

    private void logoutInternal(BooleanCallback callback, String u, String p, String dKey, RequestModifier requestModifier, String sign, RequestTracker.RequestTrace trace)
    {
        // The observer ends the trace and then forwards the result; a per-call modifier takes
        // priority over the instance one.
        LogoutObserver observer = new LogoutObserver(this, trace, callback);
        observer.setTag("zy_tag_logout");
        ApiProvider.getInstance().logout(u, p, dKey, sign,
            observer, headers, tokenSigner, pubKeySigner, requestModifier == null ? this.requestModifier : requestModifier);
    }

    // ----------------- logout -------------------
    // ----------------- login --------------------

    private void loginInternal(UserCallback callback, String u, String p, RequestModifier requestModifier, String sign, RequestTracker.RequestTrace trace)
    {
        // Only credentials, headers, signers and the chosen modifier go to the request;
        // LoginObserver ends the trace with the token from the returned user.
        LoginObserver observer = new LoginObserver(this, trace, callback);
        observer.setTag("zy_tag_login");
        ApiProvider.getInstance().login(u, p,
            observer, headers, tokenSigner, pubKeySigner, requestModifier == null ? this.requestModifier : requestModifier);
    }

    // ----------------- login --------------------
    // ----------------- modify -------------------

    private void modifyInternal(UserCallback callback, String u, String p, RequestModifier requestModifier, String sign, RequestTracker.RequestTrace trace)
    {
        // Same pattern as login, but the tracker's sign value is also sent with the request.
        ModifyObserver observer = new ModifyObserver(this, trace, callback);
        observer.setTag("zy_tag_modify");
        ApiProvider.getInstance().modify(u, p, sign,
            observer, headers, tokenSigner, pubKeySigner, requestModifier == null ? this.requestModifier : requestModifier);
    }

    // ----------------- modify -------------------

    public static class InstanceHolder
    {
        /**
         * Created on first access to InstanceHolder, which JVM class initialisation runs once even
         * across threads; it uses the no-arg constructor, so its headers, signers and modifier
         * start null.
         */
        public static final HttpClient INSTANCE = new HttpClient();
        public static HttpClient getInstance()
        {
            return INSTANCE;
        }

    }

    public static HttpClient getInstance() {
        return InstanceHolder.getInstance();
    }

    public void login(String u, String p, UserCallback callback)
    {
        // A null modifier makes loginInternal fall back to this.requestModifier.
        loginWithModifier(u, p, callback, null);
    }

    public void loginWithModifier(String u, String p, UserCallback callback, RequestModifier requestModifier)
    {
        // RequestTracker.track calls the lambda with two values that become loginInternal's sign
        // and trace arguments.
        RequestTracker.track((s,r)->loginInternal(callback, u, p, requestModifier, s, r));
    }

    public void logout(String u, String p, String dKey, BooleanCallback callback, RequestModifier requestModifier)
    {
        // The tracker supplies the sign and trace for logoutInternal in the same way as for login.
        RequestTracker.track((s,r)->logoutInternal(callback, u, p, dKey, requestModifier, s, r));
    }

    /**
     * 登出原方法（已过时）
     *
     * @deprecated 该方法已被废弃，不再继续使用。<br/>
     * 请使用: {@link HttpClient#logout(String, String, String, BooleanCallback, HttpClient.RequestModifier)}代替
     */
    @Deprecated
    public void logoutLegacy(String u, String p, String dKey, @Deprecated String uKey, BooleanCallback callback, RequestModifier requestModifier)
    {
        // uKey is ignored, so the call behaves exactly like logout.
        logout(u, p, dKey, callback, requestModifier);
    }

    public void putObject(
            String bucket,
            String key,
            String type,
            byte[] bytes,
            long durSec,
            TimeUnit timeUnit,
            PutObjectCallback callback)
    {
        // Every outcome reaches the callback, either through the ApiProvider upload or through
        // onError below.
        fetchK("5", new GetKCallback()
        {

            @Override
            public void onSuccess(GetK answer)
            {
                // A null answer, null list or empty list is reported as code -1 through onError,
                // so the caller sees it as a fetch failure.
                if (answer==null || answer.getData()==null || answer.getData().isEmpty())
                {
                    onError(-1, new Exception("data is null"));
                }

                else
                {
                    // Only the first entry's API key and secret key are used; any further entries
                    // are ignored.
                    GetK.Data data = answer.getData().get(0);

                    // Headers are passed as null here, unlike in the other ApiProvider calls, and
                    // the instance modifier is always used.
                    ApiProvider.getInstance().putObject(data.getApiKey(), data.getSecretKey(), bucket, key, type, bytes, durSec, timeUnit, callback, null, tokenSigner, pubKeySigner, requestModifier);
                }
            }

            @Override
            public void onError(int code, Throwable cause)
            {
                // The callback may be null, and then the failure is dropped.
                if (callback!=null) callback.onError(code, cause);
            }
        });
    }

    public void putPrivateObject(
            String bucket,
            String key,
            byte[] bytes,
            PutObjectCallback callback)
    {
        // Sends type "private" with durSec 0 and a null TimeUnit.
        putObject(bucket, key, "private", bytes, 0, null, callback);
    }

    public void modifyProfile(String u, String pwd, UserCallback callback, RequestModifier modifier)
    {
        // A null modifier falls back to the instance modifier inside modifyInternal.
        RequestTracker.track((s,r)->modifyInternal(callback, u, pwd, modifier, s, r));
    }

    public void modify(String u,String pwd,String sessionToken,UserCallback callback)
    {
        // sessionToken is passed as modifyLegacy's sign, which that method ignores; the null
        // modifier means the instance one is used.
        modifyLegacy(u,pwd,sessionToken,callback,null);
    }

    /**
     * 修改个人信息接口（旧）已经过时，请使用{@link HttpClient#modifyProfile(String, String, UserCallback, RequestModifier)}
     */
    @Deprecated
    public void modifyLegacy(String u, String p, @Deprecated String sign, UserCallback callback, RequestModifier requestModifier)
    {
        // sign is ignored; only the user, password, callback and modifier are passed on.
        modifyProfile(u, p, callback, requestModifier);
    }
    
    public void syncOffline(ActionCallback callback)
    {
        // Both outcomes call onComplete, so the caller learns that the sync finished but not
        // whether it worked or what ZYOFF response came back.
        ApiProvider.getInstance().syncOffline(new AdCallback()
        {
            @Override
            public void onAdLoaded(ZYOFF response)
            {
                if (callback!=null)callback.onComplete();
            }

            @Override
            public void onAdError(int code,String info)
            {
                if (callback!=null)callback.onComplete();
            }
        }, headers, tokenSigner, pubKeySigner, requestModifier);
    }
    
    public void syncOfflineForce(ActionCallback callback)
    {
        // Same as syncOffline, but goes through refreshOffline with the extra true argument; both
        // outcomes again only signal completion.
        ApiProvider.getInstance().refreshOffline(new AdCallback()
        {
            @Override
            public void onAdLoaded(ZYOFF response)
            {
                if (callback!=null)callback.onComplete();
            }

            @Override
            public void onAdError(int code,String info)
            {
                if (callback!=null)callback.onComplete();
            }
        }, headers, true, tokenSigner, pubKeySigner, requestModifier);
    }
    
    public void getAgreement(int id,AgrtsCallback callback)
    {
        // The callback reaches ApiProvider unchanged, including when it is null, and the instance
        // modifier is always used.
        ApiProvider.getInstance().getAgreement(id, callback, headers, tokenSigner, pubKeySigner, requestModifier);
    }
    
    public void appendObject(String bucket, String key, String type, byte[] bytes, long durSec, TimeUnit timeUnit, AppendObjectCallback callback)
    {
        // Same flow as putObject: the config comes first, then the first entry's keys are used,
        // and missing data is reported as -1.
        fetchK("5", new GetKCallback()
        {

            @Override
            public void onSuccess(GetK answer)
            {
                if (answer==null || answer.getData()==null || answer.getData().isEmpty())
                {
                    onError(-1, new Exception("data is null"));
                }

                else
                {
                    GetK.Data data = answer.getData().get(0);

                    ApiProvider.getInstance().appendObject(data.getApiKey(), data.getSecretKey(), bucket, key, type, bytes, durSec, timeUnit, callback, null, tokenSigner, pubKeySigner, requestModifier);
                }
            }

            @Override
            public void onError(int code, Throwable cause)
            {
                if (callback!=null) callback.onError(code, cause);
            }
        });
    }
    
    public void submitFeedback(String content,String contacts,String imgUrls,FeedbackCallback callback, RequestModifier requestModifier)
    {
        // A no-op callback replaces null so that ApiProvider always has something to report to.
        if (callback == null)
        {
            callback = new FeedbackCallback(){

				@Override
				public void onError(int code, Throwable cause) { }

				@Override
				public void onSuccess(String body) {}

            };
        }
        ApiProvider.getInstance().submitFeedback(content, contacts, imgUrls, callback, headers, tokenSigner, pubKeySigner, requestModifier == null ? this.requestModifier : requestModifier);
    }
    
    public void checkFeedback(String feedbackID,FeedbackCheckCallback callback)
    {
        // As in submitFeedback, null is replaced by a callback that does nothing.
        if (callback == null)
        {
            callback = new FeedbackCallback(){

				@Override
				public void onError(int code, Throwable cause) { }

				@Override
				public void onSuccess(String body) {}

            };
        }
        
        // Unlike submitFeedback, this has no per-call modifier and always uses the instance one.
        ApiProvider.getInstance().checkFeedback(feedbackID, callback, headers, tokenSigner, pubKeySigner, requestModifier);
    }


    /**
     * Leaves headers, signers and modifier null until they are assigned through the public fields.
     */
    public HttpClient() {}

    public HttpClient(Map<String, Object> headers,
                       RequestSigner tokenSigner,
                       RequestSigner pubKeySigner,
                       RequestModifier requestModifier)
    {
        // The map reference itself is stored, so later changes to that map are seen by calls made
        // after them.
        this.headers = headers;
        this.tokenSigner = tokenSigner;
        this.pubKeySigner = pubKeySigner;
        this.requestModifier = requestModifier;
    }

    public static Map<String,Object> addAppVersion(Map<String, Object> headers)
    {
        // Writes the app version under "sv" into the given map and returns that same map, so it
        // can be chained with addDeviceInfo; a null map throws.
        headers.put("sv",AD.getAppVersion());

        return headers;
    }

    public static Map<String,Object> addDeviceInfo(Map<String, Object> headers)
    {
        // Each value is an encoded identifier prefixed with "zy-"; line breaks are removed because
        // OkHttp rejects header values that contain them.
        headers.put("dt","zy-"+StringUtils.encode(AD.getAppKey(),UMengHelper.getDeviceToken()).replaceAll("\n|\r",""));
        headers.put("md","zy-"+StringUtils.encode(AD.getAppKey(), DeviceIdHelper.getDeviceId()).replaceAll("\n|\r",""));

        return headers;
    }

    public static Retrofit createRetrofit(Interceptor[] headerInterceptors, Interceptor[] customInterceptors)
    {
        // Double-checked: the unlocked test skips the lock once retrofit exists, and the checks
        // inside stop a second thread from building again.
        if (retrofit == null)
        {
            synchronized (HttpClient.class)
            {
                // okHttpClient is checked on its own so that an existing client is kept and only
                // Retrofit is built around it; the interceptor arrays are used only in this first
                // build and ignored afterwards.
                if (okHttpClient==null) {
                    // Timeouts come from ApiProvider's static fields and are read as seconds.
                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().connectTimeout(getConnectTimeout(), TimeUnit.SECONDS).readTimeout(getReadTimeout(), TimeUnit.SECONDS).writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);

                    if (headerInterceptors!=null && headerInterceptors.length>0)
                    {
                        // OkHttp runs application interceptors in the order they were added, so
                        // header interceptors change the request before CustomInterceptor and
                        // logging see it.
                        for (Interceptor interceptor:headerInterceptors)
                        {
                            httpClientBuilder.addInterceptor(interceptor);
                        }
                    }
                    
                    // 只记录请求行和响应状态，避免密码与密钥写入日志
                    httpClientBuilder.addInterceptor(new CustomInterceptor()).addInterceptor(new HttpLoggingInterceptor((String msg) -> logOkHttp(msg)).setLevel(HttpLoggingInterceptor.Level.BASIC));

                    // Added after logging, so request changes made here do not show in the logged
                    // request line.
                    if (customInterceptors!=null && customInterceptors.length>0)
                    {
                        for (Interceptor interceptor:customInterceptors)
                        {
                            httpClientBuilder.addInterceptor(interceptor);
                        }
                    }
                    okHttpClient = httpClientBuilder.build();
                }

                if (retrofit==null)
                {
                    // Environment type 1 logs a warning unless CONFIGS_ERROR_SILENT is set.
                    int type = ServerEnv.getEnvType();
                    if (type==1 && !AD.CONFIGS_ERROR_SILENT)
                        AppLogger.warn("###网络环境：测试服###",1);

                    // Scalars is registered before Gson because Retrofit asks converters in order
                    // and Gson would also accept String types; this keeps String bodies as raw
                    // text.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ServerEnv.getBaseUrl())
                            .client(okHttpClient)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }

        }
        return retrofit;
    }

    public static int getConnectTimeout()
    {
        // These values are read only while the OkHttpClient is first built; changing them
        // afterwards has no effect on the shared client.
        return ApiProvider.connectTimeout;
    }

    public static int getReadTimeout()
    {
        return ApiProvider.readTimeout;
    }

    public static int getWriteTimeout()
    {
        return ApiProvider.writeTimeout;
    }

    /**
     * Hook for rewriting an HttpRequest before it is sent; the default returns the request
     * unchanged, so an implementation overrides modify only when it needs to change something.
     */
    public interface RequestModifier
    {
        default HttpRequest modify(HttpRequest request)
        {
            return request;
        }
    }

    /**
     * Resolves a GetK for a code using the cache, a failure window and request de-duplication, all
     * under the cache monitor; callback must not be null and is called while that monitor is held.
     */
    public void fetchK(String code,GetKCallback callback)
    {
        synchronized(cache)
        {
            GetK getK = cache.get(code);
            if (getK!=null)
            {
                callback.onSuccess(getK);
                return;
            }

            // 失败后的限制期内直接返回上次的错误
            if (errorUntil>System.currentTimeMillis())
            {
                // The window is shared by all codes: a failure at t=1000 sets errorUntil to 11000,
                // and any uncached code asked for before then gets the stored error without a
                // request.
                callback.onError(errorCode, errorCause);
                return;
            }

            // 同一 code 已有请求进行中时只排队等待结果
            List<GetKCallback> list = pendingCallbacks.get(code);
            // With no list yet, one is created; an existing empty list, left after an earlier
            // request drained it, is reused and this caller starts a new request.
            if (list==null)
            {
                list = new ArrayList<>();
                pendingCallbacks.put(code, list);
            }

            else if (!list.isEmpty())
            {
                // Joins the request already running; its result reaches this callback through the
                // drain loop.
                list.add(callback);
                return;
            }

            // The first caller is added too, so the drain loop answers it like every other waiter.
            list.add(callback);
            
            // The response handlers lock getCache(), which is the same map object, so they take
            // the same monitor as this method.
            ApiProvider.getInstance().fetchK(code, new GetKCallback()
            {
                @Override
                public void onError(int errCode, Throwable cause)
                {
                    synchronized(getCache())
                    {
                        List<GetKCallback> list = pendingCallbacks.get(code);
                        // Each waiter is removed after it is called, leaving an empty list so that
                        // the next fetchK for this code issues a new request.
                        Iterator<GetKCallback> it = list.iterator();
                        while (it.hasNext())
                        {
                            it.next().onError(errCode, cause);
                            it.remove();
                        }
                        
                        setErrorCode(errCode);
                        setErrorCause(cause);
                        // Opens the window: errorUntil becomes now plus GET_K_ERR_LIMIT, which is
                        // 10000 ms after the failure by default.
                        setErrorUntil(System.currentTimeMillis()+GET_K_ERR_LIMIT);
                    }
                }

                @Override
                public void onSuccess(GetK getK)
                {
                    synchronized(getCache())
                    {
                        // The result is cached before the waiters are answered, so every later
                        // fetchK for this code is served from the cache.
                        cache.put(code, getK);

                        List<GetKCallback> list = pendingCallbacks.get(code);
                        Iterator<GetKCallback> it = list.iterator();
                        while (it.hasNext())
                        {
                            it.next().onSuccess(getK);
                            it.remove();
                        }
                    }
                }

            }, headers, tokenSigner, pubKeySigner, requestModifier);
        }
    }

    public static Map getCache()
    {
        // Returns the live map, the same object that fetchK locks on.
        return cache;
    }

    public static int setErrorCode(int code)
    {
        // These setters store into the static error fields read by fetchK and return the value
        // they were given.
        errorCode = code;
        return code;
    }

    public static Throwable setErrorCause(Throwable cause)
    {
        errorCause = cause;
        return cause;
    }

    public static long setErrorUntil(long d)
    {
        errorUntil = d;
        return d;
    }

    //------------------ Custom RequestBuilder -----------------------

    public static RequestBuilder newRequest()
    {
        return new RequestBuilder();
    }

    /** A request to a path of the app server, signed by this client's signers. */
    public RequestBuilder request(String path)
    {
        return newRequest().setPath(path).setPrimarySigner(tokenSigner).setSecondarySigner(pubKeySigner);
    }

    public RequestBuilder url(String path)
    {
        return request(path);
    }

    /** A GET of a whole URL. */
    public RequestBuilder get(String url)
    {
        return request(url).setMethod("GET");
    }

    /**
     * Collects path, method, host, signers and parameters for one request; post sends multipart or
     * a plain post depending on fileCount, and upload sends multipart or a form.
     */
    public static class RequestBuilder
    {
        public CallbackHelper.ParamsHolder builder;

        public RequestSigner primarySigner;

        public RequestSigner secondarySigner;

        public RequestModifier modifier;

        /**
         * Number of File values in params; post and upload send multipart whenever it is above
         * zero.
         */
        public int fileCount;

        public RequestBuilder()
        {
            fileCount = 0;
            builder = CallbackHelper.newParams();
            params = new HashMap<>();
        }

        /**
         * Parameters by key; addParam stores null as an empty string.
         */
        public Map<String,Object> params;

        public RequestBuilder addParam(String key, String value)
        {
            // Replacing a File value with a string lowers fileCount. For example, with one File
            // under "a", addParam("a","x") brings fileCount to 0 and the request leaves the
            // multipart path.
            if (params.containsKey(key) && params.get(key) instanceof File)
            {
                fileCount--;
            }

            params.put(key, value==null ? "" : value);

            return this;
        }


        public void post(@NonNull ZYBaseCallback callback)
        {
            if (fileCount > 0) {
                upload(callback);
                return;
            }

            // With no files, sends a plain post using the built params holder and the parameter
            // map.
            ApiProvider.getInstance().post(builder.build(), params, callback, primarySigner, secondarySigner, modifier);

        }

        public void upload(@NonNull ZYBaseCallback callback)
        {
            if (fileCount > 0) {
                // With files present, upload sends multipart, the same as post.
                ApiProvider.getInstance().postMultipart(builder.build(), params, callback, primarySigner, secondarySigner, modifier);
            }

            else
            {
                // With zero files, upload sends a form, whereas post sends a plain post.
                ApiProvider.getInstance().postForm(builder.build(), params, callback, primarySigner, secondarySigner, modifier);
            }
        }

        /**
         * Fills the named parameters (joined by "_") that the app supplies itself (vid: version,
         * r: a random number, aid: the app id, c: the channel, uuid: the device) and adds their
         * signature.
         */
        public RequestBuilder signWith(String keys)
        {
            StringBuilder joined = new StringBuilder();
            for (String key : keys.split("_")) {
                if (!params.containsKey(key)) {
                    if ("vid".equals(key)) addParam(key, AD.getAppVersion());
                    else if ("r".equals(key)) addParam(key, String.valueOf(new java.util.Random().nextInt(1000000)));
                    else if ("aid".equals(key)) addParam(key, com.by.zhangying.adhelper.AdFacade.getAppContext().getPackageName());
                    else if ("c".equals(key)) addParam(key, AD.getChannel());
                    else if ("uuid".equals(key)) addParam(key, DeviceIdHelper.getDeviceId());
                }
                joined.append(params.get(key)).append('_');
            }
            params.put("sign", StringUtils.encode(AD.getAppKey(), joined.toString()));
            return this;
        }

        public RequestBuilder sign(String keys)
        {
            return signWith(keys);
        }

        public RequestBuilder build()
        {
            return this;
        }

        public void enqueue(@NonNull ZYBaseCallback callback)
        {
            post(callback);
        }

        public RequestBuilder withDefaultHeaders() {
            // Asks the params holder to apply its defaults and returns this builder for chaining.
            builder.applyDefaults();
            return this;
        }

        public RequestBuilder setSecondarySigner(RequestSigner secondarySigner) {
            this.secondarySigner = secondarySigner;
            return this;
        }

        public RequestBuilder setPrimarySigner(RequestSigner primarySigner) {
            this.primarySigner = primarySigner;
            return this;
        }

        public RequestBuilder setPath(String path)
        {
            builder.setPath(path);
            return this;
        }

        public RequestBuilder setMethod(String method)
        {
            builder.setMethod(method);
            return this;
        }

        public RequestBuilder setHost(String host)
        {
            builder.setHost(host);
            return this;
        }

    }

    //------------------- Custom Builder -----------------------

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {

        /**
         * Params holder whose built result becomes the new client's headers map.
         */
        public CallbackHelper.ParamsHolder config = CallbackHelper.newParams();

        public RequestSigner primarySigner;

        public RequestSigner secondarySigner;

        public RequestModifier modifier;

        /**
         * The three timeouts are 0 unless assigned; build copies all of them into config before
         * building.
         */
        public int connectTimeout;

        public int readTimeout;

        public int writeTimeout;

        public Builder() {}

        public HttpClient build()
        {
            config.setTimeouts(connectTimeout, readTimeout, writeTimeout);

            // primarySigner becomes tokenSigner and secondarySigner becomes pubKeySigner in the
            // new client.
            return new HttpClient(
                    config.build(),
                    primarySigner,
                    secondarySigner,
                    modifier
            );
        }


        public Builder setSecondarySigner(RequestSigner secondarySigner) {
            this.secondarySigner = secondarySigner;
            return this;
        }

        public Builder setPrimarySigner(RequestSigner primarySigner) {
            this.primarySigner = primarySigner;
            return this;
        }
    }

}
