/*
 * Address-book screen listing the user's contacts in a pull-to-refresh swipe list, under a header
 * holding a search bar and category entries. onCreate builds the views, then the adapter and a
 * first load, then the listeners, then a contact-change receiver. This order matters because the
 * load needs the list from initView, and bindListeners uses the adapter from initData. Loading
 * runs in ContacterLoadTask on a background executor, syncing through ContacterManager and
 * redrawing via refreshContacterList and refreshSideBarVisibility. Swipe deletes go through
 * RemoveContacterTask.
 */
package com.sellelor.uc.activity.contact;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromStartChat;
import com.sellelor.uc.adapter.ContacterListAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.SwipeMenuCreator;
import com.sellelor.uc.base.widget.ListActionListener;
import com.sellelor.uc.base.widget.SessionListListener;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;
import external.swipe.listview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SessionListListener, ListActionListener {

  final static String TAG = "AddressBookActivity";

  /**
   * Holds this activity from onCreate until onDestroy and serves as the Context for intents,
   * toasts, dialogs and the swipe menu creator.
   */
  Context context;

  /**
   * Created in initData; refreshContacterList returns early while it is still null.
   */
  ContacterListAdapter adapter;

  /**
   * The inner list of pullRefreshListView; it receives the adapter, the header, the swipe menu and
   * the item listeners.
   */
  SwipeMenuListView listView;

  PullToRefreshListView pullRefreshListView;

  private ImageView optionBtn;

  private LinearLayout searchBarLayout;

  private RelativeLayout orgTreeArea;

  private RelativeLayout multiChatArea;

  private RelativeLayout myDeptArea;

  private RelativeLayout phoneContacterArea;

  private RelativeLayout ibroadcastArea;

  private EditText searchEdit;

  private BroadcastReceiver contacterChangeReceiver;

  private View listNoneDescView;

  /**
   * Load modes for ContacterLoadTask: modeInit uses the cached contacts or runs the first sync,
   * and modeRefresh always syncs from the server.
   */
  private final int modeInit = 0;

  private final int modeRefresh = 1;

  /**
   * True when the intent extra asks for the main-view form of the screen; initView then hides the
   * back button.
   */
  private boolean isShowMain;

  /**
   * Its visibility gates item clicks: onItemClick ignores taps while it is GONE, and onResume sets
   * it VISIBLE again.
   */
  LinearLayout hiddenBar;

  LinearLayout calculateViewHeight;

  /**
   * Letter index for the list, shown only while the adapter has rows.
   */
  SideBar sideBar;

  private LinearLayout emptyLayout;

  /**
   * Needs listView from initView, so it must run after initView.
   */
  private void initData()
  {
    adapter = new ContacterListAdapter(this);
    listView.setAdapter(adapter);

    SwipeMenuCreator creator = new SwipeMenuCreator(context);
    listView.setMenuCreator(creator);

    // The first load runs off the UI thread on the shared executor; results come back through
    // onProgressUpdate and onPostExecute.
    ContacterLoadTask loadTask = new ContacterLoadTask(modeInit);
    loadTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);

    // The phone book is loaded separately, and PhoneBookManager decides whether the load is
    // needed.
    PhoneBookManager.getInstance().loadContactersIfNeeded();
  }

  private void initView()
  {
    isShowMain = getIntent().getBooleanExtra("extra_is_show_main", false);

    optionBtn = (ImageView)findViewById(R.id.common_option_btn);
    TextView labelTv = (TextView)findViewById(R.id.common_title_tv);
    labelTv.setText(R.string.home_addressbook_label);

    ImageView backBtn = (ImageView)findViewById(R.id.common_back_btn);
    backBtn.setVisibility(isShowMain ? View.GONE : View.VISIBLE);
    backBtn.setOnClickListener(this);

    pullRefreshListView = (PullToRefreshListView)findViewById(R.id.addressbook_contacter_list_view);
    pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    // The outer view handles pulling and scrolling; the inner SwipeMenuListView is what shows the
    // rows.
    listView = (SwipeMenuListView)pullRefreshListView.getRefreshableView();

    // The header layout is read by child index: child 0 is the search bar, 1 the category area and
    // 2 the empty-state layout. Reordering the layout would break these casts.
    LinearLayout header = (LinearLayout)getLayoutInflater().inflate(R.layout.address_book_header, null);
    searchBarLayout = (LinearLayout)header.getChildAt(0);
    hiddenBar = (LinearLayout)searchBarLayout.findViewById(R.id.hidden_bar);
    calculateViewHeight = (LinearLayout)searchBarLayout.findViewById(R.id.calculate_view_height);
    searchEdit = (EditText)searchBarLayout.findViewById(R.id.common_search_btn);
    // TYPE_NULL keeps the soft keyboard from opening, so the field works as a tap target handled
    // by the search click listener.
    searchEdit.setInputType(InputType.TYPE_NULL);

    LinearLayout categoryArea = (LinearLayout)header.getChildAt(1);
    multiChatArea = (RelativeLayout)categoryArea.findViewById(R.id.multi_chat_area);
    myDeptArea = (RelativeLayout)categoryArea.findViewById(R.id.my_dept_area);
    orgTreeArea = (RelativeLayout)categoryArea.findViewById(R.id.org_tree_area);
    phoneContacterArea = (RelativeLayout)categoryArea.findViewById(R.id.phone_contacter_rl);
    ibroadcastArea = (RelativeLayout)categoryArea.findViewById(R.id.ibroadcast_rl);

    // With no user or no config, none of the visibility changes in this block run, and both the
    // conference and report flags stay false.
    UserInfo login = SessionManager3.getInstance().getUser();
    boolean isConfEnable = false;
    boolean isReportEnable = false;
    if (login != null && login.config != null)
    {
      // In secure mode the title's option button becomes a start-chat button; otherwise the
      // multi-chat entry and its divider are hidden.
      if (login.config.isSecureEnabled())
      {
        optionBtn.setImageResource(R.drawable.btn_start_chat);
        optionBtn.setVisibility(View.VISIBLE);
      }
      else
      {
        multiChatArea.setVisibility(View.GONE);
        categoryArea.findViewById(R.id.line1).setVisibility(View.GONE);

      }

      if (login.config.isLdapEnabled())
      {
        categoryArea.findViewById(R.id.line4).setVisibility(View.VISIBLE);
        ibroadcastArea.setVisibility(View.VISIBLE);
      }
      isConfEnable = login.config.isConfEnabled();
      isReportEnable = login.config.isReportEnabled();

      if(!login.config.isMeetingEnabled())
      {
        orgTreeArea.setVisibility(View.GONE);
      }
    }

    // The phone contacts entry is shown only when the conference and report features are both
    // enabled.
    if (isConfEnable && isReportEnable)
    {
      phoneContacterArea.setVisibility(View.VISIBLE);
    }

    emptyLayout = (LinearLayout)header.getChildAt(2);
    listNoneDescView = findViewById(R.id.list_none_desc_tv);

    // Added as a list header, so the search bar and category entries scroll together with the
    // contacts.
    listView.addHeaderView(header);

    sideBar = (SideBar)findViewById(R.id.common_sidebar);
    TextView dialog = (TextView)findViewById(R.id.common_sidebar_dialog);
    sideBar.setTextView(dialog);
    // Starts hidden; refreshSideBarVisibility shows it once the adapter has rows.
    sideBar.setVisibility(View.GONE);
  }

  /**
   * Builds a one-element list holding a root department with id -1, named after the address-book
   * label. ArrayList(0) only sets the starting capacity, and the list still grows on add.
   */
  final List<Department> createDefaultDepartments() {
    List<Department> departments = new ArrayList(0);
    Department rootDept = new Department();
    rootDept.deptId = -1;
    rootDept.deptName = getString(R.string.home_addressbook_label);
    departments.add(rootDept);
    return departments;
  }

  /**
   * Must run after initData, since the adapter is registered here as the pull list's scroll
   * listener.
   */
  private void bindListeners()
  {
    optionBtn.setOnClickListener(this);

    AddressBookSearchClickListener searchClickListener = new AddressBookSearchClickListener(this);
    searchBarLayout.setOnClickListener(searchClickListener);
    searchEdit.setOnClickListener(searchClickListener);
    listView.setOnItemClickListener(this);
    listView.setOnMenuItemClickListener(new AddressBookSwipeListener(this));
    multiChatArea.setOnClickListener(new AddressBookMultiChatClickListener(this));
    myDeptArea.setOnClickListener(new AddressBookDeptClickListener(this));
    orgTreeArea.setOnClickListener(new AddressBookOrgTreeClickListener(this));
    phoneContacterArea.setOnClickListener(new ContactsPermissionClickListener(this));

    pullRefreshListView.setOnScrollListener(adapter);
    pullRefreshListView.setOnRefreshListener(new PullRefreshListener(this));
    // The pre-draw listener on the header's measuring view is called before each draw of that view
    // tree for as long as it stays registered.
    calculateViewHeight.getViewTreeObserver().addOnPreDrawListener(new HeaderOffsetPreDrawListener(this));

    sideBar.setOnTouchingLetterChangedListener(new LetterSelectListener(this));
  }

  final void refreshSideBarVisibility() {
    // Example: a count of 0 gives GONE, and any count of 1 or more gives VISIBLE.
    int visibility = adapter.getCount() == 0 ? View.GONE : View.VISIBLE;
    sideBar.setVisibility(visibility);
  }

  /**
   * Posts AddressBookRefreshRunnable to run 100 ms later on the pull list's message queue; the
   * load task calls this after a pull refresh.
   */
  private void postDelayedRefresh()
  {
    pullRefreshListView.postDelayed(new AddressBookRefreshRunnable(this), 100L);
  }

  /**
   * One receiver serves both the local new-contact and query-contact actions and the card updates
   * under the contacter URI; onDestroy unregisters it.
   */
  private void registerContacterReceiver()
  {
    contacterChangeReceiver = new AddressBookReceiver(this);

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.sellelor.uc.action.newContacter");
    filter.addAction("com.sellelor.uc.action.querycontacter");
    BroadcastHelper.registerLocalReceiver(contacterChangeReceiver, filter);

    BroadcastHelper.registerCardUpdateReceiver(context, contacterChangeReceiver, "gnet://com.sellelor.uc/contacter/");
  }

  /**
   * When the screen is hosted inside a parent activity, back is handed to the parent instead of
   * finishing this screen on its own.
   */
  @Override
  public void onBackPressed()
  {
    if (getParent() != null)
    {
      getParent().onBackPressed();
    }
    else
    {
      super.onBackPressed();
    }
  }

  @SensorsDataInstrumented
  public void onClick(View v)
  {
    int viewId = v.getId();
    if (viewId == R.id.common_option_btn) // 启动聊天
    {
      Intent intent = new Intent(context, SelectContacterActivity.class);
      intent.putExtra("extra_select_from", new SelectFromStartChat());
      context.startActivity(intent);
    }
    else if (viewId == R.id.common_back_btn) // 回退
    {
      onBackPressed();
    }
    // Tracking runs for every click, including view ids not handled above.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.addressbook_contacter);
    // Must be set before initData, which passes context to the SwipeMenuCreator.
    context = this;

    initView();

    initData();

    bindListeners();

    registerContacterReceiver();
  }

  protected void onDestroy()
  {
    LogUtil.info(TAG, "onDestroy");

    if (contacterChangeReceiver != null)
    {
      BroadcastHelper.unregisterReceiver(contacterChangeReceiver);
    }
    // ContacterLoadTask.onPostExecute and RemoveContacterTask.onPostExecute check context for null
    // to detect that the activity has been destroyed.
    listView = null;
    context = null;
    super.onDestroy();
  }

  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    LogUtil.debug(TAG, "onItemClick->view.id = %d, position = %d, id = %d", new Object[] { Integer.valueOf(view.getId()), Integer.valueOf(position), Long.valueOf(id) });

    // While the hidden bar is GONE, taps open nothing but are still tracked.
    if (hiddenBar.getVisibility() == View.GONE)
    {
      SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      return;
    }

    Intent intent = new Intent(context, ContacterCardActivity.class);
    // The contact is looked up by the row id, not by the list position.
    Contacter contacter = adapter.getItem((int)id);
    if (contacter == null)
    {
      LogUtil.error(TAG, "onItemClick->contacter not found at position %d", new Object[] { Long.valueOf(id) });
      SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      return;
    }

    // The card screen gets the user id and the card's update time. SINGLE_TOP reuses a card
    // activity already at the top of the stack instead of stacking another one.
    intent.putExtra("extra_contacter_id", contacter.userID);
    intent.putExtra("extra_cardversion", contacter.updateTime);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }

  protected void onRestart()
  {
    super.onRestart();

    // onRestart runs before onResume, so this check uses the adapter contents from before
    // onResume's reload.
    refreshSideBarVisibility();
  }

  protected void onResume()
  {
    // Each resume shows the hidden bar again, which re-enables item clicks, and then reloads the
    // list from ContacterManager.
    hiddenBar.setVisibility(View.VISIBLE);
    refreshContacterList();
    super.onResume();
  }

  void removeContacter(int position)
  {
    // A null item at this position makes the delete a no-op; otherwise the delete runs in the
    // background, keyed by the contact's userID.
    Contacter contacter = adapter.getItem(position);
    if (contacter == null) {
      return;
    }
    RemoveContacterTask removeTask = new RemoveContacterTask();
    removeTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new Integer[] { Integer.valueOf(contacter.userID) });
  }

  void refreshContacterList()
  {
    // A null adapter means initData has not run yet, so there is nothing to update.
    if (adapter == null) {
      return;
    }
    List<Contacter> contacters = ContacterManager.getInstance().getContacters();
    adapter.setContacters(contacters);
    adapter.notifyDataSetChanged();

    // The empty layout is hidden when the list has no rows and shown when it has some;
    // listNoneDescView is hidden in both cases.
    if (adapter.getCount() <= 0)
    {
      emptyLayout.setVisibility(View.GONE);
      listNoneDescView.setVisibility(View.GONE);
    }
    else
    {
      emptyLayout.setVisibility(View.VISIBLE);
      listNoneDescView.setVisibility(View.GONE);
    }
  }

  /**
   * Loads or syncs contacts in the background. The update* constants are progress codes passed to
   * onProgressUpdate.
   */
  class ContacterLoadTask extends AsyncTask<Void, Integer, Integer>
  {
    int loadType;

    final int updateProgress = 1;

    final int updateFinish = 2;

    final int updateError = 3;

    public ContacterLoadTask(int loadType)
    {
      this.loadType = loadType;
    }

    protected Integer doInBackground(Void... params)
    {
      int errorCode = 0;
      if (loadType == modeInit) // 同步联系人
      {
        // 如果已经更新过联系人，则从本地加载
        if (ContacterManager.getInstance().getSyncStatus() == 2)
        {
          LogUtil.info(TAG, "dataload->init->contacters has updated");
          // 缓存为空时从本地重新加载
          if(ContacterManager.getInstance().getContacters().isEmpty()) {
            ContacterManager.getInstance().reloadCache();
          }
        }
        else
        {
          // 先加载交互界面显示数据
          publishProgress(new Integer[] { updateProgress });

          LogUtil.debug(TAG, "getContacterFirstSyncState() ----> %s", new Object[] { ContacterManager.getInstance().getSyncStatus() });
          // Example: on first open the status is 0, so it is set to 1 and the sync runs. Success
          // sets 2 and publishes updateFinish, while a failure resets it to 0 so a later init
          // retries. A status of 1 here publishes progress but starts no sync and returns 0.
          if (ContacterManager.getInstance().getSyncStatus() == 0)
          {
            // Set before the network call so that any load reading the status after this point
            // skips starting another sync.
            ContacterManager.getInstance().setSyncStatus(1);
            // 未更新过联系人，则通过网络加载
            LogUtil.debug(TAG, "dataload->init->sync contacters from server ...");
            ReturnMessage message = ContacterManager.getInstance().syncContacters();
            if (message.isSuccess())
            {
              ContacterManager.getInstance().setSyncStatus(2);
              publishProgress(new Integer[] { updateFinish });
            }
            else
            {
              // 加载失败，设置没有同步过联系人的状态
              ContacterManager.getInstance().setSyncStatus(0);
              errorCode = message.errorCode;
            }
          }
        }
      }
      else // 刷新
      {
        // 通过网络更新联系人
        ReturnMessage message = ContacterManager.getInstance().syncContacters();
        if (message.isSuccess())
        {
          publishProgress(new Integer[] { updateFinish });
        }
        else
        {
          errorCode = message.errorCode;
        }
      }

      // Both modes end here, refreshing SessionManager2 for the current user id whatever the sync
      // result.
      int userId = SessionManager3.getInstance().getUserId();
      SessionManager2.getInstance().refresh(userId);

      // 0 on success or when no sync ran; otherwise the errorCode from the failed ReturnMessage.
      return errorCode;
    }

    protected void onProgressUpdate(Integer... values)
    {
      super.onProgressUpdate(values);
      int updateType = values[0];
      LogUtil.debug(TAG, "onProgressUpdate->updateType = %d", new Object[] { Integer.valueOf(updateType) });

      // Both progress codes redraw the list and the side bar on the UI thread; any other value is
      // only logged.
      if ((updateType == updateProgress) || (updateType == updateFinish))
      {
        refreshContacterList();

        refreshSideBarVisibility();
      }
    }

    protected void onPostExecute(Integer errorCode)
    {
      super.onPostExecute(errorCode);

      // The adapter is checked as well, because refreshSideBarVisibility reads it without its own
      // null check.
      if ((context == null) || (adapter == null))
      {
        LogUtil.warn(TAG, "onPostExecute -> Activity has been destroyed!");
        return;
      }
      int errCode = errorCode;
      LogUtil.debug(TAG, "onPostExecute->errorCode = %d", new Object[] { errCode });
      // Example: a pull refresh returning 170 schedules the delayed refresh and shows the
      // network-error toast. Any other non-zero code shows the timeout toast, and 0 shows the
      // success toast and updates the side bar.
      switch (this.loadType)
      {
        case modeInit:
          refreshContacterList();
          refreshSideBarVisibility();
          break;
        case modeRefresh: // 下拉刷新
          postDelayedRefresh();

          if (errCode == 0)
          {
            DialogUtil2.showToast(getString(R.string.pull_to_refresh_success), context, false);

            refreshSideBarVisibility();
          }
          else if (errCode == 170)
          {
            DialogUtil2.showToast(context.getString(R.string.common_network_error_msg), context, false);
          }
          else
          {
            DialogUtil2.showToast(context.getString(R.string.login_network_timeout_msg), context, false);
          }
          break;
      }
    }
  }

  /**
   * Deletes one contact by user id on the background executor, showing a progress dialog for the
   * length of the call.
   */
  class RemoveContacterTask extends AsyncTask<Integer, Void, Integer>
  {
    Dialog progressDialog;

    RemoveContacterTask()
    {
    }

    protected Integer doInBackground(Integer... params)
    {
      // Starts at 171, so a null reply from deleteContacter keeps that code, and missing arguments
      // give 101. Both codes fall to the default branch of onPostExecute and show the timeout
      // message.
      int resultcode = 171;
      if ((params == null) || (params.length < 1))
      {
        resultcode = 101;
      }
      else
      {
        int userId = params[0].intValue();
        LogUtil.debug(TAG, "doInBackground->userId=%s", new Object[] { Integer.valueOf(userId) });
        ReturnMessage message = ContacterManager.getInstance().deleteContacter(userId);
        if (message != null) {
          resultcode = message.errorCode;
        }
      }
      return Integer.valueOf(resultcode);
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is up while the delete runs;
     * onPostExecute dismisses it.
     */
    protected void onPreExecute()
    {
      this.progressDialog = DialogUtil2.showProgressDialog(AddressBookActivity.this.context.getString(R.string.common_relation_removing_msg), AddressBookActivity.this.context, null);

      super.onPreExecute();
    }

    protected void onPostExecute(Integer resultcode)
    {
      LogUtil.debug(TAG, "onPostExecute->resultCode = ", new Object[] { resultcode });
      // The activity may have been destroyed during the delete, its dialog with it; onDestroy nulls
      // context.
      if (AddressBookActivity.this.context == null)
      {
        return;
      }
      // Dismissed only if it is still showing, and the field is cleared either way, so the dialog
      // is not reused.
      if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
      {
        this.progressDialog.dismiss();
      }

      this.progressDialog = null;

      // 0 refreshes the list and side bar and reports success. 170 shows the network error. Any
      // other code shows the timeout message with -1.
      switch (resultcode.intValue())
      {
        case 0:
          AddressBookActivity.this.refreshContacterList();

          AddressBookActivity.this.refreshSideBarVisibility();

          DialogUtil2.showResultMessage(AddressBookActivity.this.context, AddressBookActivity.this.context.getString(R.string.common_relation_removed_msg), 0, null);
          break;
        case 170:
          DialogUtil2.showResultMessage(AddressBookActivity.this.context, AddressBookActivity.this.context.getString(R.string.common_network_error_msg), 170, null);
          break;
        default:
          DialogUtil2.showResultMessage(AddressBookActivity.this.context, AddressBookActivity.this.context.getString(R.string.login_network_timeout_msg), -1, null);
      }
    }
  }
}
