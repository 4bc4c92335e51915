/*
 * Searchable list of dialing area codes with a letter index bar. setListeners parses a
 * string-array resource into SortModel rows, sorts them with PinyinComparator and shows them
 * through SortAdapter. Typing in the search box or pressing the search key re-filters the rows by
 * name or spelling and re-sorts them. Touching a letter on the side bar jumps to the first row of
 * that section. Tapping a row hands its code to the presenter, which SelectAreaCodePresneter
 * installs through setPresenter.
 */
package com.sellelor.sdk.control.main.audio;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.components.ClearEditText;
import com.sellelor.sdk.control.components.SideBar;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectAreaCodeFragment extends BaseFragment implements TextView.OnEditorActionListener,
        AreaCodeContract.View
{
    ListView list;

    SideBar sideBar;

    ClearEditText mSearchCet;

    private View mView;

    /**
     * TODO<用于存储从xml中读取的数据>
     */
    private List<SortModel> mSourceDateList;

    private PinyinComparator pinyinComparator;

    private SortAdapter adapter;

    /**
     * Must be installed through setPresenter before any row is tapped, since the item click
     * handler calls it directly.
     */
    private AreaCodeContract.Presenter mPresenter;

    /**
     * TODO<解析出国家名称和代码>
     * @param date 源数据
     * @return
     */
    private List<SortModel> filledData(String[] date)
    {
        // Each item is split at its first "+": "Abc+12" gives name "Abc" and code "+12". An item
        // with no "+" keeps its whole text as the name and gets the code "+", which is not blank,
        // so the item is still kept. Blank items are dropped, and so are items starting with "+",
        // because their name is blank.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.length; i++)
        {
            String dateItem = date[i];
            if (StringUtils.isNotBlank(dateItem))
            {
                // The name comes from StringUtils.substringBefore(item, "+"). The code is "+" followed by StringUtils.substringAfter(item, "+"),
                // so every stored code starts with "+".
                String countryName = StringUtils.substringBefore(dateItem, "+");
                String countryCode = "+" + StringUtils.substringAfter(dateItem, "+");
                if (StringUtils.isNotBlank(countryName) && StringUtils.isNotBlank(countryCode))
                {
                    SortModel sortModel = new SortModel();
                    sortModel.setName(countryName);
                    sortModel.setCode(countryCode);
                    // 汉字转换成拼音
                    String pinyin = CharacterParser.getInstance().getSelling(countryName);
                    // The section letter is the first character of the name's spelling from
                    // CharacterParser, uppercased, so that spelling must not be empty. Anything
                    // outside A to Z is grouped under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]"))
                    {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    }
                    else
                    {
                        sortModel.setSortLetters("#");
                    }

                    mSortList.add(sortModel);
                }
            }
        }
        return mSortList;

    }

    /**
     * TODO<根据输入框中的值来过滤数据并更新ListView>
     */
    private void filterData(String filterStr)
    {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // With empty text, the full source list object itself is shown and re-sorted in place.
        if (TextUtils.isEmpty(filterStr))
        {
            filterDateList = mSourceDateList;
        }
        else
        {
            filterDateList.clear();
            for (SortModel sortModel : mSourceDateList)
            {
                String name = sortModel.getName();
                // A row matches when its name contains the text anywhere or its spelling starts
                // with it. Both tests are case-sensitive, so "ab" does not match a spelling that
                // starts with "Ab".
                if (name.indexOf(filterStr) != -1 || CharacterParser.getInstance().getSelling(name).startsWith(filterStr))
                {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Replaces the adapter's list and notifies the ListView, so the side bar's section lookups
        // now scan only the filtered rows.
        adapter.updateListView(filterDateList);
    }

    /**
     * @return A new instance of fragment SelectAreaCodeFragment.
     */
    public static SelectAreaCodeFragment newInstance()
    {
        return new SelectAreaCodeFragment();
    }

    // Required empty public constructor
    public SelectAreaCodeFragment()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#initView(android.view.LayoutInflater, android.view.ViewGroup)
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container)
    {
        // With attachToRoot true, inflate returns contentFrame rather than the inflated layout. So
        // mView is that container, and the lookups below search inside it.
        mView = inflater.inflate(R.layout.gsdk_control_fragment_register_areacode, contentFrame, true);
        mSearchCet = (ClearEditText) mView.findViewById(R.id.id_area_code_search_cet);
        list = (ListView) mView.findViewById(R.id.id_area_code_lv);
        sideBar = (SideBar) mView.findViewById(R.id.id_area_code_sb);
        return mView;
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#getTitle()
     */
    @Override
    protected String getTitle()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#getPresenter()
     */
    @Override
    protected IPresenter getPresenter()
    {
        return mPresenter;
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#getToolBar()
     */
    @Override
    protected TOOL_BAR_TYPE getToolBar()
    {
        return TOOL_BAR_TYPE.NO_TOOL_BAR;
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#onBackKeyClick()
     */
    @Override
    protected void onBackKeyClick()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#onLeftBackButtonClick()
     */
    @Override
    protected void onLeftBackButtonClick()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#onRightButtonClick()
     */
    @Override
    protected void onRightButtonClick()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#getViews(android.view.View)
     */
    @Override
    protected void getViews(View rootView)
    {
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#initData()
     */
    @Override
    protected void initData()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#getMode()
     */
    @Override
    protected int getMode()
    {
        return 1;
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate runs, so any read of mode during the base class's
        // onCreate already sees 2.
        this.mode = 2;
        super.onCreate(savedInstanceState);
    }

    /* (non-Javadoc)
     * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Only the search action re-filters, but true is returned for every action, so the
        // editor's default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)// 软键盘回车键
        {
            CLogCatAdapter.info("action search", mSearchCet.getText().toString());
            filterData(mSearchCet.getText().toString());
        }
        return true;
        
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#setListeners()
     */
    @Override
    protected void setListeners()
    {
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {

            @Override
            public void onTouchingLetterChanged(String s)
            {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1)
                {
                    list.setSelection(position);
                }

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                SortModel sortModel = (SortModel) adapter.getItem(position);
                if (sortModel != null)
                {
                    // Only a code of "+86" or "086" passes the row's name as the second argument.
                    // Every other row passes its code twice.
                    if (sortModel.getCode().equals("+86") || sortModel.getCode().equals("086"))
                    {
                        mPresenter.selectedAreaCode(sortModel.getCode(), sortModel.getName());
                    }
                    else
                    {

                        mPresenter.selectedAreaCode(sortModel.getCode(), sortModel.getCode());
                    }
                }
            }
        });

        // xml中读取的数据进行过滤，排序
        String[] areaCodes = QSRemoteControllerSDK.getContext().getResources().getStringArray(R.array.gsdk_control_global_code);
        mSourceDateList = filledData(areaCodes);

        // 根据a-z进行排序源数据
        Collections.sort(mSourceDateList, pinyinComparator);
        // The adapter keeps this same list object, which filterData hands back again whenever the
        // search text is empty.
        adapter = new SortAdapter(getActivity(), mSourceDateList);
        list.setAdapter(adapter);

        mSearchCet.addTextChangedListener(new TextWatcher()
        {

            // Filtering runs on every change to the text, in addition to the search-key path in
            // onEditorAction.
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
                // 当输入框内容改变的时候就进行过滤和更新ListView
                filterData(mSearchCet.getText().toString());
            }

            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {

            }

            public void afterTextChanged(Editable arg0)
            {

            }
        });

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseFragment#setViewsValue()
     */
    @Override
    protected void setViewsValue()
    {
        // Makes the keyboard offer a search action, which onEditorAction then handles.
        mSearchCet.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchCet.setOnEditorActionListener(this);
        mInflater = getActivity().getLayoutInflater();
        // 实例化拼音比较器
        pinyinComparator = new PinyinComparator();

    }

    @Override
    public void setPresenter(AreaCodeContract.Presenter presenter)
    {
        mPresenter = CommonUtil.checkNotNull(presenter);
        
    }

}
