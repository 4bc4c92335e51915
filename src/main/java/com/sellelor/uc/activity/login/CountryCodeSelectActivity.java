/*
 * Lets the user pick a country calling code from a list and returns the choice to the calling
 * screen. onCreate looks up the views, attaches listeners, then loads the codes on a worker thread
 * and builds the adapter on the UI thread, preselecting the code passed in the intent. A tap on a
 * list row, or a result from the search screen, goes through persistSelection, which stores the
 * index in user config and sets the result intent before the activity finishes. The search bar is
 * a list header that is removed while search is open and restored in onResume.
 */
package com.sellelor.uc.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.SideBar;
import com.sellelor.uc.activity.search.SearchFromCountryCode;
import com.sellelor.uc.adapter.CountryCodeAdapter;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.LimitQueue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家码列表查询界面
 */
public class CountryCodeSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = CountryCodeSelectActivity.class.getSimpleName();
    ListView listView;
    CountryCodeAdapter adapter;

    /**
     * Written on the executor thread in initData and read on the UI thread; it stays null until
     * loading finishes.
     */
    private List<CountryCode> countryCodes; // 所有国家码

    private ImageView backButton;
    private TextView titleView;
    private View searchBar;

    private SideBar sideBar;

    /**
     * Set in onPause and cleared in onResume so onItemClick can ignore taps while the activity is
     * not in front.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_country_code);
        // initView must run first because initListener and initData use the views it looks up.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.info(TAG, "onDestroy");
    }

    private void initData() {
        // The country list is fetched off the main thread; the adapter is then built in
        // runOnUiThread because the ListView may only be touched on the UI thread.
        ExecutorUtil.execute(() -> {
            countryCodes = SessionManager2.getInstance().getCountryCodes();

            runOnUiThread(() -> {
                // When no codes are returned, no adapter is set and the list stays empty apart
                // from the search header.
                if (countryCodes != null) {
                    adapter = new CountryCodeAdapter(CountryCodeSelectActivity.this, countryCodes);
                    // adapter is assigned on the line above before this call, because
                    // getCountryCodeFromIntent falls back to an adapter lookup.
                    adapter.setSelectedCountry(getCountryCodeFromIntent());
                    listView.setAdapter(adapter);
                }
            });
        });
    }

    private void initListener() {
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        searchBar.setOnClickListener(this);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.setting_countrycode_title));
        listView = (ListView) findViewById(R.id.init_country_code_list_view);
        // Inflated with no parent and added as a list header, so it scrolls with the list and
        // shifts every row position by the header count.
        searchBar = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.common_search_bar, null);
        EditText editText = (EditText) searchBar.findViewById(R.id.common_search_btn);
        // TYPE_NULL keeps the soft keyboard from opening; tapping the field reaches onClick, which
        // opens the search screen instead.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setHint(getString(R.string.setting_countrycode_search_hint));
        editText.setOnClickListener(this);
        listView.addHeaderView(searchBar);

        sideBar = (SideBar) findViewById(R.id.common_sidebar);
        TextView dialogView = (TextView) findViewById(R.id.common_sidebar_dialog);
        sideBar.setTextView(dialogView);
        sideBar.setOnTouchingLetterChangedListener(new LetterSelectionListener(this));
    }

    // 获取初始显示的国家码
    private CountryCode getCountryCodeFromIntent() {
        CountryCode selectedCountry = null;

        // 从纯国家码或index获取国家码
        Serializable codeExtra = getIntent().getSerializableExtra("extra_country_code");
        // The extra may hold a whole CountryCode or an Integer index into countryCodes; for
        // example Integer 5 resolves through findByIndex(countryCodes, 5).
        if (codeExtra instanceof CountryCode) {
            selectedCountry = (CountryCode) codeExtra;
        } else if (codeExtra instanceof Integer) {
            int index = getIntent().getIntExtra("extra_country_code", 0);
            selectedCountry = SessionManager2.getInstance().findByIndex(countryCodes, index);
        }

        // 若仍未获取到国家码，给出默认值
        if (selectedCountry == null) {
            LogUtil.info(TAG, "countrycode from extra is null, check default countrycode ");
            // Used when the extra is missing, has another type, or the index lookup returns null.
            selectedCountry = adapter.getCountryByCode("+86");
        }

        return selectedCountry;
    }

    // 持久化选中的国家码
    private void persistSelection() {
        CountryCode selectedCountry = adapter.getSelectedCountry();
        // 保存国家码索引，并更新上次选择国家码索引
        ArrayList<Integer> cache = ConfigManager.getUserInstance().getIntList("key_country_code");
        // The stored index list is loaded into a LimitQueue created with limit 3, the new index is
        // appended, and the queue is written back under the same key.
        LimitQueue<Integer> stack = new LimitQueue<>(3);
        stack.addAll(cache);
        stack.add(selectedCountry.index);
        ArrayList<Integer> list = new ArrayList<>(stack);
        ConfigManager.getUserInstance().setIntList("key_country_code", list);

        // Kept separately from the list so the most recent choice can be read directly.
        ConfigManager.getUserInstance().setInt("last_country_code", selectedCountry.index);

        // 设置选择结果
        Intent data = new Intent().putExtra("extra_country_code", selectedCountry);
        setResult(RESULT_OK, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1 is the request code that onClick passes to openSearchForResult.
                case 1:
                    CountryCode country = (CountryCode) data.getSerializableExtra("extra_country_code");
                    adapter.setSelectedCountry(country);
                    adapter.notifyDataSetChanged();
                    // The search result is persisted and returned at once, so picking in search
                    // closes this screen too.
                    persistSelection();
                    finish();
                    break;
                default:
                    LogUtil.info(TAG, "onActivityResult->unknown requestCode for select countryCode: %d", requestCode);
                    break;
            }
        } else {
            LogUtil.info(TAG, "onActivityResult->invalid resultCode for select countryCode: %d", resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_complete_btn) {
            persistSelection();
            onBackPressed();
        } else if (id == R.id.common_search_bar || id == R.id.common_search_btn) {
            // The header is taken off before the search screen opens; onResume adds it back when
            // this activity returns.
            listView.removeHeaderView(searchBar);
            IntentUtil2.openSearchForResult(this, new SearchFromCountryCode(adapter.getSelectedCountry()), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps while paused are still reported to tracking but change no selection.
        if (paused) { // 当Activity未处于活动状态时无法响应点击事件
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }

        // Converts a list position to an adapter index by skipping headers; with the search bar
        // present, position 1 becomes index 0, the first country.
        int pos = position - listView.getHeaderViewsCount();
        Object item = adapter.getItem(pos);
        // Only a CountryCode item selects, persists and finishes; anything else is just tracked.
        if (item instanceof CountryCode) {
            CountryCode selectedCountry = (CountryCode) item;
            adapter.setSelectedCountry(selectedCountry);
            adapter.notifyDataSetChanged();
            persistSelection();
            finish();
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Checks the count first so the header added in initView is not added a second time on the
        // first onResume.
        if (listView.getHeaderViewsCount() < 1) {
            listView.addHeaderView(searchBar);
        }
        paused = false;
        super.onResume();
    }
}
