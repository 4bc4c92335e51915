/*
 * Screen that hosts the area code list and returns the chosen entry to its caller. setViewsValue
 * reuses the list fragment already in the container, or adds a new one. It then builds a presenter
 * that binds to that fragment and reports each pick back here through selectAreaCode. A pick with
 * a non-blank code ends the screen with RESULT_OK, carrying the code and name as extras.
 */
package com.sellelor.sdk.control.main.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.util.ActivityUtils;

import org.apache.commons.lang.StringUtils;

public class SelectAreaCodeActivity extends BaseActivity implements ISelectAreaCode
{

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#getViews()
     */
    @Override
    protected void getViews()
    {
        setContentView(R.layout.gsdk_control_activity_register_areacode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#setViewsValue()
     */
    @Override
    protected void setViewsValue()
    {
        // Looking the fragment up first means a recreated activity reuses the one the
        // FragmentManager restored, instead of adding a second copy to the same container.
        SelectAreaCodeFragment areaCodeFragment =
                (SelectAreaCodeFragment) getFragmentManager().findFragmentById(R.id.id_area_code_frame_content_fl);
        if (areaCodeFragment == null)
        {
            areaCodeFragment = SelectAreaCodeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), areaCodeFragment, R.id.id_area_code_frame_content_fl);

        }
        // The presenter constructor calls setPresenter on the fragment, so a fresh presenter is
        // wired in on every call, even when the fragment was reused. Registering this activity as
        // listener is what routes picks to selectAreaCode.
        SelectAreaCodePresneter presneter = new SelectAreaCodePresneter(areaCodeFragment, this);
        presneter.setmListener(this);
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#setListeners()
     */
    @Override
    protected void setListeners()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#getPresenter()
     */
    @Override
    protected IPresenter getPresenter()
    {
        return null;
    }

    /**
     * TODO<回调地区介绍的选择>
     * @param areaCode
     */
    @Override
    public void selectAreaCode(String areaCode, String name)
    {
        // Finishes only when StringUtils.isNotBlank(areaCode) holds. Otherwise the screen stays open and no result is
        // set.
        if (StringUtils.isNotBlank(areaCode))
        {
            Intent data = new Intent();
            // Callers read the result under "country_code" and "country_name". For rows other than
            // "+86" or "086", the list passes the code as the name as well, so both extras then
            // hold the code.
            data.putExtra("country_code", areaCode);
            data.putExtra("country_name", name);
            data.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#initData()
     */
    @Override
    protected void initData()
    {

    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BaseActivity#getSnackbarOfParentView()
     */
    @Override
    protected View getSnackbarOfParentView()
    {
        return null;
    }

    @Override
    protected int getMode()
    {
        return 1;
    }

}
