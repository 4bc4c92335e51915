/*
 * Shows the account page of the meeting settings. When the base class calls initData, it fills an
 * expiry line and a renewal tip from the box configuration. A tap on the pay button becomes a dial
 * intent for a fixed number. If starting the dialer throws, or a runtime CALL_PHONE request comes
 * back denied, a non-cancelable dialog offers the permission settings page; the qsAlertDialog
 * field stops a second one from opening while one is showing, and onPause dismisses it. Presenter
 * callbacks for device changes, disconnects and conference entry or exit go to BaseSettingFragment
 * helpers, and both back handlers post a CloseMenuEvent carrying mode 0.
 */
package com.sellelor.sdk.control.meetingSetting.account;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.components.QsAlertDialog;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.scan.util.CameraPermissionUtils;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;

public class MeetingAccountFragment extends BaseSettingFragment implements MeetingSettingContract.View, View.OnClickListener
{
    private TextView mRenewTip;
    private TextView mValidityPeriod;
    private Button mPay;
    /**
     * Holds the permission dialog last created, or null until showPermissionDialog first runs.
     * showPermissionDialog and checkCameraPermission read it to avoid stacking dialogs, and
     * onPause dismisses it.
     */
    private QsAlertDialog qsAlertDialog = null;
    /**
     * Assigned through setPresenter, which passes it to CommonUtil.checkNotNull first; onResume
     * starts it only once it is set.
     */
    private MeetingSettingContract.Presenter mMettingSettingPresenter = null;
    /**
     * Request code passed to requestPermissions for CALL_PHONE and matched again in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_CALL_FLAG = 2;

    @Override
    protected String getTitle()
    {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_account);
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar()
    {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected int getMode()
    {
        // Both back handlers send this value in their CloseMenuEvent to identify the menu being
        // closed.
        return 0;
    }

    @Override
    protected void getViews(View contentView)
    {
        // Without a content view nothing is bound, and the three view fields stay null.
        if (contentView == null)
        {
            return;
        }
        mRenewTip = contentView.findViewById(R.id.renewTip);
        mValidityPeriod = contentView.findViewById(R.id.validity_period);
        mPay = contentView.findViewById(R.id.pay);
    }

    @Override
    protected void setViewsValue()
    {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container)
    {
        // With attachToRoot set to true, inflate returns contentFrame holding the layout rather
        // than the layout's own root view.
        View view = inflater.inflate(R.layout.gsdk_control_fragment_setting_account, contentFrame, true);
        return view;
    }

    @Override
    protected void initData()
    {
        mValidityPeriod.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_account));
        // The ending date is shown only when StringUtils.getLong, with a default of 0, yields a
        // positive value. Otherwise the never-expires text replaces the placeholder set above.
        if (StringUtils.getLong(getBoxConfigInfo().getExpireDay(), 0l) > 0)
        {
            mValidityPeriod.setText(MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_ending_time), getExpireDay()));
        }
        else
        {
            mValidityPeriod.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_never_expires));
        }
        // The tip is filled only when isAccountLessThanThirtyDay() is true; otherwise it is set to
        // empty text so no earlier tip stays visible.
        if (isAccountLessThanThirtyDay())
        {
            mRenewTip.setText(MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_please_renew), getExpireDay()));
        }
        else
        {
            mRenewTip.setText("");
        }
    }

    @Override
    protected void setListeners()
    {
        mPay.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // Only the pay button is acted on, but the analytics call below runs for every clicked
        // view.
        if (view == mPay)
        {
            try
            {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. If no activity handles it, startActivity throws and the catch shows the
                // permission dialog.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
            catch (Exception e)
            {
                showPermissionDialog();
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onLeftBackButtonClick()
    {
        // Posts on the default EventBus so a subscriber can close this menu, identified by
        // getMode().
        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(MeetingAccountFragment.this.getMode()));
    }

    @Override
    protected void onBackKeyClick()
    {
        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(MeetingAccountFragment.this.getMode()));
    }

    @Override
    protected void onRightButtonClick()
    {

    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter)
    {
        CommonUtil.checkNotNull(presenter);
        mMettingSettingPresenter = presenter;
    }

    @Override
    protected IPresenter getPresenter()
    {
        return mMettingSettingPresenter;
    }

    @Override
    public void cameraDeviceChange(boolean isSyncDevice)
    {
        showCameraDeviceChangeTips(isSyncDevice);
    }

    @Override
    public void audioDeviceChange(boolean isSyncDevice)
    {
        showAudioDeviceChangeTips(isSyncDevice);
    }

    @Override
    public void disconnected(long boxID)
    {
        disConnectedBox(boxID);
    }

    @Override
    public void reConnected()
    {

    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> participants)
    {
        enterConferenceMessage(participants);
    }

    @Override
    public void quitConference(String boxName, long boxID, boolean hasBoxInfo)
    {
        // boxID is not passed on; only the name and hasBoxInfo reach the base message.
        quitConferenceMessage(boxName, hasBoxInfo);
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo boxConfig)
    {

    }

    private void showPermissionDialog()
    {
        // While a dialog is already showing, a repeated failure returns here instead of opening
        // another one.
        if (qsAlertDialog != null && qsAlertDialog.isShowing())
        {
            return;
        }
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage(getString(R.string.gsdk_control_call_phone_permission));
        builder.setPositiveButton(R.string.gsdk_control_go_setting,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Uses the activity's application context to open the system permission
                        // page, so the fragment must still be attached when the button is pressed.
                        CameraPermissionUtils.gotoPermissionEditPage(getActivity().getApplicationContext());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        builder.setNegativeButton(R.string.gsdk_control_cancel, new DialogInterface.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                // Dismisses through the field, which by the time this button is pressed refers to
                // the dialog created below.
                qsAlertDialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        qsAlertDialog = builder.create();
        // Non-cancelable, so back presses and outside taps do not close it.
        qsAlertDialog.setCancelable(false);
        qsAlertDialog.show();
    }

    /**
     * 校验是否有拨打电话权限
     */
    public boolean checkCallPermisssion(Context context, int op)
    {
        int version = Build.VERSION.SDK_INT;
        // Only API levels 20 to 22 are checked through AppOpsManager; every other level returns
        // true without a check.
        if (version>19 && version<23) {//（4.4 - 6.0）才需要检查
            AppOpsManager aOManager=(AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            @SuppressWarnings("rawtypes")
            Class[] argsClass= new Class[]{int.class, int.class,String.class};
            Method checkOp=null;
            try{
                // checkOp(int, int, String) is looked up by reflection and invoked with the given
                // op, the app's uid and its package name.
                checkOp=AppOpsManager.class.getMethod("checkOp",argsClass);
                @SuppressWarnings({"deprecation"})
                PackageInfo applicationInfo=getActivity().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(),0);
                // Every mode except MODE_IGNORED counts as allowed, while any exception in the
                // lookup or the call returns false.
                int mode=(Integer)checkOp.invoke(aOManager,op,
                        applicationInfo.applicationInfo.uid,context.getApplicationContext().getPackageName());
                //校验某权限：返回是允许,是忽略，还是阻止
                return (mode!= AppOpsManager.MODE_IGNORED);
            }catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // start() runs on every resume once a presenter has been set, not only on the first.
        if (mMettingSettingPresenter != null)
        {
            mMettingSettingPresenter.start();
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismisses any permission dialog when the fragment pauses; the field keeps its reference.
        if (qsAlertDialog != null)
        {
            qsAlertDialog.dismiss();
        }
    }

    /**
     * Returns false in three cases: a dialog is already showing; on API 23 and above, CALL_PHONE
     * is requested at runtime and the answer arrives in onRequestPermissionsResult; on API 21 and
     * 22, checkCallPermisssion fails and the dialog is shown. It returns true in all other cases.
     */
    private boolean checkCameraPermission()
    {
        if (qsAlertDialog != null && qsAlertDialog.isShowing())
        {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int hasCameraPermission = ContextCompat.checkSelfPermission(
                    getContext(), Manifest.permission.CALL_PHONE);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_REQUEST_CALL_FLAG);
                return false;
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !checkCallPermisssion(getActivity().getApplicationContext(), 13))
        {
            showPermissionDialog();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

        switch (requestCode)
        {
            case PERMISSIONS_REQUEST_CALL_FLAG:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated as a denial. A grant starts ACTION_CALL, which places
                // the call directly using the permission just granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:4000000000"));
                    startActivity(intent);
                }
                else
                {
                    showPermissionDialog();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the fragment with an empty argument bundle, since this class reads no arguments.
     */
    public static MeetingAccountFragment newInstance()
    {

        Bundle args = new Bundle();

        MeetingAccountFragment fragment = new MeetingAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void finishPlayRecord() {

    }
}
