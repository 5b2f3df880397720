package jzfd.iowcs.zmupdulq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the four tabs. A tab stores what a tap asked for, calls showAd() and opens it in
 * onLazyLoad(). No ad network is built in here (a plain stand-in): showAd() goes straight on to
 * onLazyLoad(), and showFeedAd() leaves its container empty.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // context and activity are set before initViews(), which may use them.
        context = getContext();
        activity = getActivity();
        // Binding comes before initViews() so bound fields are filled. It is undone in
        // onDestroyView(), because the view can go while the fragment stays.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Goes on to onLazyLoad() within the same call.
     */
    protected void showAd() {
        onLazyLoad();
    }

    /** Runs once the ad asked for by showAd() is over; only showAd() calls it. */
    protected void onLazyLoad() {
    }

    protected void showFeedAd(FrameLayout container) {
    }
}
