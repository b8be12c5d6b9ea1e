package app.control;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.a_2;
import b.l.a.d_2;
import b.l.a.i_2;
import b.l.a.j_2;
import b.l.a.q;

import com.lorrerex.iluncher.iosluncher.luncher.HideList;
import com.lorrerex.iluncher.iosluncher.luncher.UnHide_Apps_Activity;

/**
 * Pager adapter with position 0 as UnHide_Apps_Activity and 1 as HideList, each a fragment tagged
 * by container id and position.
 */
public class TabPagerAdapter extends b.w.a.a_2 {
    public final i_2 fragmentManager;
    public int count;
    public q curTransaction = null;
    public d_2 currentFragment = null;

    public TabPagerAdapter(Context context, i_2 fragmentManager, int count) {
        this.count = count;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Example: view id 5 and index 1 give "android:switcher:5:1"; the tag finds an existing
     * fragment again.
     */
    public static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public int c() {
        return this.count;
    }

    @Override
    public Object d(ViewGroup container, int position) {
        // One pending transaction collects every add, reattach and removal until b() commits it.
        if (this.curTransaction == null) {
            this.curTransaction = new a_2((j_2) this.fragmentManager);
        }
        long itemId = (long) position;
        d_2 fragment = this.fragmentManager.a(makeFragmentName(container.getId(), itemId));

        // A fragment found by tag is reused instead of created again.
        if (fragment != null) {
            ((a_2) this.curTransaction).b(new a_2.a_3(7, fragment));
        } else {
            // count must be at most 2: other positions get no fragment and fail below.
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
            ((a_2) this.curTransaction).e(container.getId(), fragment, makeFragmentName(container.getId(), itemId), 1);
        }
        // Pages other than the current one get i0 and l0 cleared until h() selects them.
        if (fragment != this.currentFragment) {
            fragment.i0(false);
            fragment.l0(false);
        }
        return fragment;
    }

    @Override
    public void b(ViewGroup container) {
        q transaction = this.curTransaction;
        if (transaction != null) {
            // Commit the pending transaction right away
            a_2 record = (a_2) transaction;
            // A transaction already added to the back stack can't be committed again.
            if (record.i) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            j_2 manager = record.a;
            if (manager.n != null && !manager.t) {
                manager.P(true);
                record.a(manager.v_2, manager.w);
                manager.d = true;
                try {
                    manager.j0(manager.v_2, manager.w);
                } finally {
                    manager.g();
                }
                manager.M();
                manager.e();
            }
            // Cleared so the next page change starts a fresh transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removal joins the same pending transaction as any additions.
        if (this.curTransaction == null) {
            this.curTransaction = new a_2((j_2) this.fragmentManager);
        }
        ((a_2) this.curTransaction).b(new a_2.a_3(6, (d_2) object));
    }

    @Override
    public boolean e(View view, Object object) {
        // A page belongs to a fragment when the view is that fragment's J field.
        return ((d_2) object).J == view;
    }

    @Override
    public Parcelable g() {
        // No state is saved or restored; fragments are found again by tag.
        return null;
    }

    @Override
    public void f(Parcelable state, ClassLoader loader) {
    }

    /**
     * When the selected page changes, i0 and l0 move from the old fragment to the new one.
     */
    @Override
    public void h(ViewGroup container, int position, Object object) {
        d_2 fragment = (d_2) object;
        if (fragment != this.currentFragment) {
            d_2 previousFragment = this.currentFragment;
            if (previousFragment != null) {
                previousFragment.i0(false);
                this.currentFragment.l0(false);
            }
            fragment.i0(true);
            fragment.l0(true);
            this.currentFragment = fragment;
        }
    }

    @Override
    public void i(ViewGroup container) {
        // Tags include the container id, so a container without an id (-1) is rejected.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
