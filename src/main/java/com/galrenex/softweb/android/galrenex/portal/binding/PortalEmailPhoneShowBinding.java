/*
 * Binds activity_portal_email_phone_show, a LinearLayout-rooted layout, exposing four TextViews, a
 * LinearLayout, an ImageView and an included title bar. inflate builds the tree, optionally
 * attaches it, and defers to bind. bind finds seven views by ID in a fixed order, wraps the title
 * view in a TitleBarBinding, and builds the holder, or throws a NullPointerException naming the
 * first absent ID.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class PortalEmailPhoneShowBinding {
    private final LinearLayout rootView;

    public final TextView portalEmailPhoneBt;

    public final LinearLayout portalEmailPhoneHaveParent;

    public final TextView portalEmailPhoneNo;

    /**
     * A nested holder built by TitleBarBinding.bind from the view with ID
     * portal_email_phone_title.
     */
    public final TitleBarBinding portalEmailPhoneTitle;

    public final TextView portalEmailPhoneYours;

    public final ImageView portalEmailPhoneYoursImg;

    /**
     * Filled from the view whose ID is spelled portal_email_phone_yours_intruduce; the field and
     * the ID are spelled differently, so searching for one will not find the other.
     */
    public final TextView portalEmailPhoneYoursIntroduce;

    /**
     * Arguments are positional and follow bind's lookup order; because several are TextViews, a
     * reordering would compile but mix up the fields.
     */
    private PortalEmailPhoneShowBinding(@NonNull LinearLayout rootView, @NonNull TextView portalEmailPhoneBt,
            @NonNull LinearLayout portalEmailPhoneHaveParent, @NonNull TextView portalEmailPhoneNo,
            @NonNull TitleBarBinding portalEmailPhoneTitle, @NonNull TextView portalEmailPhoneYours,
            @NonNull ImageView portalEmailPhoneYoursImg, @NonNull TextView portalEmailPhoneYoursIntroduce) {
        this.rootView = rootView;
        this.portalEmailPhoneBt = portalEmailPhoneBt;
        this.portalEmailPhoneHaveParent = portalEmailPhoneHaveParent;
        this.portalEmailPhoneNo = portalEmailPhoneNo;
        this.portalEmailPhoneTitle = portalEmailPhoneTitle;
        this.portalEmailPhoneYours = portalEmailPhoneYours;
        this.portalEmailPhoneYoursImg = portalEmailPhoneYoursImg;
        this.portalEmailPhoneYoursIntroduce = portalEmailPhoneYoursIntroduce;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortalEmailPhoneShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root receives no parent-generated
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortalEmailPhoneShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, so bind gets the layout's own root; a given parent only
        // shapes LayoutParams.
        View root = inflater.inflate(R.layout.activity_portal_email_phone_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortalEmailPhoneShowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.portal_email_phone_bt;
            // A view of the wrong class at this ID fails the generic cast with ClassCastException
            // rather than returning null.
            TextView portalEmailPhoneBt = rootView.findViewById(id);
            if (portalEmailPhoneBt == null) {
                break missingId;
            }

            id = R.id.portal_email_phone_have_parent;
            LinearLayout portalEmailPhoneHaveParent = rootView.findViewById(id);
            if (portalEmailPhoneHaveParent == null) {
                break missingId;
            }

            id = R.id.portal_email_phone_no;
            TextView portalEmailPhoneNo = rootView.findViewById(id);
            if (portalEmailPhoneNo == null) {
                break missingId;
            }

            id = R.id.portal_email_phone_title;
            // Looked up as a plain View because only its TitleBarBinding is stored.
            View portalEmailPhoneTitle = rootView.findViewById(id);
            if (portalEmailPhoneTitle == null) {
                break missingId;
            }
            // The nested bind runs before the last three lookups, so any exception from it
            // surfaces ahead of a later missing ID.
            TitleBarBinding binding_portalEmailPhoneTitle = TitleBarBinding.bind(portalEmailPhoneTitle);

            id = R.id.portal_email_phone_yours;
            TextView portalEmailPhoneYours = rootView.findViewById(id);
            if (portalEmailPhoneYours == null) {
                break missingId;
            }

            id = R.id.portal_email_phone_yours_img;
            ImageView portalEmailPhoneYoursImg = rootView.findViewById(id);
            if (portalEmailPhoneYoursImg == null) {
                break missingId;
            }

            id = R.id.portal_email_phone_yours_intruduce;
            TextView portalEmailPhoneYoursIntroduce = rootView.findViewById(id);
            if (portalEmailPhoneYoursIntroduce == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new PortalEmailPhoneShowBinding((LinearLayout) rootView, portalEmailPhoneBt,
                    portalEmailPhoneHaveParent, portalEmailPhoneNo, binding_portalEmailPhoneTitle,
                    portalEmailPhoneYours, portalEmailPhoneYoursImg, portalEmailPhoneYoursIntroduce);
        }
        // id still holds the failed lookup; for example, a missing ImageView gives a message
        // ending in "<package>:id/portal_email_phone_yours_img".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
