/*
 * Dialog button listener with an empty body, so the click has no effect beyond the dialog's
 * default handling.
 */
package app.movie.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
