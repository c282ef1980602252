/*
 * Static helpers for snackbar messages, showing and hiding the soft keyboard, and a single-button
 * alert. The private constructor keeps the class from being instantiated.
 */
package com.ralbevel.foodo.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbevel.foodo.R;

public final class ViewUtils {
    private ViewUtils(){

    }
    public static void showSnackbar(final View view, final String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(final View view) {
        if (view != null) {
            final InputMethodManager imm =
                    (InputMethodManager) view.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is cleared first so the view stops holding input before the keyboard closes. A
            // null view or a missing input service turns the call into a no-op.
            view.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(final Context context) {
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling while a keyboard is already up would close it, so the toggle runs only when no
        // field is accepting text.
        if (!imm.isAcceptingText()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showAlertDialog(final Context context, final String titleText, final String message) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(titleText)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

}
