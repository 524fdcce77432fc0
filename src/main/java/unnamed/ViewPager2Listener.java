/*
 * Page-change callback whose role depends on type. Type 0 calls the pager's f() when scrolling
 * goes idle, and on selection stores a changed position in d and then calls q.v(). Any other type
 * clears focus when a page is selected and, if focus stays in the pager, requests focus on j.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Listener extends PageChangeCallback {
    public final int type;
    public final ViewPager2 owner;

    public ViewPager2Listener(ViewPager2 viewPager2, int type) {
        this.type = type;
        this.owner = viewPager2;
    }

    @Override // unnamed.PageChangeCallback
    public void onScrollStateChanged(int state) {
        switch (this.type) {
            case 0:
                // 0 is ViewPager2's idle scroll state.
                if (state == 0) {
                    this.owner.f();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override // unnamed.PageChangeCallback
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = this.owner;
                // Selecting the position already stored is ignored, so q.v() runs once for each
                // change.
                if (viewPager2.d != position) {
                    viewPager2.d = position;
                    viewPager2.q.v();
                    break;
                }
                break;
            default:
                ViewPager2 pager = this.owner;
                pager.clearFocus();
                // clearing did not take, move focus backward inside the pager
                if (pager.hasFocus()) {
                    // 2 is View.FOCUS_FORWARD.
                    pager.j.requestFocus(2);
                    break;
                }
                break;
        }
    }
}
