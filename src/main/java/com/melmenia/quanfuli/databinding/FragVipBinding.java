/*
 * View binding for the member features fragment: a SmartRefreshLayout root wrapping a web view.
 * srlVip and getRoot return the same view. bind throws a NullPointerException naming wv_content
 * when that web view is missing.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 会员功能页内容
 */
public final class FragVipBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout srlVip;

    @NonNull
    public final WebView wvContent;

    private FragVipBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout srlVip,
            @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.srlVip = srlVip;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself, which bind needs for both its
        // lookup and its cast.
        View root = inflater.inflate(R.layout.frag_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragVipBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup can fail here, so the message can only name wv_content.
        missingId: {
            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // The root doubles as srlVip, so a layout whose root is not a SmartRefreshLayout
            // passes the lookup and then fails on this cast.
            SmartRefreshLayout srlVip = (SmartRefreshLayout) rootView;

            return new FragVipBinding((SmartRefreshLayout) rootView, srlVip, wvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
