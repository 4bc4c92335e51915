/*
 * Presenter for the area code list. Its constructor attaches it to the view through setPresenter,
 * and selectedAreaCode forwards each pick to the ISelectAreaCode listener. Picks made before
 * setmListener is called, or after it is given null, are dropped.
 */
package com.sellelor.sdk.control.main.audio;

import android.content.Context;

import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;

public class SelectAreaCodePresneter extends BasePresenter implements AreaCodeContract.Presenter
{

    /**
     * 主体的
     */
    private AreaCodeContract.View mView = null;

    /**
     * 上下文对象
     */
    private Context mContext = null;

    private ISelectAreaCode mListener = null;

    /**
     * 构造方法
     * 
     */
    public SelectAreaCodePresneter(AreaCodeContract.View view, Context context)
    {
        mView = CommonUtil.checkNotNull(view, "mLoginView cannot be null!");
        // Registers this presenter with the view, so constructing it is enough to connect the two.
        mView.setPresenter(this);
        mContext = context;
    }

    /* (non-Javadoc)
     * @see com.sellelor.sdk.control.core.base.BasePresenter#start()
     */
    @Override
    public void start()
    {
        
    }

    /**
     * TODO<选择国家代码>
     */
    @Override
    public void selectedAreaCode(String areaCode, String name)
    {
        if (mListener != null)
        {
            mListener.selectAreaCode(areaCode, name);
        }
    }

    public void setmListener(ISelectAreaCode listener)
    {
        mListener = listener;
    }
    
}
