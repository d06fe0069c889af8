/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id and
 * casts it into the matching activity field. For the six clickable views it adds a listener that
 * forwards the click to onViewClicked. Those views are also kept here so unbind can remove their
 * listeners. unbind works once: it clears the activity's view fields and listeners, and a second
 * call throws.
 */
package com.galrenex.system.training.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.portal.prd.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them without another lookup.
     */
    private View viewLoginBt;
    private View viewLoginTypePhone;
    private View viewLoginTypeEmail;
    private View viewLoginRegister;
    private View viewLoginForgotPassword;
    private View viewLoginDomainType;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Fails when the id is missing or has another type; the quoted text names the field in
        // that error.
        target.loginParent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'loginParent'", NestedScrollView.class);
        target.mLoginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mLoginUsername'", ClearEditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", ClearEditText.class);
        target.mLoginPasswordCheb = Utils.findRequiredViewAsType(source, R.id.login_password_cheb, "field 'mLoginPasswordCheb'", CheckBox.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast into the field,
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
        target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", TextView.class);
        viewLoginBt = view;
        // Butterknife's DebouncingOnClickListener drops clicks until the main thread re-enables it
        // on its next queued pass. This works in addition to ClickFilter in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_type_phone, "field 'mLoginTypeTv' and method 'onViewClicked'");
        target.mLoginTypeTv = Utils.castView(view, R.id.login_type_phone, "field 'mLoginTypeTv'", TextView.class);
        viewLoginTypePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_type_email, "field 'mLoginTypeEmail' and method 'onViewClicked'");
        target.mLoginTypeEmail = Utils.castView(view, R.id.login_type_email, "field 'mLoginTypeEmail'", TextView.class);
        viewLoginTypeEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginBottom = Utils.findRequiredViewAsType(source, R.id.login_bottom, "field 'mLoginBottom'", TextView.class);
        target.mLoginWelcome = Utils.findRequiredViewAsType(source, R.id.login_welcome_context, "field 'mLoginWelcome'", TextView.class);
        // The register, forgot-password and domain views have no field and serve only as click
        // targets.
        view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
        viewLoginRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onViewClicked'");
        viewLoginForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_domain_type, "method 'onViewClicked'");
        viewLoginDomainType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is set to null on the first call, so a second unbind lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's view fields so it no longer holds the views.
        target.loginParent = null;
        target.mLoginUsername = null;
        target.mLoginPassword = null;
        target.mLoginPasswordCheb = null;
        target.mLoginBt = null;
        target.mLoginTypeTv = null;
        target.mLoginTypeEmail = null;
        target.mLoginBottom = null;
        target.mLoginWelcome = null;

        // Each listener is removed so it stops referring to target, then the stored view is
        // released.
        viewLoginBt.setOnClickListener(null);
        viewLoginBt = null;
        viewLoginTypePhone.setOnClickListener(null);
        viewLoginTypePhone = null;
        viewLoginTypeEmail.setOnClickListener(null);
        viewLoginTypeEmail = null;
        viewLoginRegister.setOnClickListener(null);
        viewLoginRegister = null;
        viewLoginForgotPassword.setOnClickListener(null);
        viewLoginForgotPassword = null;
        viewLoginDomainType.setOnClickListener(null);
        viewLoginDomainType = null;
    }
}
