/*
 * Binds form, a LinearLayout root with four EditTexts, three Spinners, an ImageView and a
 * TextView. bind() looks them up in the alphabetical order of their ids, so the exception names
 * the first missing view in that order. For example, with both icon and thirdInput absent, it
 * reports icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

/**
 * View binding of res/layout/form.xml, written like the class Android's view binding generates.
 */
public final class FormBinding {
  /**
   * The root stays private and is reached through getRoot(). The nine child views are public and
   * final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final Spinner thirdSpinner;

  private FormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull Spinner firstSpinner, @NonNull EditText fourthInput, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull EditText secondInput, @NonNull Spinner secondSpinner,
      @NonNull EditText thirdInput, @NonNull Spinner thirdSpinner) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstSpinner = firstSpinner;
    this.fourthInput = fourthInput;
    this.icon = icon;
    this.label = label;
    this.secondInput = secondInput;
    this.secondSpinner = secondSpinner;
    this.thirdInput = thirdInput;
    this.thirdSpinner = thirdSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the form's own root. The parent, if any, only
    // supplies layout parameters and, with attachToParent, receives the root afterwards.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block keeps the id that failed.
    missingId: {
      // findViewById searches the root and all its descendants, so a view anywhere in the form
      // counts. If two views share an id, the first one found in the tree walk is taken.
      id = R.id.firstInput;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      Spinner firstSpinner = rootView.findViewById(id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      EditText fourthInput = rootView.findViewById(id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.secondSpinner;
      Spinner secondSpinner = rootView.findViewById(id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = rootView.findViewById(id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.thirdSpinner;
      Spinner thirdSpinner = rootView.findViewById(id);
      if (thirdSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException, even when
      // every child was found.
      return new FormBinding((LinearLayout) rootView, firstInput, firstSpinner, fourthInput, icon,
          label, secondInput, secondSpinner, thirdInput, thirdSpinner);
    }
    // The message uses the full resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
