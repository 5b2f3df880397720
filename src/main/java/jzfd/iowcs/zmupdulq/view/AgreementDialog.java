/*
 * Reads a flag from the "agreement" preferences and returns false at once if it is set. Otherwise
 * it shows a dialog that only its two buttons can close. Only the agree button stores the flag, so
 * after a refusal the dialog is asked again on the next call.
 */
package jzfd.iowcs.zmupdulq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import yuesq.hkaj.comg.R;

/** The user agreement and privacy policy, asked once: agreeing is remembered. */
public class AgreementDialog {
    private static final String KEY = "agreed";

    public interface AgreementDialogListener {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog unless the user agreed before; returns whether it showed. */
    public static boolean showIfNeeded(Activity activity, AgreementDialogListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_agreement);
        // Not cancellable: back and outside taps do not close the dialog, so it ends only through
        // one of the two listener callbacks.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            preferences.edit().putBoolean(KEY, true).apply();
            dialog.dismiss();
            listener.onAgree();
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDisagree();
        });
        dialog.show();
        return true;
    }
}
