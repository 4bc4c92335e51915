/*
 * Shows a QR code for the control app's download URL, taken from LoginInfoData or, when that is
 * empty, from getAppDownloadURL; if both are empty no image is set. The code is drawn in a task
 * posted from getViews, using the image view's height for both sides so that it comes out square.
 * generateQRCode encodes the URL with ZXing and bitMatrix2Bitmap turns the matrix into black and
 * white pixels. Back and left-back both post a CloseMenuEvent with 13.
 */
package com.sellelor.sdk.control.meetingSetting.box;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.greenrobot.event.EventBus;

public class MeetingDownloadControlFragment extends BaseSettingFragment implements MeetingSettingContract.View {
	private static final float BASE_HEIGHT = 1411f;

	private MeetingSettingContract.Presenter mMettingSettingPresenter;


	public static MeetingDownloadControlFragment newInstance(
	) {
		Bundle args = new Bundle();
		MeetingDownloadControlFragment fragment = new MeetingDownloadControlFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void finishPlayRecord() {

	}
	@Override
	public void cameraDeviceChange(boolean isMuted) {
		showCameraDeviceChangeTips(isMuted);
	}
	@Override
	protected int getMode() {
		return 0;
	}

	@Override
	protected String getTitle() {
		return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_download_control);
	}

	@Override
	protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
		return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
	}

	@Override
	protected IPresenter getPresenter() {
		return mMettingSettingPresenter;
	}

	@Override
	protected void getViews(View view) {
		if (view == null) {
			return;
		}
		final ImageView qtCodedImage = (ImageView) view.findViewById(R.id.qtCodedImage);
		// Posting defers reading getHeight until after this setup call, by which time the view may
		// have been laid out; before layout it reports 0.
		qtCodedImage.post(new Runnable() {
			@Override
			public void run() {
				String strUrl = LoginInfoData.getInstance().getControlDownloadUrl();
				if (TextUtils.isEmpty(strUrl)) {
					strUrl = getAppDownloadURL();
				}
				if (!TextUtils.isEmpty(strUrl)) {
					// Both dimensions use getHeight, so a view wider than it is tall still gets a
					// square code. generateQRCode may return null, and setting null clears the
					// image.
					Bitmap codeBitmap = generateQRCode(strUrl, qtCodedImage.getHeight(), qtCodedImage.getHeight());
					qtCodedImage.setImageBitmap(codeBitmap);
				}
			}
		});
	}

	@Override
	protected void setViewsValue() {

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.gsdk_control_fragment_meeting_download_control, contentFrame);

	}

	@Override
	protected void onRightButtonClick() {

	}

	@Override
	public void setPresenter(MeetingSettingContract.Presenter presenter) {
		CommonUtil.checkNotNull(presenter);
		mMettingSettingPresenter = presenter;
	}

	@Override
	protected void onBackKeyClick() {
		SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(13);
		EventBus.getDefault().post(closeMenuEvent);
	}

	@Override
	protected void onLeftBackButtonClick() {
		SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(13);
		EventBus.getDefault().post(closeMenuEvent);
	}


	@Override
	public void onResume() {
		super.onResume();
		if (mMettingSettingPresenter != null) {
			mMettingSettingPresenter.start();
		}
	}

	/**
	 * Fills a row-major pixel array in which i is the column and j the row, so cell (i, j) lands
	 * at i + j*w; e.g. w = 3, i = 2, j = 1 gives index 5. Set cells become black and all others
	 * white.
	 */
	private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] rawData = new int[w * h];
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int color = Color.WHITE;
				if (matrix.get(i, j)) {
					color = Color.BLACK;
				}
				rawData[i + (j * w)] = color;
			}
		}

		// RGB_565 has no alpha channel, which pure black and white do not need, and uses half the
		// memory of ARGB_8888.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Returns null when ZXing cannot encode the contents, because the exception is only printed.
	 */
	private Bitmap generateQRCode(String contents, int width, int height) {
		Bitmap codeBitMap = null;
		try {
			//生成二维矩阵,编码时指定大小
			final BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height);
			codeBitMap = bitMatrix2Bitmap(matrix);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return codeBitMap;
	}

	@Override
	public void audioDeviceChange(boolean isMuted) {
		showAudioDeviceChangeTips(isMuted);
	}

	@Override
	public void controlKickout() {
		super.controlKickOut();
	}

	@Override
	public void disconnected(long boxId) {
		disConnectedBox(boxId);
	}

	@Override
	public void reConnected() {

	}

	@Override
	public void recentUploadBoxState(long boxUploadState) {

	}

	@Override
	public void updateBoxConfigInfo(CBoxConfigInfo configInfo) {

	}

}
