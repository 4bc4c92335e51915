/*
 * Screen that lists stored PTZ positions and lets the user recall, delete or add one, with every
 * action carried out through a presenter. mPresenter is assigned only in setPresenter, and
 * onResume and onPause use it without a null check, so it must be set before the screen resumes.
 * onResume starts the presenter and loads its list into the inner adapter, and onPause stops it.
 * The adapter draws each row with recall and delete buttons bound to that row's id. It also picks
 * the lowest free id in 0..MAX_POSITION_ID when a new position is saved.
 */
package com.sellelor.sdk.control.ptz.positionMemory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.sellelor.sdk.control.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PtzPositionActivity extends Activity implements PtzPositionContact.View {
	/**
	 * Highest id a stored position may use; ids run from 0 to 15, so at most 16 positions fit.
	 */
	public static final int MAX_POSITION_ID = 15;
	private Button btnSave; // 保存
	private Button btnBack; // 返回
	private PositionListAdapter listViewAdapter; // 列表适配器
	private PtzPositionContact.Presenter mPresenter = null;
	private EditText etPositionName; // 位置名称
	private ListView listView; // 列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gsdk_control_fragment_ptz_position);
		initView();

		// The instance is not kept here; this screen only learns of it through setPresenter.
		new PtzPositionPresenter(this);

	}

	private void initView() {
		btnBack = findViewById(R.id.btnBack);
		btnSave = findViewById(R.id.btnSave);
		etPositionName = findViewById(R.id.etPositionName);
		listView = findViewById(R.id.listView);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (mPresenter != null) {
					// A negative id means all 16 ids are taken, so the save is refused with a
					// toast asking the user to delete a position first.
					int pt_id = listViewAdapter.getNewPositionId();
					if (pt_id < 0) {
						Toast.makeText(PtzPositionActivity.this, "云台存储位置已满，请先删除已有的位置，再尝试添加", Toast.LENGTH_SHORT).show();
					} else {
						// The typed name is passed on unchanged, empty text included.
						String name = etPositionName.getText().toString();
						mPresenter.addPtzPosition(pt_id, name);
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		listViewAdapter = new PositionListAdapter(this);
		listView.setAdapter(listViewAdapter);

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) { // 返回键
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		mPresenter.stop();
	}

	protected void onResume() {
		super.onResume();
		mPresenter.start();

		// The list is reloaded from the presenter on every return to the screen, after start has
		// run.
		updateView(mPresenter.getPtzPositionList());

	}

	/**
	 * The conference and device callbacks from here on have no effect on this screen and are left
	 * empty.
	 */
	public void enterConference(ArrayList<CConfUserInfo> userList) {

	}

	public void quitConference(String strUri, long uMcuId, boolean isNameInvalid) {

	}

	public void boxQuitConference(CUserLoginJSON json) {

	}

	public void controlKickout() {

	}

	public void disconnected(long lReason) {

	}

	public void reConnected() {

	}

	public void audioDeviceChange(boolean isExisted) {

	}

	public void cameraDeviceChange(boolean isExisted) {

	}

	public void monitorByMaster() {

	}

	public void boxHadUser() {

	}

	public void audioOverrunSixteenMix() {

	}

	public void tipsSelfMute() {

	}

	public void tipsAllMute() {

	}

	public void confSyncTips(CConfRoomInfo conInfo) {

	}

	public void confMonitorTips(CConfRoomInfo conInfo) {

	}

	public void shareTips(long uShareUserId) {

	}

	public void switchBigConfMode(int uMode) {

	}

	public void entryBigConfMode(boolean bFullScreen, boolean bShowTip) {

	}

	public void transferIdentityToPC(long userID) {

	}

	public void changeSpeaker(CConfUserInfo secSpeakerUserInfo) {

	}

	@Override
	public void updateView(List<CPtzPositionInfo> positionLst) {
		// setDataList already notifies the list, so this second call only repeats the redraw.
		listViewAdapter.setDataList(positionLst);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void setPresenter(PtzPositionContact.Presenter presenter) {
		mPresenter = presenter;
	}

	public class PositionListAdapter extends BaseAdapter {

		private LayoutInflater m_inflater;

		private List<CPtzPositionInfo> m_dataList = null; // 数据列表

		public PositionListAdapter(Context context) {
			m_inflater = LayoutInflater.from(context);
		}

		// 构造函数，外部给入所需的数据，没有构造空list，因此若没有用带参数的构造函数，要在后面手动赋值
		public PositionListAdapter(Context context, List<CPtzPositionInfo> data) {
			m_inflater = LayoutInflater.from(context);
			m_dataList = data;
		}

		@Override
		public int getCount() {
			return (m_dataList == null) ? 0 : m_dataList.size();
		}

		@Override
		public Object getItem(int idx) {
			Object obj = null;
			int count = getCount();
			if ((idx >= 0) && (idx < count)) {
				obj = m_dataList.get(idx);
			}
			return obj;
		}

		/**
		 * Returns the smallest id in 0..MAX_POSITION_ID that no listed position uses, or -1 when
		 * all are used. For example, with ids 0, 1 and 3 stored, 0 and 1 are found and 2 is
		 * returned. Each candidate scans the whole list, so the cost is up to 16 times the list
		 * size.
		 */
		public int getNewPositionId() {
			// 在remoc上的新增PTZ位置, 号码只能（0-15）
			int count = getCount();
			// With an empty or unset list every id is free, so the first one, 0, is returned at
			// once.
			if (count == 0) {
				return 0;
			}

			for (int idx = 0; idx <= MAX_POSITION_ID; ++idx) {
				int n = findPositionId(idx);
				if (n < 0) { // ptz id没用过
					return idx;
				}
			}
			return -1;
		}

		/**
		 * Linear search that returns the list index of the first entry with this id, not the id
		 * itself, or -1 when there is no match or the list is empty.
		 */
		public int findPositionId(int pt_id) {
			int count = getCount();
			if (count == 0)
				return -1;
			for (int idx = 0; idx < m_dataList.size(); ++idx) {
				CPtzPositionInfo info = m_dataList.get(idx);
				if (info.getId() == pt_id) {
					return idx;
				}
			}
			return -1;
		}

		@Override
		public long getItemId(int idx) {
			// The row position doubles as its id, so ids do not stay stable when the list changes.
			return idx;
		}

		@Override
		public View getView(int idx, View convertView, ViewGroup parent) {
			final CPtzPositionInfo info = (CPtzPositionInfo)getItem(idx);
			ViewHolder holder = null;
			// A row is inflated anew when there is none to recycle or it has no holder tag;
			// otherwise its cached child views are reused.
			if (convertView == null || convertView.getTag() == null) {
				convertView = m_inflater.inflate(R.layout.gsdk_control_fragment_ptz_position_item, null);
				holder = new ViewHolder();

				holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
				holder.tvCallPosition = (TextView)convertView.findViewById(R.id.tvCallPosition);
				holder.tvDelPosition = (TextView)convertView.findViewById(R.id.tvDelPosition);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			// Listeners are rebound on every call because a recycled row must act on the id of the
			// position it now shows, which is captured in info.
			holder.tvCallPosition.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					mPresenter.callPtzPosition(info.getId());
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			holder.tvDelPosition.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					mPresenter.delPtzPosition(info.getId());
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			holder.tvName.setText(info.getName());

			return convertView;
		}

		/**
		 * Cached in the row's tag so that findViewById runs only once per inflated row.
		 */
		public class ViewHolder {
			TextView tvName; // 位置名称
			TextView tvCallPosition; // 定位
			TextView tvDelPosition; // 删除
		}

		// --- 对外的其他接口 ---

		// 设置数据列表
		public void setDataList(List<CPtzPositionInfo> data) {
			// The list is kept by reference, so later changes its owner makes to it show up at the
			// next redraw.
			m_dataList = data;

			notifyDataSetChanged();
		}

	}

}
