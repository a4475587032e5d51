package request;

/** Signs a request before it is sent (adds its token or signature). */
public interface RequestSigner {
    void sign(HttpRequest request);
}
