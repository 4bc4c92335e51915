/*
 * Shows a list of area codes read from a string-array resource, with a side letter bar that jumps
 * the list to a letter's section. Each resource entry is split into name, code and pinyin. Picking
 * a row returns the chosen SortModel to the caller under "AREA_CODE_SORT_MODEL" and closes the
 * screen. The search row opens SearchAreaCodeActivity with the full list. A RESULT_OK from that
 * screen is passed straight back to this activity's caller under the same key, so the caller reads
 * one extra whichever path was used.
 */
package com.cydelix.tangmeeting.invitation.areacode;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.core.base.IPresenter;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.SideBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AreaCodeActivity extends BaseToolbarActivity {

    protected LayoutInflater mInflater;
    private ListView list;
    private SortAdapter adapter;
    
    /**
     * Matched in onActivityResult so that only results from the search screen are forwarded.
     */
    private final int REQUEST_CODE_SEARCH = 2;
    /**
     * Built once in initViewsAndEvents. It backs the adapter here and is also sent whole to the
     * search screen.
     */
    private ArrayList<SortModel> mSourceDateList;


    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_area_code;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void initViewsAndEvents() {
        list = (ListView) findViewById(R.id.id_area_code_lv);
        SideBar sideBar = (SideBar) findViewById(R.id.id_area_code_sb);
        mInflater = getLayoutInflater();
        // The listener reads adapter, which is assigned further down in this method, before any
        // touch can be dispatched.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 is skipped, so touching a letter the adapter reports no entry
                // for leaves the list where it is.
                if (position != -1) {
                    list.setSelection(position);
                }
            }
        });        
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortModel model = (SortModel) adapter.getItem(position);
                // A null item leaves the activity open, but the tap is still tracked below.
                if (model != null) {
                    Intent intent = new Intent();
                    intent.putExtra("AREA_CODE_SORT_MODEL", model);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        String[] codes = this.getResources().getStringArray(R.array.gnet_global_code);
        // Entries keep the resource order. No sorting happens here, so the side bar's sections
        // depend on the array already being grouped by letter.
        mSourceDateList = filledData(codes);
        adapter = new SortAdapter(this, mSourceDateList);
        list.setAdapter(adapter);
        
        findViewById(R.id.id_layout_search_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {                
                Intent intent = new Intent(AreaCodeActivity.this, SearchAreaCodeActivity.class);
                // Sent as a Serializable extra. SearchAreaCodeActivity reads it back under the
                // same key.
                intent.putExtra("SourceDateList", mSourceDateList);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * 为ListView填充数据
     */
    private ArrayList<SortModel> filledData(String[] date) {
        ArrayList<SortModel> mSortList = new ArrayList<>();

        // Every entry must hold at least three comma-separated fields and a non-empty third field.
        // Otherwise parts[2] or substring throws and the screen fails to open.
        for (int i = 0; i < date.length; i++) {
            String[] parts = date[i].split(",");
            SortModel sortModel = new SortModel();
            sortModel.setName(parts[0]); //名称
            sortModel.setCode(parts[1]); //编码
            sortModel.setPinyin(parts[2]); //拼音
            String pinyin = parts[2];
            // The sort letter is the upper-cased first character of the pinyin. For example,
            // "beijing" gives "B", which is the letter the side bar passes to
            // getPositionForSection.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            sortModel.setSortLetters(sortString);
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if(requestCode == REQUEST_CODE_SEARCH) {
            if(resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                // The model is forwarded unchanged, so the caller cannot tell whether it came from
                // the list or from the search.
                intent.putExtra("AREA_CODE_SORT_MODEL", data.getSerializableExtra("AREA_CODE_SORT_MODEL"));
                setResult(Activity.RESULT_OK, intent);
                
                finish();  
            } 
        }
    }
}
