/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse questions the data binding runtime asks: which layout a root tag names, and
 * which name a variable id has. Resource ids are first translated into dense local ids 1 to 21, so
 * the switch can dispatch on small constants, with 0 meaning "not one of these layouts". Each
 * branch compares the root's tag with the exact "layout/<name>_0" string before building the Impl,
 * so a view is never bound under the wrong layout. The dependency list adds the base adapters
 * mapper, so a merging mapper can also consult it.
 */
package com.application.cashflix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.cashflix.databinding.ActivityLoginBindingImpl;
import com.application.cashflix.databinding.ActivityOnboardingBindingImpl;
import com.application.cashflix.databinding.ActivityPrivacyBindingImpl;
import com.application.cashflix.databinding.ActivityProfileBindingImpl;
import com.application.cashflix.databinding.ActivityRedemptionBindingImpl;
import com.application.cashflix.databinding.ActivityReferralBindingImpl;
import com.application.cashflix.databinding.ActivityShareEarnBindingImpl;
import com.application.cashflix.databinding.ActivitySignupBindingImpl;
import com.application.cashflix.databinding.ActivityTaskBindingImpl;
import com.application.cashflix.databinding.DialogReportOfferBindingImpl;
import com.application.cashflix.databinding.DialogSuccessTaskBindingImpl;
import com.application.cashflix.databinding.ForgotPasswordBindingImpl;
import com.application.cashflix.databinding.FragmentGamesBindingImpl;
import com.application.cashflix.databinding.FragmentHistoryBindingImpl;
import com.application.cashflix.databinding.FragmentOnboardingBindingImpl;
import com.application.cashflix.databinding.HeaderLayoutBindingImpl;
import com.application.cashflix.databinding.LayoutItemHistoryBindingImpl;
import com.application.cashflix.databinding.LayoutItemPendingBindingImpl;
import com.application.cashflix.databinding.LayoutItemRedemptionBindingImpl;
import com.application.cashflix.databinding.LayoutItemSettingsBindingImpl;
import com.application.cashflix.databinding.LayoutItemTaskBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each binding layout to its Impl class; the root view's tag "layout/<name>_0" confirms
 * the view really came from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21, one per layout, and start at 1 because 0 is the lookup's value for
   * an absent key.
   */
  private static final int LAYOUT_ACTIVITY_LOGIN = 1;

  private static final int LAYOUT_ACTIVITY_ONBOARDING = 2;

  private static final int LAYOUT_ACTIVITY_PRIVACY = 3;

  private static final int LAYOUT_ACTIVITY_PROFILE = 4;

  private static final int LAYOUT_ACTIVITY_REDEMPTION = 5;

  private static final int LAYOUT_ACTIVITY_REFERRAL = 6;

  private static final int LAYOUT_ACTIVITY_SHARE_EARN = 7;

  private static final int LAYOUT_ACTIVITY_SIGNUP = 8;

  private static final int LAYOUT_ACTIVITY_TASK = 9;

  private static final int LAYOUT_DIALOG_REPORT_OFFER = 10;

  private static final int LAYOUT_DIALOG_SUCCESS_TASK = 11;

  private static final int LAYOUT_FORGOT_PASSWORD = 12;

  private static final int LAYOUT_FRAGMENT_GAMES = 13;

  private static final int LAYOUT_FRAGMENT_HISTORY = 14;

  private static final int LAYOUT_FRAGMENT_ONBOARDING = 15;

  private static final int LAYOUT_HEADER_LAYOUT = 16;

  private static final int LAYOUT_LAYOUT_ITEM_HISTORY = 17;

  private static final int LAYOUT_LAYOUT_ITEM_PENDING = 18;

  private static final int LAYOUT_LAYOUT_ITEM_REDEMPTION = 19;

  private static final int LAYOUT_LAYOUT_ITEM_SETTINGS = 20;

  private static final int LAYOUT_LAYOUT_ITEM_TASK = 21;

  /**
   * Sized for the 21 layouts; keys are R.layout ids and values are the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_onboarding, LAYOUT_ACTIVITY_ONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_privacy, LAYOUT_ACTIVITY_PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_profile, LAYOUT_ACTIVITY_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_redemption, LAYOUT_ACTIVITY_REDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_referral, LAYOUT_ACTIVITY_REFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_share_earn, LAYOUT_ACTIVITY_SHARE_EARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_signup, LAYOUT_ACTIVITY_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.activity_task, LAYOUT_ACTIVITY_TASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.dialog_report_offer, LAYOUT_DIALOG_REPORT_OFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.dialog_success_task, LAYOUT_DIALOG_SUCCESS_TASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.forgot_password, LAYOUT_FORGOT_PASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.fragment_games, LAYOUT_FRAGMENT_GAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.fragment_history, LAYOUT_FRAGMENT_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.fragment_onboarding, LAYOUT_FRAGMENT_ONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.header_layout, LAYOUT_HEADER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.layout_item_history, LAYOUT_LAYOUT_ITEM_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.layout_item_pending, LAYOUT_LAYOUT_ITEM_PENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.layout_item_redemption, LAYOUT_LAYOUT_ITEM_REDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.layout_item_settings, LAYOUT_LAYOUT_ITEM_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.cashflix.R.layout.layout_item_task, LAYOUT_LAYOUT_ITEM_TASK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the check below treats 0 as a layout
    // this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module maps to 0, skips the whole block and reaches the
    // null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout returns null even when its
      // view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding, so the call
        // fails loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.activity_login maps to 1, which selects the first case, and the
      // tag "layout/activity_login_0" then yields an ActivityLoginBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_LOGIN: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and never throws a ClassCastException.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // A tag naming any other layout is rejected here, rather than building a binding whose
          // view lookups would not fit the tree.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Every remaining case repeats the same pattern: one exact tag string, one Impl
        // constructor, and otherwise an IllegalArgumentException that names the layout.
        case  LAYOUT_ACTIVITY_ONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REDEMPTION: {
          if ("layout/activity_redemption_0".equals(tag)) {
            return new ActivityRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SHARE_EARN: {
          if ("layout/activity_share_earn_0".equals(tag)) {
            return new ActivityShareEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        // Dialog layouts pass through the same tag check as activity layouts.
        case  LAYOUT_DIALOG_REPORT_OFFER: {
          if ("layout/dialog_report_offer_0".equals(tag)) {
            return new DialogReportOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SUCCESS_TASK: {
          if ("layout/dialog_success_task_0".equals(tag)) {
            return new DialogSuccessTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success_task is invalid. Received: " + tag);
        }
        // This layout's name has no activity or fragment prefix, but its tag still follows the
        // "layout/<name>_0" form.
        case  LAYOUT_FORGOT_PASSWORD: {
          if ("layout/forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GAMES: {
          if ("layout/fragment_games_0".equals(tag)) {
            return new FragmentGamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        // The header is inflated on its own into a container elsewhere, yet its root still needs
        // this tag to bind.
        case  LAYOUT_HEADER_LAYOUT: {
          if ("layout/header_layout_0".equals(tag)) {
            return new HeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_ITEM_HISTORY: {
          if ("layout/layout_item_history_0".equals(tag)) {
            return new LayoutItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_ITEM_PENDING: {
          if ("layout/layout_item_pending_0".equals(tag)) {
            return new LayoutItemPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_ITEM_REDEMPTION: {
          if ("layout/layout_item_redemption_0".equals(tag)) {
            return new LayoutItemRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_ITEM_SETTINGS: {
          if ("layout/layout_item_settings_0".equals(tag)) {
            return new LayoutItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_settings is invalid. Received: " + tag);
        }
        // Last local id. Adding a layout takes a new constant, a lookup entry, a case here and a
        // tag entry in InnerLayoutIdLookup, with both capacities of 21 raised.
        case  LAYOUT_LAYOUT_ITEM_TASK: {
          if ("layout/layout_item_task_0".equals(tag)) {
            return new LayoutItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout, so a merged mapper can try
    // the others.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a <merge> root, so there is never more than one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot name a layout, and 0 is the "unknown" answer.
    if (tag == null) {
      return 0;
    }
    // Exact string match: "layout/activity_login_0" gives R.layout.activity_login, and any other
    // string gives null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, because unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in the table, such as 7, come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is built on every call; it is the only dependency this mapper
    // reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the name table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Six entries, matching the six ids declared in BR; keys are those ids and values are their
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0, "_all", is the id data binding uses to signal that every variable changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "completedTask");
      sKeys.put(3, "dataAvailable");
      sKeys.put(4, "disclaimerAvailable");
      sKeys.put(5, "linkCreated");
      sKeys.put(6, "offer");
    }
  }

  /**
   * A holder class, so the map is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, the inverse of INTERNAL_LAYOUT_ID_LOOKUP but keyed by the root tag
     * string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must equal the tag that getDataBinder checks for the same layout, or getLayoutId
      // and getDataBinder would disagree.
      sKeys.put("layout/activity_login_0", com.application.cashflix.R.layout.activity_login);
      sKeys.put("layout/activity_onboarding_0", com.application.cashflix.R.layout.activity_onboarding);
      sKeys.put("layout/activity_privacy_0", com.application.cashflix.R.layout.activity_privacy);
      sKeys.put("layout/activity_profile_0", com.application.cashflix.R.layout.activity_profile);
      sKeys.put("layout/activity_redemption_0", com.application.cashflix.R.layout.activity_redemption);
      sKeys.put("layout/activity_referral_0", com.application.cashflix.R.layout.activity_referral);
      sKeys.put("layout/activity_share_earn_0", com.application.cashflix.R.layout.activity_share_earn);
      sKeys.put("layout/activity_signup_0", com.application.cashflix.R.layout.activity_signup);
      sKeys.put("layout/activity_task_0", com.application.cashflix.R.layout.activity_task);
      sKeys.put("layout/dialog_report_offer_0", com.application.cashflix.R.layout.dialog_report_offer);
      sKeys.put("layout/dialog_success_task_0", com.application.cashflix.R.layout.dialog_success_task);
      sKeys.put("layout/forgot_password_0", com.application.cashflix.R.layout.forgot_password);
      sKeys.put("layout/fragment_games_0", com.application.cashflix.R.layout.fragment_games);
      sKeys.put("layout/fragment_history_0", com.application.cashflix.R.layout.fragment_history);
      sKeys.put("layout/fragment_onboarding_0", com.application.cashflix.R.layout.fragment_onboarding);
      sKeys.put("layout/header_layout_0", com.application.cashflix.R.layout.header_layout);
      sKeys.put("layout/layout_item_history_0", com.application.cashflix.R.layout.layout_item_history);
      sKeys.put("layout/layout_item_pending_0", com.application.cashflix.R.layout.layout_item_pending);
      sKeys.put("layout/layout_item_redemption_0", com.application.cashflix.R.layout.layout_item_redemption);
      sKeys.put("layout/layout_item_settings_0", com.application.cashflix.R.layout.layout_item_settings);
      sKeys.put("layout/layout_item_task_0", com.application.cashflix.R.layout.layout_item_task);
    }
  }
}
