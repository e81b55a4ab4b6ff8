package policy;

import com.drama.movie.love.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Labels the policy pager's tabs: the privacy policy, then the terms of service. */
public final class PolicyTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Every position other than 0 gets the terms label, so the pager must hold exactly two
        // pages.
        tab.setText(position == 0 ? R.string.privacy_policy : R.string.terms_of_service);
    }
}
