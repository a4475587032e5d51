package decode;

/** How a bitmap was decoded: the source's size and the sample size used to shrink it. */
public class DecodeInfo {
    public int originalWidth;
    public int originalHeight;
    public int sampleSize = 1;
}
