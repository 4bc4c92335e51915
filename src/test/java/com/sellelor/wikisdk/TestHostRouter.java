package com.sellelor.wikisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.workspaceservice.HostRouter;
import com.sellelor.workspaceservice.bean.Contacter;
import com.sellelor.workspaceservice.bean.UserConfig;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The host app's side of the notes SDK for the notes tests: the app's own HostRouterImpl (uc core) is not in the
 * build yet. Registered under the HostRouter service by this test tree's route table.
 */
public class TestHostRouter implements HostRouter {
    private static final Executor POOL = Executors.newCachedThreadPool();

    @Override public void init(Context context) { }
    @Override public int getAppUserId() { return (int) NoteScreensTest.USER; }
    @Override public UserConfig getUserConfig() { return new UserConfig(); }
    @Override public void jsSelectUserForWiki(Context context, long accountId, ArrayList<Integer> users) { }
    @Override public void jsPreviewFile(Context context, String url, Long position, String filename) { }
    @Override public void showWikiUI(Activity context, long userId, long workspaceId) { }
    @Override public boolean confIfContainsMe(long encryptConfId) { return false; }
    @Override public Executor getThreadPool() { return POOL; }
    @Override public void openConfChatRoom(Context context, long confId) { }
    @Override public void processExtendPushMsg(String title, String text, int pushType, Intent intent) { }
    @Override public void setAvatar(ImageView imageView, String avatarURL, TextView textView, String text) { }
    @Override public void showShareNoteUI(Context context, long titleTV, long noteId) { }
    @Override public void showShareTrackUI(Context context, long taskId) { }
    @Override public void processExtendPushMsg(String title, String text, Intent intent) { }
    @Override public void fsUploadForWiki(String filePath) { }
    @Override public Contacter getContacter(int userId) { return new Contacter(userId, "User " + userId, ""); }
    @Override public void upgradeApp(Context context) { }
}
