package common;

import app.remote.PrefsStore;

/**
 * The key file id (kfid) of each matched model, by its bn (brand id followed by model name).
 * A remote screen opened without a kfid looks it up here.
 */
public class ModelStore {
    private static final ModelStore INSTANCE = new ModelStore();

    public static ModelStore getInstance() {
        return INSTANCE;
    }

    public void save(String bn, String kfid) {
        PrefsStore.getInstance().putString("kfid_" + bn, kfid);
    }

    /**
     * Returns null when no model was matched under this bn.
     */
    public String getKfid(String bn) {
        return PrefsStore.getInstance().getString("kfid_" + bn);
    }
}
