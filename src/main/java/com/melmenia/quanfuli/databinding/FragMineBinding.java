/*
 * Gives typed access to the nine required child views of the frag_mine layout, such as the avatar
 * and vip images and the tvPhone text. inflate creates the layout and passes it to bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up the ids in sequence and throws
 * NullPointerException with the resource name of the first one missing. Otherwise it casts the
 * root to ConstraintLayout and stores every view in a final field.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmenia.quanfuli.R;

/**
 * Mine页面内容
 */
public final class FragMineBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, while the other fields are public so callers read the child
     * views directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivOpenVip;

    @NonNull
    public final ImageView ivSz;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipLevel;

    /**
     * The three LinearLayoutCompat rows are looked up after the five images, so a missing image id
     * is reported before any of them.
     */
    @NonNull
    public final LinearLayoutCompat lltKfbz;

    @NonNull
    public final LinearLayoutCompat lltQycp;

    @NonNull
    public final LinearLayoutCompat lltXx;

    @NonNull
    public final TextView tvPhone;

    /**
     * Reachable only through bind, which guarantees all nine views are non-null.
     */
    private FragMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivOpenVip, @NonNull ImageView ivSz, @NonNull ImageView ivVip,
            @NonNull ImageView ivVipLevel, @NonNull LinearLayoutCompat lltKfbz,
            @NonNull LinearLayoutCompat lltQycp, @NonNull LinearLayoutCompat lltXx,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivOpenVip = ivOpenVip;
        this.ivSz = ivSz;
        this.ivVip = ivVip;
        this.ivVipLevel = ivVipLevel;
        this.lltKfbz = lltKfbz;
        this.lltQycp = lltQycp;
        this.lltXx = lltXx;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and not attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent; attaching, if asked for,
        // happens just below and requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMineBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress out of the labeled block.
        int id;
        // A null lookup result breaks here; if llt_qycp is absent, id holds R.id.llt_qycp, llt_xx
        // and tv_phone are not searched, and the message names llt_qycp.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_open_vip;
            ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenVip == null) {
                break missingId;
            }

            id = R.id.iv_sz;
            ImageView ivSz = ViewBindings.findChildViewById(rootView, id);
            if (ivSz == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_level;
            ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }

            id = R.id.llt_kfbz;
            LinearLayoutCompat lltKfbz = ViewBindings.findChildViewById(rootView, id);
            if (lltKfbz == null) {
                break missingId;
            }

            id = R.id.llt_qycp;
            LinearLayoutCompat lltQycp = ViewBindings.findChildViewById(rootView, id);
            if (lltQycp == null) {
                break missingId;
            }

            id = R.id.llt_xx;
            LinearLayoutCompat lltXx = ViewBindings.findChildViewById(rootView, id);
            if (lltXx == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a different root type throws ClassCastException
            // here even though every id was found.
            return new FragMineBinding((ConstraintLayout) rootView, ivAvatar, ivOpenVip, ivSz,
                    ivVip, ivVipLevel, lltKfbz, lltQycp, lltXx, tvPhone);
        }
        // Only reached via a break, so id always names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
