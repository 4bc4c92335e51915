/*
 * Filters the area-code list handed over by AreaCodeActivity as the user types, and returns the
 * tapped entry. Each text change builds a new adapter over the matches. An empty query shows an
 * empty list rather than every entry. Tapping a row hides the keyboard, sets RESULT_OK with the
 * model under "AREA_CODE_SORT_MODEL" and closes the screen. The cancel view only closes it.
 */
package com.cydelix.tangmeeting.invitation.areacode;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.ClearEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchAreaCodeActivity extends BaseToolbarActivity {


    private ClearEditText searchCet;
    private ListView resultLv;
    private SortAdapter adapter;

    private List<SortModel> mSourceDateList;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_search_area_code;
    }

    @Override
    protected void initViewsAndEvents() {

        searchCet = (ClearEditText) findViewById(R.id.et_search);
        resultLv = (ListView) findViewById(R.id.id_search_area_code_lv);
        // Unchecked cast of the Serializable extra. The list is only read here, never changed.
        mSourceDateList = (List<SortModel>) getIntent().getSerializableExtra("SourceDateList");

        /**
         * 根据输入框中的值来过滤数据并更新ListView
         */
        searchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, so the results always match the
                // current text.
                filterData(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.id_address_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // No result is set, so the caller receives RESULT_CANCELED and AreaCodeActivity
                // stays open.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        resultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // adapter stays null until the first text change. Taps before that are only
                // tracked.
                if (adapter == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                SortModel sortModel = (SortModel) adapter.getItem(position);
                if (sortModel == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                
                hideInputMethodPanel();
                Intent intent = new Intent();
                intent.putExtra("AREA_CODE_SORT_MODEL", sortModel);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void filterData(CharSequence filterStr) {

        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // Clearing the box shows no rows instead of the full list.
        if (TextUtils.isEmpty(filterStr)) {
            adapter = new SortAdapter(this, filterDateList);
            resultLv.setAdapter(adapter);
            return;
        }


        // The name is compared case-insensitively, and the pinyin as stored against the
        // lower-cased query. The code is compared against the raw text. For example, "Ch" becomes
        // "ch" and matches the name "China" through the first branch.
        String srt = filterStr.toString().toLowerCase();
        // The else-if chain adds each model at most once, even when several fields match.
        for (SortModel sortModel : mSourceDateList) {
            if (sortModel.getName().toLowerCase().contains(srt)) {
                filterDateList.add(sortModel);
            } else if (sortModel.getPinyin().contains(srt)) {
                filterDateList.add(sortModel);
            } else if (sortModel.getCode().contains(filterStr)) {
                filterDateList.add(sortModel);
            }
        }

        // A fresh adapter replaces the old one, so a tap reads from the current matches.
        adapter = new SortAdapter(this, filterDateList);
        resultLv.setAdapter(adapter);
    }


}
