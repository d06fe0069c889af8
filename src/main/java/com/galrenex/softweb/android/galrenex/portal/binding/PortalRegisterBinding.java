/*
 * Binds the views of the portal register layout to typed final fields: a CheckBox, a ClearEditText
 * input, ImageViews and TextViews. bind walks thirteen ids in a fixed order inside a labeled
 * block, and the first null lookup breaks out. The code after the block turns the last tried id
 * into a resource name for a NullPointerException. The private constructor runs only when every
 * lookup succeeds, so a constructed instance never holds a null view. inflate feeds the inflated
 * root into bind and attaches it to a parent when asked.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;

 public final class PortalRegisterBinding {
	 private final LinearLayout rootView;

	 public final CheckBox agreeCheckBox;

	 public final TextView portalRegisterAgreeRichtv;

	 public final ImageView portalRegisterCountryArrow;

	 public final TextView portalRegisterCountryCode;

	 public final TextView portalRegisterCountryCodeLine;

	 public final ImageView deleteButton;

	 public final ClearEditText portalRegisterInput;

	 public final TextView portalRegisterNextTep;

	 public final TextView portalRegisterTypeEmail;

	 public final TextView portalRegisterTypePhone;

	 /**
	  * Arguments arrive in bind's lookup order. Some fields are named after the layout ids
	  * (portalRegister…) while others use shorter names, so match them by position, not by name.
	  */
	 private PortalRegisterBinding(LinearLayout rootView, TextView register,
	     CheckBox agreeCheckBox, LinearLayout agreeGroup, TextView agreeRichText,
	     ImageView countryArrow, TextView countryCode,
	     TextView countryCodeLine, ImageView deleteButton,
	     ClearEditText inputField, LinearLayout inputGroup,
	     TextView nextStep, TextView typeEmail, TextView typePhone) {
		 this.rootView = rootView;
		 this.agreeCheckBox = agreeCheckBox;
		 this.portalRegisterAgreeRichtv = agreeRichText;
		 this.portalRegisterCountryArrow = countryArrow;
		 this.portalRegisterCountryCode = countryCode;
		 this.portalRegisterCountryCodeLine = countryCodeLine;
		 this.deleteButton = deleteButton;
		 this.portalRegisterInput = inputField;
		 this.portalRegisterNextTep = nextStep;
		 this.portalRegisterTypeEmail = typeEmail;
		 this.portalRegisterTypePhone = typePhone;
	 }

	 public LinearLayout getRoot() {
		 return rootView;
	 }

	 /**
	  * Inflates without a parent and leaves the root detached for the caller to place.
	  */
	 public static PortalRegisterBinding inflate(LayoutInflater inflater) {
		 return inflate(inflater, null, false);
	 }

	 public static PortalRegisterBinding inflate(LayoutInflater inflater,
	     ViewGroup parent, boolean attachToParent) {
		 // attachToParent is handled by the addView below, not by the inflater, so the method
		 // always returns the layout root.
		 View root = inflater.inflate(R.layout.activity_portal_register, parent, false);
		 if (attachToParent) {
			 parent.addView(root);
		 }
		 return bind(root);
	 }

	 public static PortalRegisterBinding bind(View rootView) {
		 // Each lookup records its id first so the exception can name the missing view.
		 int id;
		 // A break out of this labeled block skips the return and falls through to the exception,
		 // so no partly bound instance is built.
		 missingId: {
			 id = R.id.portal_register;
			 TextView register = rootView.findViewById(id);
			 if (register == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_agree;
			 CheckBox agreeCheckBox = rootView.findViewById(id);
			 if (agreeCheckBox == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_agree_group;
			 LinearLayout agreeGroup = rootView.findViewById(id);
			 if (agreeGroup == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_agree_richtv;
			 TextView agreeRichText = rootView.findViewById(id);
			 if (agreeRichText == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_country_arrow;
			 ImageView countryArrow = rootView.findViewById(id);
			 if (countryArrow == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_country_code;
			 TextView countryCode = rootView.findViewById(id);
			 if (countryCode == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_country_code_line;
			 TextView countryCodeLine = rootView.findViewById(id);
			 if (countryCodeLine == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_delect;
			 ImageView deleteButton = rootView.findViewById(id);
			 if (deleteButton == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_input;
			 ClearEditText inputField = rootView.findViewById(id);
			 if (inputField == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_inputgroup;
			 LinearLayout inputGroup = rootView.findViewById(id);
			 if (inputGroup == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_next_tep;
			 TextView nextStep = rootView.findViewById(id);
			 if (nextStep == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_type_email;
			 TextView typeEmail = rootView.findViewById(id);
			 if (typeEmail == null) {
				 break missingId;
			 }

			 id = R.id.portal_register_type_phone;
			 TextView typePhone = rootView.findViewById(id);
			 if (typePhone == null) {
				 break missingId;
			 }

			 // All thirteen lookups passed; the cast requires the layout's root view to be a
			 // LinearLayout.
			 return new PortalRegisterBinding((LinearLayout) rootView, register, agreeCheckBox,
			     agreeGroup, agreeRichText, countryArrow, countryCode, countryCodeLine,
			     deleteButton, inputField, inputGroup, nextStep, typeEmail, typePhone);
		 }
		 // Only the first missing id in lookup order is named; once it is present, a rerun reveals
		 // the next missing view, if any.
		 String missingId = rootView.getResources().getResourceName(id);
		 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	 }
 }
