/*
 * Stand-in for the support library's alert dialog builder. Hands on to
 * android.app.AlertDialog.Builder; each setter returns the builder for chaining.
 */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t {
    private final AlertDialog.Builder builder;

    public t(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** The message. */
    public t b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** The positive button. */
    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** The negative button. */
    public t b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Builds and shows the dialog. */
    public AlertDialog c() {
        return builder.show();
    }
}
