/*
 * Binds the domain login layout's button, username and password fields and the password toggle
 * checkbox, all found under a LinearLayout root. Inflation always goes through bind, which checks
 * the four ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.galrenex.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.portal.prd.R;

/**
 * Binding for activity_portal_domain_login.
 */
public final class PortalDomainLoginBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button portalDomainLoginBt;

    @NonNull
    public final EditText portalDomainLoginPwd;

    @NonNull
    public final CheckBox portalDomainLoginPwdToggle;

    @NonNull
    public final EditText portalDomainLoginUsername;

    private PortalDomainLoginBinding(@NonNull LinearLayout rootView, @NonNull Button portalDomainLoginBt,
            @NonNull EditText portalDomainLoginPwd, @NonNull CheckBox portalDomainLoginPwdToggle,
            @NonNull EditText portalDomainLoginUsername) {
        this.rootView = rootView;
        this.portalDomainLoginBt = portalDomainLoginBt;
        this.portalDomainLoginPwd = portalDomainLoginPwd;
        this.portalDomainLoginPwdToggle = portalDomainLoginPwdToggle;
        this.portalDomainLoginUsername = portalDomainLoginUsername;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalDomainLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalDomainLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching is done below and
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_portal_domain_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalDomainLoginBinding bind(@NonNull View rootView) {
        // Assigned before every lookup; after a break it is the id for which findViewById returned
        // null.
        int id;
        // Each successful lookup falls through to the next, and the block ends normally only via
        // the return, so reaching the code after it means a view was missing.
        missingId: {
            id = R.id.portal_domain_login_bt;
            Button portalDomainLoginBt = rootView.findViewById(id);
            if (portalDomainLoginBt == null) {
                break missingId;
            }

            id = R.id.portal_domain_login_pwd;
            EditText portalDomainLoginPwd = rootView.findViewById(id);
            if (portalDomainLoginPwd == null) {
                break missingId;
            }

            id = R.id.portal_domain_login_pwd_toggle;
            CheckBox portalDomainLoginPwdToggle = rootView.findViewById(id);
            if (portalDomainLoginPwdToggle == null) {
                break missingId;
            }

            id = R.id.portal_domain_login_username;
            EditText portalDomainLoginUsername = rootView.findViewById(id);
            if (portalDomainLoginUsername == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PortalDomainLoginBinding((LinearLayout) rootView, portalDomainLoginBt,
                    portalDomainLoginPwd, portalDomainLoginPwdToggle, portalDomainLoginUsername);
        }
        // For example, if the username field is absent, the three earlier lookups succeed and the
        // message names portal_domain_login_username in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
