/*
 * Wraps the settings layout, a FrameLayout root with twenty-three required child views: Compose
 * hosts, Material switches, image and text views, two RelativeLayout groups and a loading layer.
 * inflate builds the tree and passes it to bind, which resolves every id in a fixed order. bind
 * stops at the first absent id with a NullPointerException that names it. On success the private
 * constructor stores each reference in a final field, so callers read views straight from the
 * binding instead of calling findViewById again.
 */
package on.racing.com.horseboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;
import on.racing.com.horseboss.ui.RacingLoadingLayer;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, which returns the FrameLayout
   * type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAddCoins;

  /**
   * A ComposeView, so its content is set through Compose rather than coming from the layout; the
   * binding only guarantees that the host view exists.
   */
  @NonNull
  public final ComposeView btnAutoPlay;

  @NonNull
  public final ImageView btnDeleteAccount;

  @NonNull
  public final CusTranslateTextView btnDisclaimer;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ComposeView btnLanguage;

  @NonNull
  public final CusTranslateTextView btnLogin;

  @NonNull
  public final ImageView btnLogout;

  /**
   * btnMusic, btnPush, btnPushSound, btnSoundEffects and btnVoice are all SwitchMaterial, so each
   * keeps its own checked state on the view.
   */
  @NonNull
  public final SwitchMaterial btnMusic;

  @NonNull
  public final SwitchMaterial btnPush;

  @NonNull
  public final SwitchMaterial btnPushSound;

  @NonNull
  public final SwitchMaterial btnSoundEffects;

  @NonNull
  public final CusTranslateTextView btnUserGuide;

  @NonNull
  public final SwitchMaterial btnVoice;

  /**
   * bind finds imgConis and layoutConis through the R.id constants of the same spelling. Those
   * constants must match ids in the layout, whatever the Java field is called.
   */
  @NonNull
  public final ImageView imgConis;

  @NonNull
  public final RelativeLayout layoutConis;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final RacingLoadingLayer loadingLayer;

  @NonNull
  public final CusTranslateTextView txtCoins;

  @NonNull
  public final CusTranslateTextView txtCoinsTitle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final CusTranslateTextView txtVersion;

  /**
   * Parameters follow the same order as the lookups in bind. Because many share a type, swapping
   * two of them would still compile but would tie the wrong view to a field.
   */
  private ActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAddCoins,
      @NonNull ComposeView btnAutoPlay, @NonNull ImageView btnDeleteAccount,
      @NonNull CusTranslateTextView btnDisclaimer, @NonNull ImageView btnEdit,
      @NonNull ComposeView btnLanguage, @NonNull CusTranslateTextView btnLogin,
      @NonNull ImageView btnLogout, @NonNull SwitchMaterial btnMusic,
      @NonNull SwitchMaterial btnPush, @NonNull SwitchMaterial btnPushSound,
      @NonNull SwitchMaterial btnSoundEffects, @NonNull CusTranslateTextView btnUserGuide,
      @NonNull SwitchMaterial btnVoice, @NonNull ImageView imgConis,
      @NonNull RelativeLayout layoutConis, @NonNull RelativeLayout layoutUserInfo,
      @NonNull RacingLoadingLayer loadingLayer, @NonNull CusTranslateTextView txtCoins,
      @NonNull CusTranslateTextView txtCoinsTitle, @NonNull TextView txtEmail,
      @NonNull TextView txtUsername, @NonNull CusTranslateTextView txtVersion) {
    this.rootView = rootView;
    this.btnAddCoins = btnAddCoins;
    this.btnAutoPlay = btnAutoPlay;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDisclaimer = btnDisclaimer;
    this.btnEdit = btnEdit;
    this.btnLanguage = btnLanguage;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMusic = btnMusic;
    this.btnPush = btnPush;
    this.btnPushSound = btnPushSound;
    this.btnSoundEffects = btnSoundEffects;
    this.btnUserGuide = btnUserGuide;
    this.btnVoice = btnVoice;
    this.imgConis = imgConis;
    this.layoutConis = layoutConis;
    this.layoutUserInfo = layoutUserInfo;
    this.loadingLayer = loadingLayer;
    this.txtCoins = txtCoins;
    this.txtCoinsTitle = txtCoinsTitle;
    this.txtEmail = txtEmail;
    this.txtUsername = txtUsername;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are inherited and nothing is attached; placing getRoot in a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root that bind needs, then
    // attaches by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step records the id before its lookup, so a break always leaves id naming the view just
    // found missing. With all twenty-three present, control reaches the return, and the code after
    // the block runs only after a break.
    missingId: {
      id = R.id.btnAddCoins;
      ImageView btnAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoins == null) {
        break missingId;
      }

      id = R.id.btnAutoPlay;
      ComposeView btnAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoPlay == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      ImageView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDisclaimer;
      CusTranslateTextView btnDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclaimer == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      ComposeView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CusTranslateTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      ImageView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The five switches are checked one after another. If btnPush were missing, btnMusic would
      // already have passed, the message would name btnPush, and btnPushSound and the later ids
      // would not be searched.
      id = R.id.btnMusic;
      SwitchMaterial btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnPush;
      SwitchMaterial btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.btnPushSound;
      SwitchMaterial btnPushSound = ViewBindings.findChildViewById(rootView, id);
      if (btnPushSound == null) {
        break missingId;
      }

      id = R.id.btnSoundEffects;
      SwitchMaterial btnSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundEffects == null) {
        break missingId;
      }

      id = R.id.btnUserGuide;
      CusTranslateTextView btnUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnUserGuide == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      SwitchMaterial btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.imgConis;
      ImageView imgConis = ViewBindings.findChildViewById(rootView, id);
      if (imgConis == null) {
        break missingId;
      }

      // layoutConis and layoutUserInfo are looked up below rootView like the other views, so each
      // must sit beneath it, whatever nesting the layout uses.
      id = R.id.layoutConis;
      RelativeLayout layoutConis = ViewBindings.findChildViewById(rootView, id);
      if (layoutConis == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      RacingLoadingLayer loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      CusTranslateTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtCoinsTitle;
      CusTranslateTextView txtCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsTitle == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      CusTranslateTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the FrameLayout cast throws
      // ClassCastException if bind is handed a view of any other type.
      return new ActivitySettingBinding((FrameLayout) rootView, btnAddCoins, btnAutoPlay,
          btnDeleteAccount, btnDisclaimer, btnEdit, btnLanguage, btnLogin, btnLogout, btnMusic,
          btnPush, btnPushSound, btnSoundEffects, btnUserGuide, btnVoice, imgConis, layoutConis,
          layoutUserInfo, loadingLayer, txtCoins, txtCoinsTitle, txtEmail, txtUsername, txtVersion);
    }
    // getResourceName converts the failing integer id into a readable resource name so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
