package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou content page. Its fragment is a plain placeholder page; each time the
 * page's view is created, the page-load listeners hear the load start and then finish.
 */
public class KsContentPage {
    /** Page-load listener; the int is the load's number, 1 for the first. */
    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int loadNumber);

        void onLoadFinish(KsContentPage page, int loadNumber);

        void onLoadError(KsContentPage page);
    }

    private final List<OnPageLoadListener> pageLoadListeners = new ArrayList<>();
    private int loads;
    private Fragment fragment;

    /** The placeholder page has no controls to enable. */
    public void setAddSubEnable(boolean enable) {
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        pageLoadListeners.add(listener);
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PageFragment(this);
        }
        return fragment;
    }

    void onPageViewCreated() {
        int loadNumber = ++loads;
        for (OnPageLoadListener listener : new ArrayList<>(pageLoadListeners)) {
            listener.onLoadStart(this, loadNumber);
        }
        for (OnPageLoadListener listener : new ArrayList<>(pageLoadListeners)) {
            listener.onLoadFinish(this, loadNumber);
        }
    }

    /** The placeholder page: one centred line of text. */
    public static class PageFragment extends Fragment {
        private final KsContentPage page;

        public PageFragment() {
            this(null);
        }

        PageFragment(KsContentPage page) {
            this.page = page;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("Content");
            return text;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (page != null) {
                page.onPageViewCreated();
            }
        }
    }
}
