package com.rennorio.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared modal progress dialog for the requests that ask for it.
 */
public class ProgressDialogUtils {
    private static ProgressDialog progressDialog;

    /**
     * Shows a dialog with message in place of the one shown before, if any.
     */
    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
