package guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;

/**
 * The app's way into NewbieGuide: a guide on a fragment's screen, shown at most setCanShow times
 * per label.
 */
public class GuideHelper {
    private final Builder builder;

    private GuideHelper(Fragment fragment) {
        builder = NewbieGuide.with(fragment);
    }

    public static GuideHelper with(Fragment fragment) {
        return new GuideHelper(fragment);
    }

    public GuideHelper label(String label) {
        builder.setLabel(label);
        return this;
    }

    public GuideHelper setCanShow(int times) {
        builder.setShowCounts(times);
        return this;
    }

    public GuideHelper addPage(GuidePage page) {
        builder.addGuidePage(page);
        return this;
    }

    public void show() {
        builder.show();
    }
}
