package glide.module;

/**
 * Combines applyOptions and registerComponents as a single legacy module.
 */
@Deprecated
public interface LegacyModule extends ComponentRegistrar, GlideModuleLegacy {}
