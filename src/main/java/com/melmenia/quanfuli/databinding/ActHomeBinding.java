/*
 * Wraps the inflated act_home layout so callers reach its twelve child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, which looks
 * up each required id under the root. Only when every lookup succeeds does bind call the private
 * constructor. Otherwise the first id not found is reported in a NullPointerException. getRoot
 * then returns the ConstraintLayout that bind received.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.lib_base.custom.CustomNoScrollViewPager;
import com.melmenia.lib_base.widget.RegularTextView;
import com.melmenia.quanfuli.R;

/**
 * home页面
 */
public final class ActHomeBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails with ClassCastException after all lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.cvp_content; like every public field here it is set once in the constructor
     * and is never null once bind returns.
     */
    @NonNull
    public final CustomNoScrollViewPager cvpContent;

    @NonNull
    public final ImageView ivNavHome;

    @NonNull
    public final ImageView ivNavMine;

    @NonNull
    public final ImageView ivNavVip;

    @NonNull
    public final RegularTextView tvNavHome;

    @NonNull
    public final RegularTextView tvNavMine;

    @NonNull
    public final RegularTextView tvNavVip;

    @NonNull
    public final View vBottomNav;

    @NonNull
    public final View vNavHome;

    @NonNull
    public final View vNavMine;

    @NonNull
    public final View vNavVip;

    @NonNull
    public final View vSplintLine;

    /**
     * Private so that instances only come from bind, which has already checked every argument
     * against null.
     */
    private ActHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomNoScrollViewPager cvpContent, @NonNull ImageView ivNavHome,
            @NonNull ImageView ivNavMine, @NonNull ImageView ivNavVip,
            @NonNull RegularTextView tvNavHome, @NonNull RegularTextView tvNavMine,
            @NonNull RegularTextView tvNavVip, @NonNull View vBottomNav, @NonNull View vNavHome,
            @NonNull View vNavMine, @NonNull View vNavVip, @NonNull View vSplintLine) {
        this.rootView = rootView;
        this.cvpContent = cvpContent;
        this.ivNavHome = ivNavHome;
        this.ivNavMine = ivNavMine;
        this.ivNavVip = ivNavVip;
        this.tvNavHome = tvNavHome;
        this.tvNavMine = tvNavMine;
        this.tvNavVip = tvNavVip;
        this.vBottomNav = vBottomNav;
        this.vNavHome = vNavHome;
        this.vNavMine = vNavMine;
        this.vNavVip = vNavVip;
        this.vSplintLine = vSplintLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated detached and gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the inflated layout itself
        // rather than parent, while still letting a given parent supply the root's layout params;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.act_home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHomeBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception, so the first missing view in this order is the one reported;
        // if v_nav_mine and v_nav_vip were both absent, id would hold R.id.v_nav_mine when the
        // break happens.
        missingId: {
            id = R.id.cvp_content;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing matches.
            CustomNoScrollViewPager cvpContent = ViewBindings.findChildViewById(rootView, id);
            if (cvpContent == null) {
                break missingId;
            }

            id = R.id.iv_nav_home;
            ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
            if (ivNavHome == null) {
                break missingId;
            }

            id = R.id.iv_nav_mine;
            ImageView ivNavMine = ViewBindings.findChildViewById(rootView, id);
            if (ivNavMine == null) {
                break missingId;
            }

            id = R.id.iv_nav_vip;
            ImageView ivNavVip = ViewBindings.findChildViewById(rootView, id);
            if (ivNavVip == null) {
                break missingId;
            }

            id = R.id.tv_nav_home;
            RegularTextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
            if (tvNavHome == null) {
                break missingId;
            }

            id = R.id.tv_nav_mine;
            RegularTextView tvNavMine = ViewBindings.findChildViewById(rootView, id);
            if (tvNavMine == null) {
                break missingId;
            }

            id = R.id.tv_nav_vip;
            RegularTextView tvNavVip = ViewBindings.findChildViewById(rootView, id);
            if (tvNavVip == null) {
                break missingId;
            }

            id = R.id.v_bottom_nav;
            View vBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (vBottomNav == null) {
                break missingId;
            }

            id = R.id.v_nav_home;
            View vNavHome = ViewBindings.findChildViewById(rootView, id);
            if (vNavHome == null) {
                break missingId;
            }

            id = R.id.v_nav_mine;
            View vNavMine = ViewBindings.findChildViewById(rootView, id);
            if (vNavMine == null) {
                break missingId;
            }

            id = R.id.v_nav_vip;
            View vNavVip = ViewBindings.findChildViewById(rootView, id);
            if (vNavVip == null) {
                break missingId;
            }

            id = R.id.v_splint_line;
            View vSplintLine = ViewBindings.findChildViewById(rootView, id);
            if (vSplintLine == null) {
                break missingId;
            }

            // Reached only after all twelve views were found.
            return new ActHomeBinding((ConstraintLayout) rootView, cvpContent, ivNavHome, ivNavMine,
                    ivNavVip, tvNavHome, tvNavMine, tvNavVip, vBottomNav, vNavHome, vNavMine,
                    vNavVip, vSplintLine);
        }
        // getResourceName yields the full "package:id/name" form, e.g. "<package>:id/v_nav_mine",
        // so the message points at the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
