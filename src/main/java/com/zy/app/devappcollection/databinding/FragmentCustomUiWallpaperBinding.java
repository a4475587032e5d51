/*
 * Binds the fragment_custom_ui_wallpaper layout. bind looks up two frame containers and seventeen
 * text views by id under a ScrollView root, then passes them with the root to the private
 * constructor. inflate builds the view tree first, optionally attaches it, and then hands it to
 * bind.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zy.app.devappcollection.R;

/** View binding of fragment_custom_ui_wallpaper.xml. */
public final class FragmentCustomUiWallpaperBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it for the fragment to display.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout zyBanner;

  @NonNull
  public final FrameLayout zyRecommend;

  /**
   * ivMore and the sixteen fields after it are TextViews, each tied to the id of the same name in
   * snake case, for example ivGym to iv_gym.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView ivTea;

  @NonNull
  public final TextView ivSea;

  @NonNull
  public final TextView ivAnimal;

  @NonNull
  public final TextView ivRoad;

  @NonNull
  public final TextView ivFlower;

  @NonNull
  public final TextView ivBuilding;

  @NonNull
  public final TextView ivCoffee;

  @NonNull
  public final TextView ivGirl;

  @NonNull
  public final TextView ivCar;

  @NonNull
  public final TextView ivAutumn;

  @NonNull
  public final TextView ivWater;

  @NonNull
  public final TextView ivSky;

  @NonNull
  public final TextView ivRain;

  @NonNull
  public final TextView ivSummer;

  @NonNull
  public final TextView ivNight;

  @NonNull
  public final TextView ivGym;

  /**
   * Only bind calls this constructor, and it stores the given views as they are.
   */
  private FragmentCustomUiWallpaperBinding(@NonNull ScrollView rootView, @NonNull FrameLayout zyBanner,
      @NonNull FrameLayout zyRecommend, @NonNull TextView ivMore, @NonNull TextView ivTea, @NonNull TextView ivSea, @NonNull TextView ivAnimal, @NonNull TextView ivRoad, @NonNull TextView ivFlower, @NonNull TextView ivBuilding, @NonNull TextView ivCoffee, @NonNull TextView ivGirl, @NonNull TextView ivCar, @NonNull TextView ivAutumn, @NonNull TextView ivWater, @NonNull TextView ivSky, @NonNull TextView ivRain, @NonNull TextView ivSummer, @NonNull TextView ivNight, @NonNull TextView ivGym) {
    this.rootView = rootView;
    this.zyBanner = zyBanner;
    this.zyRecommend = zyRecommend;
    this.ivMore = ivMore;
    this.ivTea = ivTea;
    this.ivSea = ivSea;
    this.ivAnimal = ivAnimal;
    this.ivRoad = ivRoad;
    this.ivFlower = ivFlower;
    this.ivBuilding = ivBuilding;
    this.ivCoffee = ivCoffee;
    this.ivGirl = ivGirl;
    this.ivCar = ivCar;
    this.ivAutumn = ivAutumn;
    this.ivWater = ivWater;
    this.ivSky = ivSky;
    this.ivRain = ivRain;
    this.ivSummer = ivSummer;
    this.ivNight = ivNight;
    this.ivGym = ivGym;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomUiWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root still gets layout params from parent without being
    // added; the addView below attaches it instead, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_ui_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same for a tree inflated here or one built elsewhere, as long as the root is
    // the layout's ScrollView.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomUiWallpaperBinding bind(@NonNull View rootView) {
    // Each findViewById searches the whole tree under rootView, not only its direct children, and
    // none of the results is checked for null here.
    FrameLayout zyBanner = rootView.findViewById(R.id.zy_banner);
    FrameLayout zyRecommend = rootView.findViewById(R.id.zy_recommend);
    TextView ivMore = rootView.findViewById(R.id.iv_more);
    TextView ivTea = rootView.findViewById(R.id.iv_tea);
    TextView ivSea = rootView.findViewById(R.id.iv_sea);
    TextView ivAnimal = rootView.findViewById(R.id.iv_animal);
    TextView ivRoad = rootView.findViewById(R.id.iv_road);
    TextView ivFlower = rootView.findViewById(R.id.iv_flower);
    TextView ivBuilding = rootView.findViewById(R.id.iv_building);
    TextView ivCoffee = rootView.findViewById(R.id.iv_coffee);
    TextView ivGirl = rootView.findViewById(R.id.iv_girl);
    TextView ivCar = rootView.findViewById(R.id.iv_car);
    TextView ivAutumn = rootView.findViewById(R.id.iv_autumn);
    TextView ivWater = rootView.findViewById(R.id.iv_water);
    TextView ivSky = rootView.findViewById(R.id.iv_sky);
    TextView ivRain = rootView.findViewById(R.id.iv_rain);
    TextView ivSummer = rootView.findViewById(R.id.iv_summer);
    TextView ivNight = rootView.findViewById(R.id.iv_night);
    TextView ivGym = rootView.findViewById(R.id.iv_gym);
    // The cast throws ClassCastException when the view passed in is not a ScrollView, for example
    // a child view of the layout.
    return new FragmentCustomUiWallpaperBinding((ScrollView) rootView, zyBanner, zyRecommend, ivMore, ivTea, ivSea, ivAnimal, ivRoad, ivFlower, ivBuilding, ivCoffee, ivGirl, ivCar, ivAutumn, ivWater, ivSky, ivRain, ivSummer, ivNight, ivGym);
  }
}
