/*
 * View binding for the settings layout, holding its back image and logout text. inflate builds the
 * tree from the layout and hands it to bind. bind looks both children up in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

/**
 * 设置页
 */
public final class ActSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvLogout;

    private ActSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps parent's layout params while the returned view stays the layout root,
        // which is what bind expects to search and cast.
        View root = inflater.inflate(R.layout.act_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the throw below names whichever child broke out
        // first. For example, a layout lacking tv_logout passes the iv_back lookup and then fails
        // naming tv_logout.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // rootView must be the layout's ConstraintLayout root; any other view type fails here
            // with a ClassCastException.
            return new ActSettingBinding((ConstraintLayout) rootView, ivBack, tvLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
