/*
 * Styling function for the upgrade button: large white centered text on a rounded brand-colored
 * background. A click on the button opens the store listing through OpenStoreClick.
 */
package app.movie.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewMarginUtils;
import app.ui.view.ViewClickUtils;
import app.ui.view.ViewsKt;
import com.drama.movie.love.R;
import com.braletor.movie.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeButtonStyle extends Lambda implements Function1 {
  /**
   * Taken from the activity passed in and used only to build the store click handler.
   */
  public final Context context;

  public UpgradeButtonStyle(MainActivity activity) {
      super(1);
      this.context = activity;
  }
  
  @Override
  public final Object invoke(Object obj) {

      TextView $this$textView = (TextView)obj;
      Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
      // Margins 32 at the sides and 36 at the bottom.
      ViewMarginUtils.setMargins($this$textView, ViewsKt.dpToPx(32), 0, ViewsKt.dpToPx(32), ViewsKt.dpToPx(36), 2);
      // The label comes from the upgrade_button string resource, at 24sp.
      $this$textView.setText(R.string.upgrade_button);
      $this$textView.setTextSize(24.0f);
      $this$textView.setTextColor(Color.WHITE);
      $this$textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      $this$textView.setGravity(Gravity.CENTER);
      // Uses a 5 dp corner radius converted to pixels, filled with the brand color resolved
      // through the view's theme.
      ViewBackgroundUtils.roundedBackground($this$textView, ViewsKt.dpToPxFloat(5), 0, null, ViewExtensionsKt.getThemeColor($this$textView, R.color.brand), 6);
      // Each call builds a new OpenStoreClick that holds the activity's context.
      ViewClickUtils.setClickHandler($this$textView, new OpenStoreClick(context));
      return Unit.INSTANCE;
  }
}
