/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the others, so a hidden tab keeps its views and state. initViews adds all four in one
 * synchronous transaction, ties each bottom-bar view to its index and opens the first tab. select
 * then shows the chosen fragment and recolours the bar labels to mark it.
 */
package exam.practice.app.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import jzfd.iowcs.zmupdulq.base.BaseActivity;
import jzfd.iowcs.zmupdulq.fragment.HomeFragment;
import jzfd.iowcs.zmupdulq.fragment.MineFragment;
import jzfd.iowcs.zmupdulq.fragment.Tab2Frament;
import jzfd.iowcs.zmupdulq.fragment.TestFragment;

import yuesq.hkaj.comg.R;

/** The main screen: four tabs under one bottom bar; the tab shown is the one last tapped. */
public class LauncherActivity extends BaseActivity {
    /**
     * Index i of tabs pairs with index i of tabIds. Both arrays must keep the same length and
     * order, because select walks tabs and reads tabIds with the same index.
     */
    private final Fragment[] tabs = {new HomeFragment(), new TestFragment(), new Tab2Frament(), new MineFragment()};
    private final int[] tabIds = {R.id.tab_home, R.id.tab_test, R.id.tab_wrong, R.id.tab_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            transaction.add(R.id.fragment_container, tab);
        }
        // commitNow adds the fragments before select(0) runs, so the show and hide calls act on
        // fragments the manager already holds.
        transaction.commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            // The loop variable is copied into an effectively final local, so each click lambda
            // captures its own index.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            ((TextView) findViewById(tabIds[i])).setTextColor(i == index ? Color.rgb(33, 150, 243) : Color.GRAY);
        }
        transaction.commitNow();
    }
}
