/*
 * View binding for the home page fragment, whose layout root is itself the SmartRefreshLayout
 * around a web view. bind finds only wv_content by id. The refresh layout is the root, so getRoot
 * and srlHome return one object.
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
 * 首页内容
 */
public final class FragHomeBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout srlHome;

    @NonNull
    public final WebView wvContent;

    private FragHomeBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout srlHome, @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.srlHome = srlHome;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the refresh layout root, never parent.
        View root = inflater.inflate(R.layout.frag_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // srlHome needs no lookup: its id belongs to the root, and findChildViewById searches
            // only children, so the root itself is cast and used.
            SmartRefreshLayout srlHome = (SmartRefreshLayout) rootView;

            return new FragHomeBinding((SmartRefreshLayout) rootView, srlHome, wvContent);
        }
        // Reached only when wv_content is missing, since that is the one id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
