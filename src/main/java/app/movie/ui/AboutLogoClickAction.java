/*
 * Click handler for the About screen's logo. When it runs with the tapped view, it sets the owning
 * AboutView's clicked flag to true and returns Unit, so it can be passed where a Function1 is
 * expected.
 */
package app.movie.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutLogoClickAction extends Lambda implements Function1 {
    public final AboutView aboutView;

    public AboutLogoClickAction(AboutView aboutView) {
        super(1);
        this.aboutView = aboutView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.aboutView.clicked = true;
        return Unit.INSTANCE;
    }
}
