/*
 * Abstract base whose registerComponents does nothing, so subclasses override it only when they
 * have components to register.
 */
package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentRegistrarAdapter implements ComponentRegistrar {
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // Do nothing.
  }
}
