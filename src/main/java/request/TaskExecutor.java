package request;

/** Signs a request before it is sent (adds its token or signature). */
public interface TaskExecutor {
    void sign(HttpRequest request);
}
