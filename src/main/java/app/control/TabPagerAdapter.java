/*
 * Supplies fragment pages to a ViewPager, with position 0 as UnHide_Apps_Activity and position 1
 * as HideList. ViewPager calls startUpdate, then instantiateItem and destroyItem, which add,
 * reattach or detach fragments in one shared pending transaction, then finishUpdate, which commits
 * it at once. setPrimaryItem moves menu visibility and the user-visible hint to the selected page.
 * Fragments are found again by a tag built from the container id and the position, so detached
 * pages are reattached rather than rebuilt, and no adapter state is saved or restored.
 */
package app.control;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrerex.iluncher.iosluncher.luncher.HideList;
import com.lorrerex.iluncher.iosluncher.luncher.UnHide_Apps_Activity;

public class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Page count from the caller; only positions 0 and 1 create a fragment, so it must not exceed
     * 2.
     */
    public int count;
    /**
     * Shared pending transaction, null between updates.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Fragment currently marked as the primary page, null until setPrimaryItem first runs.
     */
    public Fragment currentFragment = null;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, int count) {
        this.count = count;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds the tag used to find a page's fragment again; container id 7 and index 1 give
     * "android:switcher:7:1".
     */
    public static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One pending transaction collects every add, reattach and removal until finishUpdate
        // commits it.
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        long itemId = position;
        // A fragment with this tag exists when its page was detached earlier, so it is reattached
        // instead of created again.
        Fragment fragment = this.fragmentManager.findFragmentByTag(makeFragmentName(container.getId(), itemId));

        if (fragment != null) {
            this.curTransaction.attach(fragment);
        } else {
            switch (position) {
                case 0: {
                    fragment = new UnHide_Apps_Activity();
                    break;
                }
                case 1: {
                    fragment = new HideList();
                    break;
                }
            }
            this.curTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages other than the current one get menu visibility and the user-visible hint cleared
        // until setPrimaryItem selects them.
        if (fragment != this.currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            // Commit the pending transaction right away
            transaction.commitNowAllowingStateLoss();
            // Clearing the field makes the next instantiateItem or destroyItem begin a new
            // transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager under its tag, which lets instantiateItem
        // reattach it later.
        this.curTransaction.detach((Fragment) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page belongs to a fragment when the view is that fragment's view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * When the selected page changes, menu visibility and the user-visible hint move from the old
     * fragment to the new one.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.currentFragment) {
            Fragment previousFragment = this.currentFragment;
            if (previousFragment != null) {
                previousFragment.setMenuVisibility(false);
                // The previous page is cleared before the new one is marked, so only the new page
                // ends up with the hint.
                this.currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so startUpdate rejects a container
        // without an id before any page is made.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
