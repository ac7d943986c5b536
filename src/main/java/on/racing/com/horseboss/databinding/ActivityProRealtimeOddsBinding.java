/*
 * Gives typed access to the views of the activity_pro_realtime_odds layout: a RelativeLayout root
 * plus thirty-two required descendants, among them custom panels, a lockable scroll view,
 * FrameLayout containers, LinearLayout sections and four remark tables. Both inflate overloads
 * build the view tree and pass it to bind. The constructor is private, so bind is the only way to
 * get an instance. bind resolves every id under the root before constructing anything, so a
 * returned binding never holds a null reference. After that the binding has no state beyond its
 * final fields, which callers read directly.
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
import on.racing.com.horseboss.ui.tablepanel.ProDoubleOddsUpDownPanel;
import on.racing.com.horseboss.ui.tablepanel.ProRaceDetailPanel;
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel;
import on.racing.com.horseboss.ui.tablepanel.RemarkPanel;

public final class ActivityProRealtimeOddsBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root to that class, so a layout whose root is another view type fails inside bind rather than
   * later.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final, non-null and assigned once in the constructor. Each
   * therefore always points at the view object bind found; swapping a view in the hierarchy
   * afterwards does not update these references.
   */
  @NonNull
  public final ProDoubleOddsUpDownPanel doubleOddsPanel;

  /**
   * The FrameLayout fields from here to fragmentTri are plain containers found by id. The binding
   * only holds the references, so their content is decided entirely by the code that uses this
   * binding.
   */
  @NonNull
  public final FrameLayout fragmentDoubleOdd;

  @NonNull
  public final FrameLayout fragmentDoubleStarter;

  @NonNull
  public final FrameLayout fragmentF4f;

  @NonNull
  public final FrameLayout fragmentForecast;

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

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  /**
   * Declared as the LockableScrollView subclass, so callers reach its own methods without a cast.
   * If the view with this id is some other class, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LockableScrollView mainScrollView;

  @NonNull
  public final ProRaceDetailPanel raceDetailPanel;

  @NonNull
  public final FrameLayout remarkLayout;

  @NonNull
  public final RemarkPanel remarkPanel;

  /**
   * The sections here and tableRemark1 to tableRemark4 are separate lookups, so each id must exist
   * under the root. If an id is duplicated, the binding keeps whichever match the search reaches
   * first.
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
  public final ProTabWidgetPanel tabWidgetPanel;

  @NonNull
  public final LinearLayout tableRemark1;

  @NonNull
  public final LinearLayout tableRemark2;

  @NonNull
  public final LinearLayout tableRemark3;

  @NonNull
  public final LinearLayout tableRemark4;

  @NonNull
  public final ToolbarMenuPanel toolbarMenuPanel;

  /**
   * Only bind calls this, after it has null-checked every argument. The constructor just stores
   * the references and checks nothing itself.
   */
  private ActivityProRealtimeOddsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProDoubleOddsUpDownPanel doubleOddsPanel,
      @NonNull FrameLayout fragmentDoubleOdd, @NonNull FrameLayout fragmentDoubleStarter,
      @NonNull FrameLayout fragmentF4f, @NonNull FrameLayout fragmentForecast,
      @NonNull FrameLayout fragmentForecastStarter, @NonNull FrameLayout fragmentQinOdd,
      @NonNull FrameLayout fragmentQinPlaOdd, @NonNull FrameLayout fragmentQtt,
      @NonNull FrameLayout fragmentQttF4fStarter, @NonNull FrameLayout fragmentStarter,
      @NonNull FrameLayout fragmentTce, @NonNull FrameLayout fragmentTceTriStarter,
      @NonNull FrameLayout fragmentTri, @NonNull LinearLayout headerDoubleStarter,
      @NonNull LinearLayout layoutBody, @NonNull RacingLoadingLayer loadingLayer,
      @NonNull LockableScrollView mainScrollView, @NonNull ProRaceDetailPanel raceDetailPanel,
      @NonNull FrameLayout remarkLayout, @NonNull RemarkPanel remarkPanel,
      @NonNull LinearLayout sectionDouble, @NonNull LinearLayout sectionForecast,
      @NonNull LinearLayout sectionQinQpl, @NonNull LinearLayout sectionQttF4f,
      @NonNull LinearLayout sectionTseTri, @NonNull ProTabWidgetPanel tabWidgetPanel,
      @NonNull LinearLayout tableRemark1, @NonNull LinearLayout tableRemark2,
      @NonNull LinearLayout tableRemark3, @NonNull LinearLayout tableRemark4,
      @NonNull ToolbarMenuPanel toolbarMenuPanel) {
    this.rootView = rootView;
    this.doubleOddsPanel = doubleOddsPanel;
    this.fragmentDoubleOdd = fragmentDoubleOdd;
    this.fragmentDoubleStarter = fragmentDoubleStarter;
    this.fragmentF4f = fragmentF4f;
    this.fragmentForecast = fragmentForecast;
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
    this.remarkLayout = remarkLayout;
    this.remarkPanel = remarkPanel;
    this.sectionDouble = sectionDouble;
    this.sectionForecast = sectionForecast;
    this.sectionQinQpl = sectionQinQpl;
    this.sectionQttF4f = sectionQttF4f;
    this.sectionTseTri = sectionTseTri;
    this.tabWidgetPanel = tabWidgetPanel;
    this.tableRemark1 = tableRemark1;
    this.tableRemark2 = tableRemark2;
    this.tableRemark3 = tableRemark3;
    this.tableRemark4 = tableRemark4;
    this.toolbarMenuPanel = toolbarMenuPanel;
  }

  /**
   * Returns the same view that was passed to bind, the top of the tree that every other field
   * lives under. No lookup or copy happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. The root therefore gets no layout params
   * from a parent at inflate time, and whoever places it must supply them.
   */
  @NonNull
  public static ActivityProRealtimeOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProRealtimeOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, LayoutInflater
    // returns the layout's own root and still builds its layout params from parent when parent is
    // non-null. With true it would return the parent, which bind cannot use as the root.
    View root = inflater.inflate(R.layout.activity_pro_realtime_odds, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added here before bind
    // runs, so if a view turns out to be missing, the root stays attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built view, not only one from inflate, as long as it is a RelativeLayout
   * whose descendants carry all thirty-two ids.
   */
  @NonNull
  public static ActivityProRealtimeOddsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Each step stores its id before the lookup, so on break the variable holds the id that
    // failed. For example, if fragmentF4f and toolbarMenuPanel are both absent, the break happens
    // at fragmentF4f and only that name is reported.
    missingId: {
      id = R.id.doubleOddsPanel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when rootView is not a ViewGroup. In that case this first lookup
      // already fails and the error names doubleOddsPanel.
      ProDoubleOddsUpDownPanel doubleOddsPanel = ViewBindings.findChildViewById(rootView, id);
      if (doubleOddsPanel == null) {
        break missingId;
      }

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

      id = R.id.fragmentForecast;
      FrameLayout fragmentForecast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecast == null) {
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

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      LockableScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.raceDetailPanel;
      ProRaceDetailPanel raceDetailPanel = ViewBindings.findChildViewById(rootView, id);
      if (raceDetailPanel == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      FrameLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkPanel;
      RemarkPanel remarkPanel = ViewBindings.findChildViewById(rootView, id);
      if (remarkPanel == null) {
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
      ProTabWidgetPanel tabWidgetPanel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tableRemark3;
      LinearLayout tableRemark3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRemark3 == null) {
        break missingId;
      }

      id = R.id.tableRemark4;
      LinearLayout tableRemark4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRemark4 == null) {
        break missingId;
      }

      id = R.id.toolbarMenuPanel;
      // Last lookup. Adding a view to this binding needs a field, a constructor parameter, a step
      // in this block and an argument in the call below, all in matching order.
      ToolbarMenuPanel toolbarMenuPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuPanel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast only here, so a wrong-class
      // root that has all ids throws ClassCastException instead of the missing-view error. The
      // arguments must follow the constructor's parameter order, because many share a type and a
      // swap would still compile.
      return new ActivityProRealtimeOddsBinding((RelativeLayout) rootView, doubleOddsPanel,
          fragmentDoubleOdd, fragmentDoubleStarter, fragmentF4f, fragmentForecast,
          fragmentForecastStarter, fragmentQinOdd, fragmentQinPlaOdd, fragmentQtt,
          fragmentQttF4fStarter, fragmentStarter, fragmentTce, fragmentTceTriStarter, fragmentTri,
          headerDoubleStarter, layoutBody, loadingLayer, mainScrollView, raceDetailPanel,
          remarkLayout, remarkPanel, sectionDouble, sectionForecast, sectionQinQpl, sectionQttF4f,
          sectionTseTri, tabWidgetPanel, tableRemark1, tableRemark2, tableRemark3, tableRemark4,
          toolbarMenuPanel);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the views already found are simply dropped when this
    // exception leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
