/*
 * Gives typed access to a code entry block made of six EditText inputs, each with a matching
 * TextView line. There is no inflate or getRoot, so callers pass an already inflated block to
 * bind. bind checks twelve ids, all inputs first and then all lines, and throws naming the first
 * absent one. The root is passed to the constructor but not stored, so the binding holds only the
 * twelve views.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class VerifyCodeBinding {
  /**
   * Fields carry no nullness annotation, but the constructor is only reached after bind has
   * confirmed that all twelve views are non-null.
   */
  public final EditText codeInput1;

  public final EditText codeInput2;

  public final EditText codeInput3;

  public final EditText codeInput4;

  public final EditText codeInput5;

  public final EditText codeInput6;

  public final TextView codeLine1;

  public final TextView codeLine2;

  public final TextView codeLine3;

  public final TextView codeLine4;

  public final TextView codeLine5;

  public final TextView codeLine6;

  /**
   * The root parameter serves only the LinearLayout cast in bind; the twelve views are assigned in
   * the same order they are looked up.
   */
  private VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput1,
      @NonNull EditText codeInput2,
      @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5,
      @NonNull EditText codeInput6, @NonNull TextView codeLine1, @NonNull TextView codeLine2,
      @NonNull TextView codeLine3, @NonNull TextView codeLine4, @NonNull TextView codeLine5,
      @NonNull TextView codeLine6) {
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.codeLine1 = codeLine1;
    this.codeLine2 = codeLine2;
    this.codeLine3 = codeLine3;
    this.codeLine4 = codeLine4;
    this.codeLine5 = codeLine5;
    this.codeLine6 = codeLine6;
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // For example, with all six inputs present but layout_verity_code_line3 absent, the block is
    // left at that lookup and the message names the line3 id.
    missingId: {
      id = R.id.layout_verity_code_edit1;
      // The generic findViewById casts on assignment, so a view with this id that is not an
      // EditText throws ClassCastException instead of reaching the null check.
      EditText codeInput1 = rootView.findViewById(id);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_edit2;
      EditText codeInput2 = rootView.findViewById(id);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_edit3;
      EditText codeInput3 = rootView.findViewById(id);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_edit4;
      EditText codeInput4 = rootView.findViewById(id);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_edit5;
      EditText codeInput5 = rootView.findViewById(id);
      if (codeInput5 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_edit6;
      EditText codeInput6 = rootView.findViewById(id);
      if (codeInput6 == null) {
        break missingId;
      }

      // Lines are checked only after all six inputs, so a missing input is reported before any
      // missing line.
      id = R.id.layout_verity_code_line1;
      TextView codeLine1 = rootView.findViewById(id);
      if (codeLine1 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_line2;
      TextView codeLine2 = rootView.findViewById(id);
      if (codeLine2 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_line3;
      TextView codeLine3 = rootView.findViewById(id);
      if (codeLine3 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_line4;
      TextView codeLine4 = rootView.findViewById(id);
      if (codeLine4 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_line5;
      TextView codeLine5 = rootView.findViewById(id);
      if (codeLine5 == null) {
        break missingId;
      }

      id = R.id.layout_verity_code_line6;
      TextView codeLine6 = rootView.findViewById(id);
      if (codeLine6 == null) {
        break missingId;
      }

      // Casting rootView requires the block root to be a LinearLayout, even though the root is not
      // kept.
      return new VerifyCodeBinding((LinearLayout) rootView, codeInput1, codeInput2, codeInput3,
          codeInput4, codeInput5, codeInput6, codeLine1, codeLine2, codeLine3, codeLine4, codeLine5,
          codeLine6);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
