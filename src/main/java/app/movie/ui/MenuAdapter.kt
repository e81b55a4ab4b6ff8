/*
 * Supplies a RecyclerView with a fixed list of menu rows, each a TextView showing a title, a start
 * icon and an end arrow. Rows come from the menuItems array in order, and each bind attaches a
 * click handler that wraps that row's MenuItem. Four entries open an activity. The email entry
 * builds a mailto intent carrying the app version, device model, Android release and a tag line of
 * date, time and country code.
 */
package app.movie.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import android.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.setClickHandler
import app.ui.view.createTextView
import app.ui.view.dp
import com.appsflyer.AppsFlyerLib
import com.drama.movie.love.R
import com.braletor.movie.AboutActivity
import com.braletor.movie.AutoUnlockActivity
import com.braletor.movie.PrivacyActivity
import com.braletor.movie.TransactionHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import report.ReportExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class MenuAdapter(private val context: Context) :
    RecyclerView.Adapter<MovieViewHolder>() {

    /**
     * Holds one row's data: a string resource for the label, a drawable for the start icon, and an
     * action that closes over the adapter's context.
     */
    class MenuItem(
        val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val action: () -> Unit,
    )

    /**
     * Array order is row order, positions 0 to 4; both getItemCount and onBindViewHolder index
     * into it, so adding an entry here adds a row.
     */
    private val menuItems = arrayOf(
        MenuItem(
            titleRes = R.string.transaction_history_title,
            iconRes = R.drawable.ic_menu_history,
            action = {
                context.startActivity(Intent(context, TransactionHistoryActivity::class.java))
            }),
        MenuItem(
            titleRes = R.string.episodes_auto_unlock,
            iconRes = R.drawable.ic_menu_episodes,
            action = {
                context.startActivity(Intent(context, AutoUnlockActivity::class.java))
            }),
        MenuItem(
            titleRes = R.string.email_support,
            iconRes = R.drawable.ic_menu_email,
            action = {
                val sendMail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                val address = context.getString(R.string.our_email_address)
                val subject = "Support for Android ${context.getString(R.string.app_name)}"
                // Uses the two-letter country code, or looks it up from the English display name
                val bodyTitle = StringBuilder()
                    .append(SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()))
                    .append(System.currentTimeMillis())
                    .append(
                        (Locale.getDefault().country ?: "").takeIf {
                            // Only exactly two ASCII letters pass; for example "US" is used as is,
                            // while an empty country falls through to the lookup below.
                            Pattern.compile("^[A-Za-z]{2}$").matcher(it).matches()
                        } ?: Locale.getISOCountries().firstOrNull {
                            // Picks the first ISO code whose English display name equals the
                            // default locale's; if none matches, "UNDEF" is appended. The tag line
                            // is therefore an eight-digit date, then the epoch milliseconds, then
                            // the code, with no separators.
                            Locale.getDefault().getDisplayCountry(Locale.ENGLISH) ==
                                    Locale("", it).getDisplayCountry(Locale.ENGLISH)
                        } ?: "UNDEF"
                    )
                    .toString()
                AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                MainScope().launch(Dispatchers.IO + ReportExceptionHandler()) {
                }
                AnalyticsConstants.PARAM_KEYS
                val body = "v${context.packageManager.getPackageInfo(context.packageName, 0).versionName} - " +
                        "${Build.MODEL} - android ${Build.VERSION.RELEASE}" +
                        "\n#$bodyTitle"

                sendMail.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                sendMail.putExtra(Intent.EXTRA_SUBJECT, subject)
                sendMail.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<br/><br/><br/><br/>$body"))
                if (sendMail.resolveActivity(context.packageManager) != null) {
                    // Started only when some activity can handle the mailto intent, so a device
                    // without a mail app does nothing here instead of throwing
                    // ActivityNotFoundException.
                    context.startActivity(sendMail)
                }
            }),
        MenuItem(
            titleRes = R.string.terms_of_service,
            iconRes = R.drawable.ic_menu_terms,
            action = {
                context.startActivity(Intent(context, PrivacyActivity::class.java))
            }),
        MenuItem(
            titleRes = R.string.about_us,
            iconRes = R.drawable.ic_menu_about,
            action = {
                context.startActivity(Intent(context, AboutActivity::class.java))
            }),
    )

    /**
     * Every row is created the same way, so viewType is ignored. The width fills the parent, and
     * the fixed 68dp height keeps the rows uniform.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val view = parent.createTextView(
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = 68.dp,
            isModifyLayoutParams = false,
            MenuItemStyle
        )
        return MovieViewHolder(view)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates TextViews.
        val view = holder.itemView as TextView
        val item = menuItems[position]
        view.setText(item.titleRes)
        // The start icon and end arrow use their intrinsic sizes; the top and bottom slots stay
        // empty.
        view.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, R.drawable.ic_me_arrow, 0)
        // Rows are recycled, so the handler is set on every bind to match the item now at this
        // position.
        view.setClickHandler(ActionClickHandler(item))
    }

    /**
     * Always five, the fixed length of menuItems.
     */
    override fun getItemCount() = menuItems.size

}
