package com.zaldavan.sdk.cservice.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaldavan.sdk.R;

import java.util.List;

/**
 * Base of the screens built from one layout with the shared title bar (css_layout_title): sets the
 * layout, then reads the intent extras, binds the views and loads the data, in that order. The
 * title parts are hidden until a screen shows them.
 */
public abstract class AbstractBaseActivity extends BaseActivity {
    protected boolean isLand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before any init step, so all three can rely on it.
        isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The layout is set first, so view lookups in initView and the title helpers below find
        // their views.
        setContentView(getLayoutId());
        initExtraData();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initExtraData();

    public abstract void initView();

    public abstract void initData();

    public void showTitleBack(boolean visible) {
        showFinishing(R.id.css_title_back, visible);
    }

    public void showTitleClose(boolean visible) {
        showFinishing(R.id.css_title_close, visible);
    }

    /**
     * Back and close both just finish this screen; the click listener is set even when the view is
     * hidden.
     */
    private void showFinishing(int id, boolean visible) {
        View view = findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The text is set even when hidden, so only a later call with visible true shows it.
     */
    public void showTitleName(boolean visible, String name) {
        findViewById(R.id.rl_titile_text).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.css_title_tv)).setText(name);
    }

    /** The short search field, a LinearLayout the screen makes clickable. */
    public View showTitleShortSearch(boolean visible) {
        LinearLayout search = findViewById(R.id.css_title_short_search);
        search.setVisibility(visible ? View.VISIBLE : View.GONE);
        return search;
    }

    /** The search field with its cancel and confirm buttons. */
    public void showTitleLargeSearch(boolean visible) {
        findViewById(R.id.css_title_large_search).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Tabs in the title; the first one is selected before the listener is set, so it is not told. */
    public void showTitleTab(boolean visible, List<String> tabs, TabLayout.OnTabSelectedListener listener) {
        TabLayout tabLayout = findViewById(R.id.css_title_tabs);
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Tabs are appended, so calling this twice lists the names twice.
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.addOnTabSelectedListener(listener);
    }
}
