/*
 * Pages through fixed guide texts in a ViewPager and offers the enter button on the last page
 * only. Pressing it records that the guide was seen and replaces this screen with the login
 * screen.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.utils.PreferenceUtil;

/**
 * First-run guide: a few pages to swipe through; the last one leads on to the login screen and
 * marks the guide as seen, so SplashActivity skips it from then on.
 */
public class LeadActivity extends BaseActivity {

    /**
     * Each entry is one page; adding or removing one changes both the page count and which page
     * shows the enter button.
     */
    private static final String[] PAGES = {"预约专车\n专业司机准时接送", "多种车型\n按需选择", "行程与费用\n随时查看"};

    private ViewPager leadPager;
    private TextView leadEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
    }

    @Override
    public void initView() {
        leadPager = (ViewPager) findViewById(R.id.lead_pager);
        leadEnter = (TextView) findViewById(R.id.lead_enter);
        leadEnter.setOnClickListener(this);
        leadPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new TextView is built each time a page comes into range and is removed in
                // destroyItem, so no page views are cached.
                TextView page = new TextView(LeadActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setTextColor(getResources().getColor(R.color.orange1));
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        leadPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last index, PAGES.length - 1, shows the button; with three pages that
                // is position 2. This runs only on page changes, so the button's state before the
                // first swipe comes from the layout.
                leadEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.lead_enter) {
            PreferenceUtil.setEditB("isFirstRunLead", false, getBaseContext());
            startActivity(new Intent(this, LoginActivity.class));
            // finish() keeps the guide out of the back stack behind the login screen.
            finish();
        }
    }
}
