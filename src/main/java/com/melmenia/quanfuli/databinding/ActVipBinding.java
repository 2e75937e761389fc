/*
 * View binding for the VIP purchase layout, holding its back image and web view. bind checks
 * iv_back, then wv_content. Only when both exist does it build the binding around the
 * ConstraintLayout root; otherwise it throws naming the missing id.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

/**
 * VIP购买页
 */
public final class ActVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final WebView wvContent;

    private ActVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root; adding it to
        // parent happens as a separate step.
        View root = inflater.inflate(R.layout.act_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, so bind on another view type
            // fails with a ClassCastException after both lookups succeed.
            return new ActVipBinding((ConstraintLayout) rootView, ivBack, wvContent);
        }
        // getResourceName turns the failed id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
