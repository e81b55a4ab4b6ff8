package app.movie.ui;

import android.widget.TextView;

import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewStyleUtils;
import app.ui.view.ViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styles the version line: 8dp top padding, white 14sp text reading "Version " followed by the
 * lazily computed version string.
 */
public final class AboutVersionInit extends Lambda implements Function1 {
    public static final AboutVersionInit instance = new AboutVersionInit();

    public AboutVersionInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView versionText = (TextView) obj;
        Intrinsics.checkNotNullParameter(versionText, "$this$textView");
        ViewMarginUtils.setMargins(versionText, 0, ViewsKt.dpToPx(8), 0, 0, 13);
        StringBuilder sb = new StringBuilder("Version ");
        // The lazy value is computed on first use and cast to String, so it must hold one.
        sb.append((String) ViewStyleUtils.versionLazy.getValue());
        versionText.setText(sb.toString());
        versionText.setTextSize(14.0f);
        versionText.setTextColor(-1);
        return Unit.INSTANCE;
    }
}
