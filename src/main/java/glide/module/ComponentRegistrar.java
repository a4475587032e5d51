/*
 * Deprecated hook through which a module registers components in Glide's Registry, given the
 * context and Glide.
 */
package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers components with the Glide registry.
 */
@Deprecated
public interface ComponentRegistrar {
  void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
