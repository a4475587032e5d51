/*
 * Deprecated hook that receives the context and a GlideBuilder so a module can configure it.
 */
package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Applies options to the GlideBuilder.
 */
@Deprecated
public interface GlideModuleLegacy {
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
