/*
 * Exposes the views of the VIP layout: a back button, three plan rows each with an image, two
 * payment option rows and the RelativeLayout root. inflate builds the tree, and bind looks up nine
 * children by id. bind then supplies the root itself for the rlRoot field, so rlRoot and getRoot
 * return the same object. A missing child aborts binding with a NullPointerException that names
 * it.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivVipJidu;

  @NonNull
  public final ImageView ivVipMonth;

  @NonNull
  public final ImageView ivVipYear;

  @NonNull
  public final LinearLayout layoutVipJidu;

  @NonNull
  public final LinearLayout layoutVipMonth;

  @NonNull
  public final LinearLayout layoutVipYear;

  @NonNull
  public final LinearLayoutCompat llcAlipay;

  @NonNull
  public final LinearLayoutCompat llcWechat;

  /**
   * This is the same object as rootView; it is filled from the cast root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageView ivVipJidu, @NonNull ImageView ivVipMonth, @NonNull ImageView ivVipYear,
      @NonNull LinearLayout layoutVipJidu, @NonNull LinearLayout layoutVipMonth,
      @NonNull LinearLayout layoutVipYear, @NonNull LinearLayoutCompat llcAlipay,
      @NonNull LinearLayoutCompat llcWechat, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivVipJidu = ivVipJidu;
    this.ivVipMonth = ivVipMonth;
    this.ivVipYear = ivVipYear;
    this.layoutVipJidu = layoutVipJidu;
    this.layoutVipMonth = layoutVipMonth;
    this.layoutVipYear = layoutVipYear;
    this.llcAlipay = llcAlipay;
    this.llcWechat = llcWechat;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from R.layout.activity_vip. parent, when given, only supplies layout
    // parameters during inflation.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order from ib_back to llc_wechat, and the first null one decides which
    // id the error reports.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_vip_jidu;
      ImageView ivVipJidu = rootView.findViewById(id);
      if (ivVipJidu == null) {
        break missingId;
      }

      id = R.id.iv_vip_month;
      ImageView ivVipMonth = rootView.findViewById(id);
      if (ivVipMonth == null) {
        break missingId;
      }

      id = R.id.iv_vip_year;
      ImageView ivVipYear = rootView.findViewById(id);
      if (ivVipYear == null) {
        break missingId;
      }

      id = R.id.layout_vip_jidu;
      LinearLayout layoutVipJidu = rootView.findViewById(id);
      if (layoutVipJidu == null) {
        break missingId;
      }

      id = R.id.layout_vip_month;
      LinearLayout layoutVipMonth = rootView.findViewById(id);
      if (layoutVipMonth == null) {
        break missingId;
      }

      id = R.id.layout_vip_year;
      LinearLayout layoutVipYear = rootView.findViewById(id);
      if (layoutVipYear == null) {
        break missingId;
      }

      id = R.id.llc_alipay;
      LinearLayoutCompat llcAlipay = rootView.findViewById(id);
      if (llcAlipay == null) {
        break missingId;
      }

      id = R.id.llc_wechat;
      LinearLayoutCompat llcWechat = rootView.findViewById(id);
      if (llcWechat == null) {
        break missingId;
      }

      // Nothing is looked up for rlRoot; the root view is reused instead. This cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // rootView is passed twice, once as the root and once as rlRoot.
      return new ActivityVipBinding((RelativeLayout) rootView, ibBack, ivVipJidu, ivVipMonth,
          ivVipYear, layoutVipJidu, layoutVipMonth, layoutVipYear, llcAlipay, llcWechat, rlRoot);
    }
    // This line is only reached by a break, so id is one of the nine looked-up ids, and
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
