/*
 * Binds the main screen layout, a RelativeLayout root that holds a card with a radio group of
 * three tab buttons and a ViewPager2. inflate turns the layout resource into views. bind then
 * looks up all six children by id in a fixed order and fails on the first absent one; otherwise
 * the constructor stores them in final fields. Callers reach the pager and tab buttons through the
 * public fields and the root through getRoot.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvatro.cajconvertmaster.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBottomTab;

  @NonNull
  public final RadioGroup radioGroupHomeTab;

  @NonNull
  public final RadioButton rbConvert;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbSettings;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBottomTab,
      @NonNull RadioGroup radioGroupHomeTab, @NonNull RadioButton rbConvert,
      @NonNull RadioButton rbHistory, @NonNull RadioButton rbSettings,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.cvBottomTab = cvBottomTab;
    this.radioGroupHomeTab = radioGroupHomeTab;
    this.rbConvert = rbConvert;
    this.rbHistory = rbHistory;
    this.rbSettings = rbSettings;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with false lets the root take its layout parameters from parent,
    // while adding it to parent is left to the flag below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is a local variable scoped to this block, so the constructor call can run
    // only after all six lookups succeed.
    missingId: {
      id = R.id.cv_bottom_tab;
      CardView cvBottomTab = rootView.findViewById(id);
      if (cvBottomTab == null) {
        break missingId;
      }

      id = R.id.radio_group_home_tab;
      RadioGroup radioGroupHomeTab = rootView.findViewById(id);
      if (radioGroupHomeTab == null) {
        break missingId;
      }

      id = R.id.rb_convert;
      RadioButton rbConvert = rootView.findViewById(id);
      if (rbConvert == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = rootView.findViewById(id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rb_settings;
      RadioButton rbSettings = rootView.findViewById(id);
      if (rbSettings == null) {
        break missingId;
      }

      id = R.id.view_page2;
      ViewPager2 viewPage2 = rootView.findViewById(id);
      if (viewPage2 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, cvBottomTab, radioGroupHomeTab,
          rbConvert, rbHistory, rbSettings, viewPage2);
    }
    // If the radio group were missing, for example, id would still hold R.id.radio_group_home_tab
    // here, and the remaining lookups would have been skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
