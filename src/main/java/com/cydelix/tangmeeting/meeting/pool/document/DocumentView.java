/*
 * Shows the page of a document being shared in the meeting, inside a zoomable container, and lets
 * the local user either follow the presenter's page or turn pages on their own. init finds the
 * views, wires the buttons, gestures and meeting-bar callbacks, and builds a document event
 * observer. onAttachedToWindow registers that observer and then calls startLoad, which shows the
 * document at once if it is ready or shows a loading state until the first draw. Three fields hold
 * the shared state: localDocPage is the page shown here, currentDocPage is the presenter's page,
 * and isFollowing decides whether presenter page changes move the local page. A manual turn leaves
 * follow mode and clears doc sync, and syncDocWithPresenter brings both back.
 */
package com.cydelix.tangmeeting.meeting.pool.document;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.DocPageInfo;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.ScaleChangeListener;
import com.cydelix.tangmeeting.components.ScaleFlingView;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.meeting.RoomService;
import com.cydelix.tangmeeting.meeting.pool.BaseMediaView;
import com.cydelix.tangmeeting.meeting.pool.MeetingBarListener;
import com.cydelix.tangmeeting.meeting.pool.PoolContainer;
import com.cydelix.tangmeeting.meeting.sync.SyncService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文档媒体流View
 */

public class DocumentView extends BaseMediaView {

    private static final String TAG = "DocumentView";

    private ScaleFlingView docContainer;
    private DocumentImageView docView;
    private View pageFollowBtn;
    private TextView docNameText;
    private View turnUpBtn;
    private View turnDownBtn;
    private View loadingImg;
    private View loadingText;
    /**
     * One-based page number shown locally; the "(page/total)" label and the page-turn buttons
     * treat 1 as the first page.
     */
    private int localDocPage = 1;
    /**
     * Page counts come from DocPageInfo events or from the cached DocShareInfo in startLoad. A
     * total of 1 makes both turn methods return early.
     */
    private long pageTotalCount;
    private long pageReadyCount;
    /**
     * While true, presenter page changes received in setCurrentDocPage move the local page too. A
     * manual turn sets it to false, and only a successful syncDocWithPresenter sets it back to
     * true.
     */
    private boolean isFollowing = true;
    /**
     * The presenter's page, taken from onPageChanged or from the customized data read in
     * syncDocWithPresenter.
     */
    private int currentDocPage;
    /**
     * Session id from the previous onPageChanged. setCurrentDocPage compares against it to tell a
     * page change in the same document from a switch to another session.
     */
    private long currentInstanceId;
    /**
     * Mirrors the meeting bar. Page-turn buttons only show while the bar is visible, and the
     * follow button only while it is hidden.
     */
    private boolean isBarShowing = false;

    private ScaleChangeListener scaleListener;
    private PoolContainer.FlingListener flingListener;
    private IDocumentService documentService;

    private DocumentEventsObserver documentEventsObserver;

    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideContentLayout() {
        return R.layout.gnet_layout_document_view;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setDocumentService(RoomService.getService().getDocumentService());
        docView = (DocumentImageView) findViewById(R.id.gnet_doc_share_img);
        docNameText = (TextView) findViewById(R.id.gnet_doc_share_name);
        turnUpBtn = findViewById(R.id.gnet_doc_share_page_up);
        turnDownBtn = findViewById(R.id.gnet_doc_share_page_down);
        pageFollowBtn = findViewById(R.id.gnet_doc_share_sync_page);
        loadingImg = findViewById(R.id.gnet_doc_share_loading);
        loadingText = findViewById(R.id.gnet_doc_share_loading_text);
        docContainer = (ScaleFlingView) findViewById(R.id.gnet_doc_share_img_container);
        docContainer.setSlide(docView);
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                int w = right -left;
                int h = bottom -top;
                // Resizes the image only when the new size is non-zero and differs from the old
                // one. A relayout at the same size, or a 0x0 pass, leaves the image alone.
                if (w > 0 && h > 0 && (( oldRight - oldLeft != w)
                        || (oldBottom - oldTop != h))) {
                    docView.updateSize(w, h);
                }
            }
        });
        docView.setOnDrawListener(new DocumentImageView.OnDrawListener() {
            @Override
            public void onDrawableSizeChanged() {
                resetScale();
            }

            @Override
            public void onDrawed() {
                // startLoad may have hidden the container while pages were not ready. The first
                // draw makes it visible again and removes the loading indicator.
                docContainer.setVisibility(View.VISIBLE);
                hideLoading();
            }
        });
        docContainer.setOnClickListener(new ScaleFlingView.OnClickListener() {
            @Override
            public void onSingleClick() {
                notifySingleTapEvent();
            }

            @Override
            public void onDoubleClick() {
            }
        });
        turnUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes false so that a button press at the first or last page fails silently,
                // with no toast.
                turnPrePage(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        turnDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                turnNextPage(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pageFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LogUtil.i(TAG, "page follow btn clicked, localPage:" + localDocPage + ", currentPage:" + currentDocPage);
                syncDocWithPresenter();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This observer is registered in onAttachedToWindow and removed again in onDetachedFromWindow.
        documentEventsObserver = new DocumentEventsObserver() {
            @Override
            public void onDocViewStart() {
                DocumentView.this.startView();
            }

            @Override
            public void onDocNameChanged(String docName) {
                updateDocName();
            }

            @Override
            public void onPageInfoChanged(DocPageInfo pageInfo) {
                // Both counts are stored before the buttons and the name label refresh, so the
                // "(n/total)" suffix and the down button use the new total.
                pageReadyCount = pageInfo.getPageReadyCount();
                pageTotalCount = pageInfo.getTotalPageCount();
                updatePageTurnBtns();
                updateDocName();
            }

            @Override
            public void onPageChanged(long sessionId, int pageIndex) {
                setCurrentDocPage(sessionId, pageIndex);
            }

            @Override
            public void onSyncChanged(boolean isSync) {
                syncDocWithPresenter();
            }

            @Override
            public void onDocFocusChanged(long sessionId) {
                DocumentView.this.onDocFocusChanged(sessionId);
            }
        };
        // Hands the image view to the document service, which renders pages into it.
        documentService.startViewDoc(docView);
        RoomService.getService().getPoolService().addMeetingBarVisibleListener(new MeetingBarListener() {
            @Override
            public void onBarVisibleChanged(boolean visible) {
                isBarShowing = visible;
                // With the bar shown, the follow button is hidden and the page buttons follow the
                // current page. With it hidden, both turn buttons hide and the follow button
                // returns only if the user has left follow mode.
                if (isBarShowing) {
                    pageFollowBtn.setVisibility(INVISIBLE);
                    updatePageTurnBtns();
                } else {
                    if (!isFollowing) {
                        pageFollowBtn.setVisibility(VISIBLE);
                    }
                    showTurnUpBtn(false);
                    showTurnDownBtn(false);
                }
            }
        });
        // Reads the bar state once, so the first updatePageTurnBtns call is right before any
        // visibility callback arrives.
        isBarShowing = RoomService.getService().getPoolService().isBarVisible();
    }

    @Override
    public void startLoad() {
        DocShareInfo docInfo = documentService.getDocShareInfo();
        // Uses the cached info only if it belongs to the session currently being shared and has at
        // least one ready page. For example, a matching id with pageReadyCount 0 falls through to
        // the loading state.
        if (MainBusiness.getInstance().getSharingDocSessionId() == docInfo.instanceId
                && docInfo.pageReadyCount > 0) {
            localDocPage = docInfo.currentPage;
            pageTotalCount = docInfo.pageTotalCount;
            pageReadyCount = docInfo.pageReadyCount;
            MainBusiness.getInstance().startViewDoc();
            updateDocName();
            updatePageTurnBtns();
        } else {
            docContainer.setVisibility(INVISIBLE);
            showLoading();
        }
    }

    @Override
    public void startView() {
        super.startView();
        docContainer.setVisibility(VISIBLE);
    }

    @Override
    public void stopView() {

    }

    // 同步presenter当前讲的那页
    private void syncDocWithPresenter() {
        // The result is split on "|". The first field is only logged as an instance id, and the
        // second is parsed as the presenter's page. For "12|4", currentDocPage becomes 4. An empty
        // result, or one with fewer than two fields, keeps the value from the last onPageChanged.
        String ret = MainBusiness.getInstance().getCustomizedData(3L);
        if (!TextUtils.isEmpty(ret)){
            String[] split = ret.split("\\|");
            if (split.length >= 2) {
                LogUtil.i(TAG, "instanceId: " + split[0] + ", currentPage:" + split[1]);
                currentDocPage = Integer.parseInt(split[1]);
            }
        }
        // Local state goes back to follow mode only if the turn succeeds. Doc sync, scale and size
        // below are reset either way.
        if (MainBusiness.getInstance().turnToPage(currentDocPage)) {
            LogUtil.i(TAG, "--> page followed");
            localDocPage = currentDocPage;
            isFollowing = true;
            pageFollowBtn.setVisibility(INVISIBLE);
            updateDocName();
            updatePageTurnBtns();
        }
        MainBusiness.getInstance().setDocSync(true);
        resetScale();
        updateDocViewSize();
    }

    private void turnPrePage(boolean isFling) {
        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
        // Users without the turn-page role, or with sync switched on, cannot turn pages. A
        // single-page document returns with no toast.
        if (user != null && user.hasTurnPageRole()) {
            if (SyncService.get().isSyncOn()) {
                // 同步开启时，本端翻页按钮和手势不可使用
                LogUtil.i(TAG, "turn page return for sync on");
                return;
            }
            if (pageTotalCount == 1) {
                return;
            }
            // turnToPage decides whether the previous page exists. On page 1 it fails, and only a
            // fling shows the first-page toast.
            if (MainBusiness.getInstance().turnToPage(localDocPage - 1)) {
                if (isFling) {
                    LogUtil.i(TAG, "fling to prev page, localPage:" + localDocPage + ", currentPage:" + currentDocPage);
                } else {
                    LogUtil.i(TAG, "turn prev page btn clicked, localPage:" + localDocPage + ", currentPage:" + currentDocPage);
                }
                isFollowing = false;
                MainBusiness.getInstance().setDocSync(false);
                // The local page moves only after turnToPage succeeds, so it never points past a
                // page that could not be shown.
                localDocPage--;
                // updateBtns posts its work. It therefore runs after resetScale below, and
                // updateFollowBtn reads the reset scale together with the new page.
                updateBtns();
                updateDocName();
                resetScale();
                updateDocViewSize();
            } else {
                if (isFling) {
                    AlertManager.getInstance().showToastShort(TangSdkApp.getAppContext()
                            .getString(R.string.gnet_doc_share_first_page_now));
                }
            }
        } else {
            LogUtil.i(TAG, "has no turn page role");
        }
    }

    private void turnNextPage(boolean isFling) {
        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
        if (user != null && user.hasTurnPageRole()) {
            if (SyncService.get().isSyncOn()) {
                // 同步开启时，本端翻页按钮和手势不可使用
                LogUtil.i(TAG, "turn page return for sync on");
                return;
            }
            if (pageTotalCount == 1) {
                return;
            }
            if (MainBusiness.getInstance().turnToPage(localDocPage + 1)) {
                if (isFling) {
                    LogUtil.i(TAG, "fling to next page, localPage:" + localDocPage + ", currentPage:" + currentDocPage);
                } else {
                    LogUtil.i(TAG, "turn next page btn clicked, localPage:" + localDocPage + ", currentPage:" + currentDocPage);
                }
                isFollowing = false;
                MainBusiness.getInstance().setDocSync(false);
                localDocPage++;
                updateBtns();
                updateDocName();
                resetScale();
                updateDocViewSize();
            } else {
                // A failed turn shows a toast only for a fling on the last page, e.g. local page 5
                // of 5. Other failures stay silent.
                if (isFling && localDocPage == pageTotalCount) {
                    AlertManager.getInstance().showToastShort(TangSdkApp.getAppContext()
                            .getString(R.string.gnet_doc_share_last_page_now));
                }
            }
        } else {
            LogUtil.i(TAG, "has no turn page role");
        }
    }

    /**
     * In follow mode the local page jumps to the presenter's page. For example, if the presenter
     * moves to 3, localDocPage becomes 3 and turnToPage(3) runs. The image is resized only within
     * the same session. Outside follow mode, only a change of session forces a full resync.
     */
    public void setCurrentDocPage(long sessionId, int currentDocPage) {
        this.currentDocPage = currentDocPage;
        if (isFollowing) {
            localDocPage = currentDocPage;
            MainBusiness.getInstance().turnToPage(currentDocPage);
            if (sessionId == this.currentInstanceId) {
                updateDocViewSize();
            }
            updateDocName();
            updatePageTurnBtns();
            resetScale();
        } else {
            if (sessionId != this.currentInstanceId) {
                syncDocWithPresenter();
            }
        }
        // Stored after the comparisons above, so the next call compares against this session.
        this.currentInstanceId = sessionId;
    }

    private void updateFollowBtn() {
        if (isBarShowing) {
            pageFollowBtn.setVisibility(INVISIBLE);
            return;
        }
        // Shows the follow button, and clears doc sync, when the local page differs from the
        // presenter's or the view is zoomed above 1. This method never hides the button unless the
        // bar is showing.
        if (localDocPage != currentDocPage || docContainer.getScale() > 1) {
            // 放大或翻页后与presenter讲的那页不一致=本地没有同步，出现文档同步按钮。
            MainBusiness.getInstance().setDocSync(false);
            pageFollowBtn.setVisibility(VISIBLE);
        }
    }

    private void updatePageTurnBtns() {
        if (!isBarShowing) {
            showTurnUpBtn(false);
            showTurnDownBtn(false);
            return;
        }
        // Page 1 of 5 hides the up button and shows the down button, and page 5 of 5 does the
        // reverse. A local page of 0 or less leaves both buttons as they were.
        if (localDocPage > 0) {
            if (localDocPage > 1) {
                showTurnUpBtn(true);
            } else {
                showTurnUpBtn(false);
            }
            if (localDocPage < pageTotalCount) {
                showTurnDownBtn(true);
            } else {
                showTurnDownBtn(false);
            }
        }
    }

    private void updateBtns() {
        // Posting to the container defers the checks until the current synchronous turn work,
        // including resetScale, has finished.
        docContainer.post(new Runnable() {
            @Override
            public void run() {
                updateFollowBtn();
                updatePageTurnBtns();
            }
        });
    }

    public void onDocFocusChanged(long instanceId) {
        // Doc sync is turned on first. A user outside follow mode then gets a full resync, while a
        // following user only gets scale and size reset.
        MainBusiness.getInstance().setDocSync(true);
        if (!isFollowing) {
            syncDocWithPresenter();
        } else {
            resetScale();
            updateDocViewSize();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        documentService.observerDocEvents(documentEventsObserver);
        // The observer is registered before loading, so events raised while loading are not
        // missed.
        startLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops both listeners; provideFlingListener builds a new one on its next call.
        scaleListener = null;
        flingListener = null;
        documentService.unObserverDocEvents(documentEventsObserver);
    }

    private void updateDocName() {
        String docName = MainBusiness.getInstance().getSharingDocName();
        if (!TextUtils.isEmpty(docName)) {
            docNameText.setVisibility(VISIBLE);
            StringBuffer sb = new StringBuffer();
            // Names longer than 10 characters are cut to 10 plus "...". The page suffix is added
            // only for multi-page documents, so "QuarterlyReport.pdf" on page 2 of 8 shows
            // "QuarterlyR...(2/8)".
            if (docName.length() > 10) {
                sb.append(docName.substring(0,10));
                sb.append("...");
            } else {
                sb.append(docName);
            }
            if(pageTotalCount > 1){
                sb.append("(");
                sb.append(localDocPage);
                sb.append("/");
                sb.append(pageTotalCount);
                sb.append(")");
            }
            docNameText.setText(sb.toString());
        } else {
            docNameText.setVisibility(INVISIBLE);
        }
    }

    private void resetScale() {
        // Fits the container to this view's current width and height. Before layout these can
        // still be 0.
        docContainer.resetScale(getWidth(), getHeight());
    }

    private void updateDocViewSize() {
        docView.updateSize(getWidth(), getHeight());
    }

    private void showTurnUpBtn(boolean show) {
        if (show) {
            turnUpBtn.setVisibility(VISIBLE);
        } else {
            turnUpBtn.setVisibility(INVISIBLE);
        }
    }


    private void showTurnDownBtn(boolean show) {
        if (show) {
            turnDownBtn.setVisibility(VISIBLE);
        } else {
            turnDownBtn.setVisibility(INVISIBLE);
        }
    }

    private void hideLoading() {
        loadingText.setVisibility(INVISIBLE);
        loadingImg.setVisibility(INVISIBLE);
    }

    private void showLoading() {
        loadingImg.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
    }

    public void setDocumentService(IDocumentService documentService) {
        this.documentService = documentService;
    }

    public void registerScaleListener(ScaleChangeListener listener) {
        this.scaleListener = listener;
        // The listener is kept here and also passed to the container, which reports zoom changes
        // through it.
        docContainer.setScaleListener(listener);
    }

    public PoolContainer.FlingListener provideFlingListener() {
        // Created on first use and reused until detach clears it. A left fling turns to the next
        // page and a right fling to the previous one, passing true so that boundary toasts can
        // appear.
        if (flingListener == null) {
            flingListener = new PoolContainer.FlingListener() {
                @Override
                public void onFlingLeft() {
                    turnNextPage(true);
                }

                @Override
                public void onFlingRight() {
                    turnPrePage(true);
                }
            };
        }
        return flingListener;
    }
}
