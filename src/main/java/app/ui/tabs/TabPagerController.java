/*
 * Drives a ViewPager2 whose pages are fragments added at runtime. After attach(), it also drives a
 * TabLayout whose labels come from a parallel title list. The constructor wires a
 * FragmentStateAdapter that reads the fragments list directly. Each addTab appends a fragment,
 * adds its title when one is given, and notifies the adapter. Before attach(), titles must line up
 * with fragments, because the mediator looks up each label by page position.
 */
package app.ui.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.ui.CoreActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerController {

    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    /**
     * Index i is both page i and the fragment that createFragment returns for it.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<View> views = new ArrayList<>();
    public final FragmentAdapter pagerAdapter;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public final class FragmentAdapter extends FragmentStateAdapter {
        public FragmentAdapter() {
            super(TabPagerController.this.fragmentManager, TabPagerController.this.lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance rather than building a new one.
            return TabPagerController.this.fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return TabPagerController.this.fragments.size();
        }
    }

    public TabPagerController(CoreActivity<?> coreActivity, ViewPager2 viewPager, TabLayout tabLayout) {
        this.fragmentManager = coreActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(this.fragmentManager, "activity.supportFragmentManager");
        this.lifecycle = coreActivity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(this.lifecycle, "activity.lifecycle");
        this.pagerAdapter = new FragmentAdapter();
        this.viewPager = viewPager;
        // The adapter is set before any tab is added, so the pager starts with zero pages.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = tabLayout;
    }

    /** Adds a fragment with its tab title. */
    public final void addTab(Fragment fragment, String title) {
        // Passes 0 as the flags, so the given title is kept.
        addTab(this, fragment, title, null, 0);
    }

    /** Links the tabs to the pager once every tab is added; each tab shows the title at its position. */
    public final void attach() {
        // Example: with fragments A and B and titles "Chat" and "Me", tab 1 reads "Me". A page
        // without a matching title throws IndexOutOfBoundsException.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    // Bit 2 of pManyTabs marks the title as not given (Kotlin default argument).
    public static void addTab(TabPagerController controller, Fragment fragment, String string, View view, int pManyTabs) {
        if ((pManyTabs & 2) != 0) {
            string = null;
        }
        controller.fragments.add(fragment);
        // A null title adds the fragment without a title, shifting later titles. Example: adding A
        // with null, then B "b" and C "c", gives titles ["b","c"]. Tab 0 then shows "b", and tab 2
        // has no title.
        if (string != null) {
            controller.titles.add(string);
        }
        // Sends a full data-set change after every single add.
        controller.pagerAdapter.notifyDataSetChanged();
    }
}
