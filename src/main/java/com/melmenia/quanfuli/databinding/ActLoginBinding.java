/*
 * Binds the act_login layout, exposing its twelve required child views as final typed fields,
 * among them the two EditText inputs etPhone and etCode. Callers either inflate through one of the
 * inflate overloads or hand an existing view to bind. Both paths end in bind, which checks the ids
 * one after another and builds the object only if none is missing. A missing id ends in a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout ends in a
 * ClassCastException.
 */
package com.melmenia.quanfuli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * 登录页
 */
public final class ActLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the view with id btn_login must be a TextView or a subclass; the
     * generic lookup result is cast on assignment, and a view of another type makes bind fail with
     * ClassCastException there.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayoutCompat lltCode;

    @NonNull
    public final LinearLayoutCompat lltPhone;

    /**
     * lltXy is a ConstraintLayout nested under the root ConstraintLayout, found by R.id.llt_xy
     * like the rest.
     */
    @NonNull
    public final ConstraintLayout lltXy;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvPrivacyProtocol;

    @NonNull
    public final TextView tvUserProtocol;

    /**
     * Only bind calls this, and only with non-null views it has just found.
     */
    private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
            @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
            @NonNull ImageView ivCheck, @NonNull LinearLayoutCompat lltCode,
            @NonNull LinearLayoutCompat lltPhone, @NonNull ConstraintLayout lltXy,
            @NonNull TextView tv1, @NonNull TextView tvCode,
            @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUserProtocol) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.lltCode = lltCode;
        this.lltPhone = lltPhone;
        this.lltXy = lltXy;
        this.tv1 = tv1;
        this.tvCode = tvCode;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvUserProtocol = tvUserProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached root with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachToRoot stays false so inflate returns the
        // login layout's own root.
        View root = inflater.inflate(R.layout.act_login, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would reach this call, so callers asking to
            // attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup; the value left here after a break is what the error message
        // reports.
        int id;
        // Lookups run in this fixed order and stop at the first null; with tv_code missing, the
        // nine earlier lookups succeed, id is R.id.tv_code, and the two protocol views are never
        // searched.
        missingId: {
            id = R.id.btn_login;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.llt_code;
            LinearLayoutCompat lltCode = ViewBindings.findChildViewById(rootView, id);
            if (lltCode == null) {
                break missingId;
            }

            id = R.id.llt_phone;
            LinearLayoutCompat lltPhone = ViewBindings.findChildViewById(rootView, id);
            if (lltPhone == null) {
                break missingId;
            }

            id = R.id.llt_xy;
            ConstraintLayout lltXy = ViewBindings.findChildViewById(rootView, id);
            if (lltXy == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_privacy_protocol;
            TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyProtocol == null) {
                break missingId;
            }

            id = R.id.tv_user_protocol;
            TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvUserProtocol == null) {
                break missingId;
            }

            // The cast assumes act_login's root is a ConstraintLayout, matching the rootView field
            // type.
            return new ActLoginBinding((ConstraintLayout) rootView, btnLogin, etCode, etPhone,
                    ivBack, ivCheck, lltCode, lltPhone, lltXy, tv1, tvCode, tvPrivacyProtocol,
                    tvUserProtocol);
        }
        // Turns the numeric id back into its "package:id/name" resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
