package dbg;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test public void t() {
        ShadowLog.stream = System.out;
        com.zy.app.devappcollection.Host.install();
        System.out.println("BRANDS " + app.remote.BrandRepository.getBrands(1));
    }
}
