/*
 * Maps Android layout resource ids and view tags to the binding classes for this app's thirteen
 * layouts, for use by the data binding runtime. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 13. The switch in getDataBinder then picks
 * the binding class from that local id, and the view's tag must match the layout's
 * "layout/<name>_0" string before a binding is built. InnerLayoutIdLookup answers the reverse
 * question, from tag to layout resource id, and InnerBrLookup turns numeric binding variable ids
 * into their names. Mappers for library modules are supplied by collectDependencies.
 */
package com.velvitix.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutUsBindingImpl;
import app.databinding.BackgroundActBindingImpl;
import app.databinding.CommWebBindingImpl;
import app.databinding.LookFragmentBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.SettingUserInfoBindingImpl;
import app.databinding.SleepPageFragmentBindingImpl;
import app.databinding.SleepingTimeFragmentBindingImpl;
import app.databinding.SplashHealthBindingImpl;
import app.databinding.UpdateSleepDateBindingImpl;
import app.databinding.UserPermissionBindingImpl;
import app.databinding.WalkFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean a
   * layout this mapper does not own. Each constant must stay unique and have a matching case in
   * getDataBinder.
   */
  private static final int LAYOUT_ABOUTUSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_BACKGROUNDACTLAYOUT = 3;

  private static final int LAYOUT_COMMWEBLAYOUT = 4;

  private static final int LAYOUT_LOOKFRAGMENT = 5;

  private static final int LAYOUT_SETTINGFRAGMENT = 6;

  private static final int LAYOUT_SETTINGUSERINFOLAYOUT = 7;

  private static final int LAYOUT_SLEEPPAGEFRAGMENT = 8;

  private static final int LAYOUT_SLEEPINGTIMEFRAGMENT = 9;

  private static final int LAYOUT_SPLASHHEALTHLAYOUT = 10;

  private static final int LAYOUT_UPDATESLEEPDATELAYOUT = 11;

  private static final int LAYOUT_USERPERMISSIONPOP = 12;

  private static final int LAYOUT_WALKFRAGMENT = 13;

  /**
   * Filled once in the static block below; the capacity of 13 matches the number of entries put
   * there.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are the generated R.layout resource ids, whose values are not fixed in advance, so they
    // are translated here into the dense local ids that the switch in getDataBinder can use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_layout, LAYOUT_ABOUTUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_act_layout, LAYOUT_BACKGROUNDACTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_web_layout, LAYOUT_COMMWEBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.look_fragment, LAYOUT_LOOKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_user_info_layout, LAYOUT_SETTINGUSERINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_page_fragment, LAYOUT_SLEEPPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleeping_time_fragment, LAYOUT_SLEEPINGTIMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_health_layout, LAYOUT_SPLASHHEALTHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_sleep_date_layout, LAYOUT_UPDATESLEEPDATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_permission_pop, LAYOUT_USERPERMISSIONPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.walk_fragment, LAYOUT_WALKFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base adapters mapper and the mvvmhabit library mapper, so binding classes
    // and variable ids declared in those modules are resolved by their own mappers rather than
    // this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an id outside 0 to 13 yields null
    // rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. It returns null when the layout is not one of the
   * thirteen listed here, and throws when the layout is known but the tag is missing or belongs to
   * another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.walk_fragment gives 13, while an id from another module gives 0 and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are not required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSLAYOUT: {
          // The literal is on the left of equals. A tag naming any other layout, or a tag that is
          // not a string, fails the check and reaches the IllegalArgumentException below.
          if ("layout/about_us_layout_0".equals(tag)) {
            return new AboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_us_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The layout activity_main is bound by MainBindingImpl, whose name does not follow the
            // layout name.
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDACTLAYOUT: {
          if ("layout/background_act_layout_0".equals(tag)) {
            return new BackgroundActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_act_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMWEBLAYOUT: {
          if ("layout/comm_web_layout_0".equals(tag)) {
            return new CommWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_web_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKFRAGMENT: {
          if ("layout/look_fragment_0".equals(tag)) {
            return new LookFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for look_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGUSERINFOLAYOUT: {
          if ("layout/setting_user_info_layout_0".equals(tag)) {
            // The class name does not follow the layout name here. setting_user_info_layout is
            // bound by SettingUserInfoBindingImpl.
            return new SettingUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_user_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPPAGEFRAGMENT: {
          if ("layout/sleep_page_fragment_0".equals(tag)) {
            return new SleepPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPINGTIMEFRAGMENT: {
          if ("layout/sleeping_time_fragment_0".equals(tag)) {
            return new SleepingTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleeping_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHHEALTHLAYOUT: {
          if ("layout/splash_health_layout_0".equals(tag)) {
            return new SplashHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_health_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATESLEEPDATELAYOUT: {
          if ("layout/update_sleep_date_layout_0".equals(tag)) {
            return new UpdateSleepDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_sleep_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPERMISSIONPOP: {
          if ("layout/user_permission_pop_0".equals(tag)) {
            return new UserPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_permission_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKFRAGMENT: {
          if ("layout/walk_fragment_0".equals(tag)) {
            return new WalkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for walk_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local id, because every known case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/look_fragment_0" yields R.layout.look_fragment. A tag that is not in
    // the map makes HashMap.get return null, which becomes 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout known here the method returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Indexes are the numeric binding variable ids. Index 0, "_all", is the id that stands for
     * every variable at once, and 1 to 13 are the view model variables of the layouts above.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutUsVM");
      sKeys.put(2, "addUserInfoVM");
      sKeys.put(3, "backgroudVM");
      sKeys.put(4, "comWebVM");
      sKeys.put(5, "lookVM");
      sKeys.put(6, "mainIndexVM");
      sKeys.put(7, "permissionVM");
      sKeys.put(8, "settingVM");
      sKeys.put(9, "sleepSettingVM");
      sKeys.put(10, "sleepWorkVM");
      sKeys.put(11, "splashHealthVM");
      sKeys.put(12, "updateSleepDateVM");
      sKeys.put(13, "walkVM");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag that getDataBinder checks for that layout, so this table,
     * INTERNAL_LAYOUT_ID_LOOKUP and the switch must be edited together when a layout is added or
     * renamed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/about_us_layout_0", R.layout.about_us_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/background_act_layout_0", R.layout.background_act_layout);
      sKeys.put("layout/comm_web_layout_0", R.layout.comm_web_layout);
      sKeys.put("layout/look_fragment_0", R.layout.look_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/setting_user_info_layout_0", R.layout.setting_user_info_layout);
      sKeys.put("layout/sleep_page_fragment_0", R.layout.sleep_page_fragment);
      sKeys.put("layout/sleeping_time_fragment_0", R.layout.sleeping_time_fragment);
      sKeys.put("layout/splash_health_layout_0", R.layout.splash_health_layout);
      sKeys.put("layout/update_sleep_date_layout_0", R.layout.update_sleep_date_layout);
      sKeys.put("layout/user_permission_pop_0", R.layout.user_permission_pop);
      sKeys.put("layout/walk_fragment_0", R.layout.walk_fragment);
    }

    private InnerLayoutIdLookup() {}
  }
}
