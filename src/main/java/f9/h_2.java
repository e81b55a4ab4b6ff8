package f9;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Material's TabLayoutMediator under its R8 name: a is attach. */
public final class h_2 {
    private final TabLayoutMediator mediator;

    public h_2(TabLayout tabs, ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabs, pager, strategy);
    }

    public void a() {
        mediator.attach();
    }
}
