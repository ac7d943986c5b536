/*
 * Binds the activity_realtime_odds layout to typed fields. The RelativeLayout root holds toolbar,
 * tab and race detail panels, a loading layer, a LockableScrollView, five section layouts,
 * thirteen FrameLayout containers, a header and tableRemark layouts. inflate builds the layout and
 * passes its root to bind, which checks twenty-six required views in a fixed order and throws with
 * the first missing id. Three lookups are unchecked and may leave null fields. The constructor is
 * private, so the non-null fields of each instance come from a completed bind.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.ui.CustomView.LockableScrollView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;
import on.racing.com.horseboss.ui.ToolbarMenuPanel;
import on.racing.com.horseboss.ui.tablepanel.RaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel;

public final class ActivityRealtimeOddsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null, since bind stores this lookup's result unchecked, as it does for layoutBody and
   * tableRemark3; callers must test it before use.
   */
  @Nullable
  public final LinearLayout c;

  /**
   * The thirteen FrameLayout fields from here through fragmentTri are each required. bind checks
   * them in this same order, so when several are absent the earliest one here is the one reported.
   */
  @NonNull
  public final FrameLayout fragmentDoubleOdd;

  @NonNull
  public final FrameLayout fragmentDoubleStarter;

  @NonNull
  public final FrameLayout fragmentF4f;

  @NonNull
  public final FrameLayout fragmentForecastOdd;

  @NonNull
  public final FrameLayout fragmentForecastStarter;

  @NonNull
  public final FrameLayout fragmentQinOdd;

  @NonNull
  public final FrameLayout fragmentQinPlaOdd;

  @NonNull
  public final FrameLayout fragmentQtt;

  @NonNull
  public final FrameLayout fragmentQttF4fStarter;

  @NonNull
  public final FrameLayout fragmentStarter;

  @NonNull
  public final FrameLayout fragmentTce;

  @NonNull
  public final FrameLayout fragmentTceTriStarter;

  @NonNull
  public final FrameLayout fragmentTri;

  @NonNull
  public final LinearLayout headerDoubleStarter;

  @Nullable
  public final LinearLayout layoutBody;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * Typed as LockableScrollView rather than ScrollView, so callers reach that class's own methods
   * without casting.
   */
  @NonNull
  public final LockableScrollView mainScrollView;

  @NonNull
  public final RaceDetailPanel raceDetailPanel;

  /**
   * The five section layouts are required and are checked one after another in bind, from
   * sectionDouble to sectionTseTri.
   */
  @NonNull
  public final LinearLayout sectionDouble;

  @NonNull
  public final LinearLayout sectionForecast;

  @NonNull
  public final LinearLayout sectionQinQpl;

  @NonNull
  public final LinearLayout sectionQttF4f;

  @NonNull
  public final LinearLayout sectionTseTri;

  @NonNull
  public final TabWidgetPanel tabWidgetPanel;

  /**
   * tableRemark1 and tableRemark2 are required, but tableRemark3 below is not, so only the first
   * two can be used without a null test.
   */
  @NonNull
  public final LinearLayout tableRemark1;

  @NonNull
  public final LinearLayout tableRemark2;

  @Nullable
  public final LinearLayout tableRemark3;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  /**
   * Thirty parameters, most of them of the same LinearLayout or FrameLayout types, so the compiler
   * cannot catch a swapped pair. The order here must match both the field assignments and the call
   * in bind.
   */
  private ActivityRealtimeOddsBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout c,
      @NonNull FrameLayout fragmentDoubleOdd, @NonNull FrameLayout fragmentDoubleStarter,
      @NonNull FrameLayout fragmentF4f, @NonNull FrameLayout fragmentForecastOdd,
      @NonNull FrameLayout fragmentForecastStarter, @NonNull FrameLayout fragmentQinOdd,
      @NonNull FrameLayout fragmentQinPlaOdd, @NonNull FrameLayout fragmentQtt,
      @NonNull FrameLayout fragmentQttF4fStarter, @NonNull FrameLayout fragmentStarter,
      @NonNull FrameLayout fragmentTce, @NonNull FrameLayout fragmentTceTriStarter,
      @NonNull FrameLayout fragmentTri, @NonNull LinearLayout headerDoubleStarter,
      @Nullable LinearLayout layoutBody, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull LockableScrollView mainScrollView, @NonNull RaceDetailPanel raceDetailPanel,
      @NonNull LinearLayout sectionDouble, @NonNull LinearLayout sectionForecast,
      @NonNull LinearLayout sectionQinQpl, @NonNull LinearLayout sectionQttF4f,
      @NonNull LinearLayout sectionTseTri, @NonNull TabWidgetPanel tabWidgetPanel,
      @NonNull LinearLayout tableRemark1, @NonNull LinearLayout tableRemark2,
      @Nullable LinearLayout tableRemark3, @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.c = c;
    this.fragmentDoubleOdd = fragmentDoubleOdd;
    this.fragmentDoubleStarter = fragmentDoubleStarter;
    this.fragmentF4f = fragmentF4f;
    this.fragmentForecastOdd = fragmentForecastOdd;
    this.fragmentForecastStarter = fragmentForecastStarter;
    this.fragmentQinOdd = fragmentQinOdd;
    this.fragmentQinPlaOdd = fragmentQinPlaOdd;
    this.fragmentQtt = fragmentQtt;
    this.fragmentQttF4fStarter = fragmentQttF4fStarter;
    this.fragmentStarter = fragmentStarter;
    this.fragmentTce = fragmentTce;
    this.fragmentTceTriStarter = fragmentTceTriStarter;
    this.fragmentTri = fragmentTri;
    this.headerDoubleStarter = headerDoubleStarter;
    this.layoutBody = layoutBody;
    this.loadingLayer = loadingLayer;
    this.mainScrollView = mainScrollView;
    this.raceDetailPanel = raceDetailPanel;
    this.sectionDouble = sectionDouble;
    this.sectionForecast = sectionForecast;
    this.sectionQinQpl = sectionQinQpl;
    this.sectionQttF4f = sectionQttF4f;
    this.sectionTseTri = sectionTseTri;
    this.tabWidgetPanel = tabWidgetPanel;
    this.tableRemark1 = tableRemark1;
    this.tableRemark2 = tableRemark2;
    this.tableRemark3 = tableRemark3;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  /**
   * Returns the root exactly as typed by the cast in bind, so callers get a RelativeLayout without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimeOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params here; attaching happens below, and
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_realtime_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeOddsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // c, layoutBody and tableRemark3 are optional.
    int id;
    missingId: {
      // Unlike the required lookups, this one leaves id unchanged, so the error message can only
      // ever name a required view.
      LinearLayout c = ViewBindings.findChildViewById(rootView, R.id.c);

      // Example trace: if every FrameLayout up to fragmentQinPlaOdd is found but fragmentQtt is
      // null, id was set to R.id.fragmentQtt just before the lookup. The break then skips the
      // remaining eighteen required checks, and the message names fragmentQtt.
      id = R.id.fragmentDoubleOdd;
      FrameLayout fragmentDoubleOdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDoubleOdd == null) {
        break missingId;
      }

      id = R.id.fragmentDoubleStarter;
      FrameLayout fragmentDoubleStarter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDoubleStarter == null) {
        break missingId;
      }

      id = R.id.fragmentF4f;
      FrameLayout fragmentF4f = ViewBindings.findChildViewById(rootView, id);
      if (fragmentF4f == null) {
        break missingId;
      }

      id = R.id.fragmentForecastOdd;
      FrameLayout fragmentForecastOdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecastOdd == null) {
        break missingId;
      }

      id = R.id.fragmentForecastStarter;
      FrameLayout fragmentForecastStarter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecastStarter == null) {
        break missingId;
      }

      id = R.id.fragmentQinOdd;
      FrameLayout fragmentQinOdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQinOdd == null) {
        break missingId;
      }

      id = R.id.fragmentQinPlaOdd;
      FrameLayout fragmentQinPlaOdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQinPlaOdd == null) {
        break missingId;
      }

      id = R.id.fragmentQtt;
      FrameLayout fragmentQtt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQtt == null) {
        break missingId;
      }

      id = R.id.fragmentQttF4fStarter;
      FrameLayout fragmentQttF4fStarter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQttF4fStarter == null) {
        break missingId;
      }

      id = R.id.fragmentStarter;
      FrameLayout fragmentStarter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStarter == null) {
        break missingId;
      }

      id = R.id.fragmentTce;
      FrameLayout fragmentTce = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTce == null) {
        break missingId;
      }

      id = R.id.fragmentTceTriStarter;
      FrameLayout fragmentTceTriStarter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTceTriStarter == null) {
        break missingId;
      }

      id = R.id.fragmentTri;
      FrameLayout fragmentTri = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTri == null) {
        break missingId;
      }

      id = R.id.headerDoubleStarter;
      LinearLayout headerDoubleStarter = ViewBindings.findChildViewById(rootView, id);
      if (headerDoubleStarter == null) {
        break missingId;
      }

      // Placed between required checks, so it only runs once all fourteen earlier required views
      // were found. If a later one is missing, the found layoutBody is discarded with the rest.
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, R.id.layoutBody);

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a LockableScrollView throws ClassCastException here rather than returning null.
      LockableScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      RaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.sectionDouble;
      LinearLayout sectionDouble = ViewBindings.findChildViewById(rootView, id);
      if (sectionDouble == null) {
        break missingId;
      }

      id = R.id.sectionForecast;
      LinearLayout sectionForecast = ViewBindings.findChildViewById(rootView, id);
      if (sectionForecast == null) {
        break missingId;
      }

      id = R.id.sectionQinQpl;
      LinearLayout sectionQinQpl = ViewBindings.findChildViewById(rootView, id);
      if (sectionQinQpl == null) {
        break missingId;
      }

      id = R.id.sectionQttF4f;
      LinearLayout sectionQttF4f = ViewBindings.findChildViewById(rootView, id);
      if (sectionQttF4f == null) {
        break missingId;
      }

      id = R.id.sectionTseTri;
      LinearLayout sectionTseTri = ViewBindings.findChildViewById(rootView, id);
      if (sectionTseTri == null) {
        break missingId;
      }

      id = R.id.tabWidgetPanel;
      TabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabWidgetPanel == null) {
        break missingId;
      }

      id = R.id.tableRemark1;
      LinearLayout tableRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRemark1 == null) {
        break missingId;
      }

      id = R.id.tableRemark2;
      LinearLayout tableRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRemark2 == null) {
        break missingId;
      }

      // A missing tableRemark3 does not stop binding. It is the last unchecked lookup, so only
      // toolbarMenuPanel remains to be checked after it.
      LinearLayout tableRemark3 = ViewBindings.findChildViewById(rootView, R.id.tableRemark3);

      id = R.id.toolbarMenuPanel;
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      // Every required local is non-null at this point, and the three unchecked ones are passed as
      // found, possibly null. The cast assumes a RelativeLayout root and throws ClassCastException
      // otherwise.
      return new ActivityRealtimeOddsBinding((RelativeLayout) rootView, c, fragmentDoubleOdd,
          fragmentDoubleStarter, fragmentF4f, fragmentForecastOdd, fragmentForecastStarter,
          fragmentQinOdd, fragmentQinPlaOdd, fragmentQtt, fragmentQttF4fStarter, fragmentStarter,
          fragmentTce, fragmentTceTriStarter, fragmentTri, headerDoubleStarter, layoutBody,
          loadingLayer, mainScrollView, raceDetailPanel, sectionDouble, sectionForecast,
          sectionQinQpl, sectionQttF4f, sectionTseTri, tabWidgetPanel, tableRemark1, tableRemark2,
          tableRemark3, toolbarMenuPanel);
    }
    // Only reached through a break; getResourceName converts the numeric id held in id to its full
    // package:type/entry name, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches only inflation or resource exceptions
    // will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
