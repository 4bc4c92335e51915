/*
 * Plays a chat list's voice messages through one MediaPlayer and keeps the list items' play icons
 * and animations in step. A message is bound by a constructor or bind and started by playCurrent
 * or playWithView. These use a local file or download one first, set the data source, apply
 * speaker or earpiece routing and prepare asynchronously. After a voice completes, onPlayCompleted
 * plays the next list item if it is an unplayed voice from another user, and otherwise releases
 * the player. The newest instance sits in a static field for stopInstance, and release clears it
 * along with the adapter, current message and player.
 */
package com.sellelor.uc.activity.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.KeyDownListener;
import com.sellelor.uc.adapter.MessageListAdapter;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.base.widget.VoiceModeBar;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.TeamVoiceHolder;
import com.sellelor.uc.message.builder.MessageSender;

import java.io.File;

public class VoicePlayer implements KeyDownListener {
    private static final String TAG = "VoicePlayer";
    /**
     * Most recently constructed player; the constructor sets it and release clears it.
     */
    private static VoicePlayer instance;
    /**
     * True sends audio to the voice-call stream with the speaker off, false to the music stream
     * with the speaker on; it also picks the stream for the completion prompt and the volume keys.
     */
    private boolean earphoneMode = false;
    /**
     * When set, the next setEarphoneMode stops playback and reapplies routing; together with
     * earphoneMode it also picks which stream the volume keys adjust.
     */
    boolean switchPending = false;

    Context context;
    private AudioManager audioManager;
    private MessageListAdapter adapter;
    /**
     * Message being played or prepared; its local key finds the list item for icon updates, and a
     * non-null value makes isPlaying report true.
     */
    private Message curPlayVoice;
    /**
     * When this is a ChatRecordMsgView, start and stop visuals go to it instead of the adapter's
     * item.
     */
    private View recordView;
    private MediaPlayer mediaPlayer;

    /**
     * Stops, then releases the shared player; release clears the static field, so a second call
     * returns at once.
     */
    public static void stopInstance() {
        if (instance == null) {
            return;
        }

        instance.stop();
        instance.release(null);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public View getRecordView() {
        return recordView;
    }

    public Message getCurPlayVoice() {
        return curPlayVoice;
    }

    /**
     * Binds the message without starting playback; the caller starts it with playCurrent or
     * playWithView.
     */
    public VoicePlayer(Context context, MessageListAdapter adapter, Message message) {
        this(context);
        bind(context, adapter, message);
    }

    /**
     * recordView is set after the chained constructor because bind resets it to null.
     */
    public VoicePlayer(Context context, MessageListAdapter adapter, Message msg, View recordView) {
        this(context, adapter, msg);
        this.recordView = recordView;
    }

    /**
     * Becomes the shared instance and, inside a ChatRoomActivity, receives its key events before
     * the MediaPlayer is created.
     */
    private VoicePlayer(Context context) {
        this.context = context;
        instance = this;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (context instanceof ChatRoomActivity) {
            ((ChatRoomActivity) context).setKeyDownListener(this);
        }

        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new VoicePreparedListener(this));
        mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
        mediaPlayer.setOnErrorListener(new VoicePlayerErrorListener(this));
    }

    /**
     * Replaces context, adapter and current message and clears recordView, but leaves the
     * MediaPlayer alone, so callers stop the old voice first.
     */
    public void bind(Context context, MessageListAdapter adapter, Message message) {
        this.context = context;
        this.adapter = adapter;
        this.curPlayVoice = message;
        this.recordView = null;
    }

    /**
     * Called from playUri right after prepareAsync, before playback has started. A voice from
     * another user whose state is not 5 is set to state 5, acknowledged once with AckPlay and
     * updated in the database. Because the state check fails after that, playing it again sends no
     * second ack.
     */
    public void markAsPlayed(View record) {
        if (curPlayVoice == null) {
            LogUtil.warn(TAG, "onPlayEnd-> curPlayVoice is null: %s", curPlayVoice);
            return;
        }

        int userId = SessionManager3.getInstance().getUserId();
        if (curPlayVoice.from.userID != userId && curPlayVoice.state != 5) {
            curPlayVoice.state = 5;
            MessageSender.sendAckMessage(curPlayVoice, AckMessageID.AckPlay);
            // 更新数据库中的消息状态
            SessionManager2.getMessageDAO().updateState(curPlayVoice.seq, curPlayVoice.state);
        }
        if (adapter == null) {
            LogUtil.warn(TAG, "onPlayEnd-> adapter is null");
            return;
        }

        // The holder is found by the message's local key, and its type decides which icon is
        // hidden; the record view starts only for VoiceMsgHolder items or unknown holder types.
        MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(curPlayVoice.getLocalKey());
        if (viewHolder instanceof VoiceMsgHolder) {
            ((VoiceMsgHolder) viewHolder).playIcon.setVisibility(View.GONE);
            if (record != null && record instanceof ChatRecordMsgView) {
                ((ChatRecordMsgView) record).startPlay();
            }
        } else if (viewHolder instanceof TeamVoiceHolder) {
            ((TeamVoiceHolder) viewHolder).stateIcon.setVisibility(View.GONE);
        } else {
            if (record != null && record instanceof ChatRecordMsgView) {
                ((ChatRecordMsgView) record).startPlay();
            } else {
                LogUtil.debug(TAG, "onPlayEnd->unknown viewHolder type:%s", viewHolder);
            }
        }
    }

    /**
     * The mode is stored and shown on the bar on every call, but playback is stopped and routing
     * reapplied only when a switch is pending.
     */
    public void setEarphoneMode(VoiceModeBar modeBar, boolean mode) {
        LogUtil.debug(TAG, "setEarphoneMode->mode = %b", mode);
        earphoneMode = mode;
        modeBar.initEarphoneMode(earphoneMode);

        if (switchPending) {
            switchPending = false;
            // 先停止当前音频，然后再设置音频通道
            stop();
            // stop runs before clearing so that onPlayEnd can still find the list item of the
            // voice that was playing.
            curPlayVoice = null;
            applyAudioMode(mediaPlayer);
        }
        LogUtil.debug(TAG, "playVoice->earphone mode:true");
    }

    /**
     * Also true while a message is bound but not yet playing, for example during a download or
     * asynchronous prepare; after release it is false.
     */
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }

        if (mediaPlayer.isPlaying()) {
            return true;
        }
        return curPlayVoice != null;
    }

    /**
     * Acts only when a voice is current. Tapping the same message (by equals) stops and releases
     * the player. A different message stops the old one, then rebinds and plays the new one on the
     * same player.
     */
    public void playOrPauseMessage(Message message) {
        if (message == null) {
            return;
        }

        if (curPlayVoice != null) {
            if (message.equals(curPlayVoice)) {
                LogUtil.info(TAG, "playOrPauseMessage->stop current playing voice[old msgId = new msgId = %d]", curPlayVoice.id);
                // retryCount is reset before stop; onPlayStart sets it to 1 and onPlayEnd back to
                // 0.
                curPlayVoice.retryCount = 0;
                stop();
                release(null);
                return;
            } else {
                LogUtil.info(TAG, "playOrPauseMessage->stop current playing voice[old msgId = %d] so that start play new voice[new msgId = %d],", curPlayVoice.id, message.id);
                curPlayVoice.retryCount = 0;
                stop();
                bind(context, adapter, message);
                playCurrent();
            }
        }
    }

    /**
     * Same as playOrPauseMessage, but the new voice's visuals go to the given view, which is
     * assigned after bind because bind clears it.
     */
    public void playOrPauseMessageInView(Message message, View recordView) {
        if (message == null) {
            return;
        }

        if (curPlayVoice != null) {
            if (message.equals(curPlayVoice)) {
                LogUtil.info(TAG, "playOrPauseMessage->stop current playing voice[old msgId = new msgId = %d]", curPlayVoice.id);
                curPlayVoice.retryCount = 0;
                stop();
                release(null);
                return;
            } else {
                LogUtil.info(TAG, "playOrPauseMessage->stop current playing voice[old msgId = %d] so that start play new voice[new msgId = %d],", curPlayVoice.id, message.id);
                curPlayVoice.retryCount = 0;
                stop();
                bind(context, adapter, message);
                this.recordView = recordView;
                playWithView(recordView);
            }
        }
    }

    /**
     * Updates the visuals first, while curPlayVoice still points at the voice. It then cancels any
     * pending download for it and stops the player if it is playing. The message and player stay
     * in place, so release or a new bind follows.
     */
    public void stop() {
        LogUtil.info(TAG, "stop");
        onPlayEnd();
        if (curPlayVoice != null) {
            FileTransportManager.instance().removeFsDownloadTask(curPlayVoice.getLocalKey());
        }

        if (mediaPlayer != null) {
            try {
                // isPlaying and stop throw IllegalStateException on a player in a bad state; the
                // exception is logged so that callers still reach release.
                if (mediaPlayer.isPlaying()) {
                    LogUtil.info(TAG, "stop -> the voice is playing.");
                    mediaPlayer.stop();
                } else {
                    LogUtil.warn(TAG, "stop -> the voice maybe play completed.");
                }
            } catch (IllegalStateException e) {
                LogUtil.warn(TAG, "stop->exception: %s", e.getMessage());
            }
        } else {
            LogUtil.warn(TAG, "MediaPlayer is null.");
        }
    }

    /**
     * Releases the given player, or the own one when null, and then clears the shared instance,
     * adapter, message and player even if release threw. Only initPlayer in the constructor
     * creates a player again.
     */
    public synchronized void release(MediaPlayer player) {
        LogUtil.debug(TAG, "release->player = %s", player);

        try {
            if (player != null) {
                player.release();
            } else if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception ex) {
            LogUtil.warn(TAG, "release->exception", ex);
        }
        instance = null;
        adapter = null;
        curPlayVoice = null;
        mediaPlayer = null;
    }

    public void playCurrent() {
        playVoice(mediaPlayer, curPlayVoice);
    }

    public void playWithView(View recordView) {
        playVoiceWithView(mediaPlayer, curPlayVoice, recordView);
    }

    /**
     * The player starts before the visuals switch to the playing state.
     */
    final void startPlayback(MediaPlayer player) {
        player.start();
        onPlayStart();
    }

    /**
     * A ChatRecordMsgView record view takes priority. Otherwise both the adapter and the current
     * message are needed, retryCount goes back to 0 and the matching list holder stops its
     * playback display.
     */
    final void onPlayEnd() {
        if (recordView != null && recordView instanceof ChatRecordMsgView) {
            ((ChatRecordMsgView) recordView).stopPlay();
        } else {
            if (adapter == null) {
                LogUtil.warn(TAG, "onPlayEnd-> adapter is null");
                return;
            }
            if (curPlayVoice == null) {
                LogUtil.warn(TAG, "onPlayEnd-> curPlayVoice is null: %s", curPlayVoice);
                return;
            }

            curPlayVoice.retryCount = 0;
            MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(curPlayVoice.getLocalKey());
            if (viewHolder instanceof VoiceMsgHolder) {
                LogUtil.info(TAG, "onPlayEnd -> ready to stop audio animation which msgId = %d ", curPlayVoice.id);
                ((VoiceMsgHolder) viewHolder).handlePlayEnd();
            }

            if (viewHolder instanceof TeamVoiceHolder) {
                ((TeamVoiceHolder) viewHolder).stopVoicePlayback();
            } else {
                LogUtil.info(TAG, "onPlayEnd->unknown viewHolder type:%s", viewHolder);
            }
        }
    }

    /**
     * Mirror of onPlayEnd for the start of playback; retryCount is 1 while a voice plays.
     */
    private void onPlayStart() {
        if (recordView != null && recordView instanceof ChatRecordMsgView) {
            ((ChatRecordMsgView) recordView).startPlay();
        } else {
            if (adapter == null) {
                LogUtil.warn(TAG, "onPlayStart-> adapter is null");
                return;
            }
            if (curPlayVoice == null) {
                LogUtil.warn(TAG, "onPlayStart-> curPlayVoice is null: %s", curPlayVoice);
                return;
            }

            curPlayVoice.retryCount = 1;
            MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(curPlayVoice.getLocalKey());
            if (viewHolder instanceof VoiceMsgHolder) {
                LogUtil.info(TAG, "onPlayStart -> ready to start audio animation which msgId = %d ", curPlayVoice.id);
                ((VoiceMsgHolder) viewHolder).handlePlayStart();
            } else if (viewHolder instanceof TeamVoiceHolder) {
                ((TeamVoiceHolder) viewHolder).startVoicePlayback();
            } else {
                LogUtil.debug(TAG, "onPlayStart->unknown viewHolder type:%s", viewHolder);
            }
        }
    }

    /**
     * Ends the visuals, shows the failure prompt and releases the given player; it always returns
     * true.
     */
    final boolean onPlayFailed(MediaPlayer player) {
        onPlayEnd();
        showToast(R.string.chat_voice_playfail_msg);
        release(player);
        return true;
    }

    /**
     * The completion prompt plays through the current earphone routing before the next step. With
     * current voice at index 3, item 4 is played only if it is audio media from another user with
     * a state other than 5. Every other case, including a missing adapter or message, releases the
     * player.
     */
    void onPlayCompleted(MediaPlayer player) {
        VoiceUtils.playShortPrompt(context, R.raw.play_completed, earphoneMode);
        if (curPlayVoice == null || adapter == null) {
            release(player);
            return;
        }
        onPlayEnd();


        int userId = SessionManager3.getInstance().getUserId();
        // A negative index means the voice is no longer in the adapter, so playback ends.
        int index = adapter.indexOfMessage(curPlayVoice);
        if (index >= 0) {
            Message voice = adapter.getItem(index + 1);
            if (voice != null && voice.getContent() instanceof MediaContent) {
                MediaContent media = (MediaContent) voice.getContent();
                // Types are compared by enum value, so only MediaTypeAudio continues.
                if (media.media_type.getValue() == ChatMediaType.MediaTypeAudio.getValue()) {
                    if (voice.state != 5 && voice.from.userID != userId) {
                        MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(voice.getLocalKey());
                        if (viewHolder instanceof VoiceMsgHolder) {
                            // The next item's record view goes into the field, where onPlayStart
                            // and onPlayEnd look for a ChatRecordMsgView.
                            recordView = ((VoiceMsgHolder) viewHolder).recordView;
                        }
                        playVoice(player, voice);
                    } else {
                        release(player);
                    }
                } else {
                    release(player);
                }
            } else {
                release(player);
            }
        } else {
            release(player);
        }
    }

    private void playVoice(MediaPlayer player, Message message) {
        playVoiceWithView(player, message, null);
    }

    /**
     * A media_down_url starting with "/" is played as a local path. Any other URL maps to a local
     * voice path, which is played if the file exists and otherwise downloaded first. An empty URL
     * shows the failure prompt and releases the player.
     */
    private void playVoiceWithView(MediaPlayer player, Message message, View recordView) {
        LogUtil.info(TAG, "playVoice->msgId = %s", message.id);

        MediaContent media = (MediaContent) message.getContent();
        String downUrl = media.media_down_url;
        if (TextUtils.isEmpty(downUrl)) {
            LogUtil.warn(TAG, "playVoice->downUrl is null, msg = %s", message);
            showToast(R.string.chat_voice_playfail_msg);
            release(player);
            return;
        }

        // Set before anything else so that visual callbacks and markAsPlayed refer to this
        // message, including during a download.
        this.curPlayVoice = message;
        // reset puts the player back in the idle state so setDataSource can be called again after
        // a previous voice.
        player.reset();
        Uri uri;
        if (downUrl.startsWith("/")) {
            LogUtil.info(TAG, "playVoice -> the downUrl is exist in local", downUrl);
            // From API 24 a content URI from the FileProvider authority
            // "<package>.FileReceiveActivity.fileprovider" is used; older versions use a plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileReceiveActivity.fileprovider", new File(downUrl));
            } else {
                uri = Uri.fromFile(new File(downUrl));
            }
            playUri(player, uri, recordView);
        } else {
            String filePath = VoiceUtils.getVoiceLocalPath(downUrl);
            if (FileUtil.fileExists(filePath)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileReceiveActivity.fileprovider", new File(filePath));
                } else {
                    uri = Uri.fromFile(new File(filePath));
                }
                playUri(player, uri, recordView);
            } else {
                LogUtil.info(TAG, "playVoice -> the downUrl isn't exist in local, start load from server.", downUrl);
                downloadAndPlay(player, message.getLocalKey(), downUrl, filePath, recordView);
            }
        }
    }

    /**
     * Routing is applied after setDataSource and before prepareAsync, because the stream type must
     * be set before preparing. prepareAsync returns at once, so markAsPlayed runs before playback
     * begins. Any exception ends the visuals, shows the failure prompt and releases the player.
     */
    void playUri(MediaPlayer player, Uri uri, View recordView) {
        LogUtil.info(TAG, "playVoice->uri = %s", uri);
        try {
            player.setDataSource(context, uri);
            applyAudioMode(player);
            player.prepareAsync();
            markAsPlayed(recordView);
        } catch (Exception ex) {
            LogUtil.error(TAG, "playVoice->play voice failed, uri = %s, error = %s", uri, ex.getLocalizedMessage());
            onPlayEnd();
            showToast(R.string.chat_voice_playfail_msg);
            release(player);
        }
    }

    /**
     * A null player changes only the AudioManager mode and speakerphone setting.
     */
    private void applyAudioMode(MediaPlayer player) {
        if (earphoneMode) {
            if (player != null) {
                player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        } else {
            if (player != null) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * The file is downloaded to savePath under the message's local key; the callback receives this
     * instance, the player and the view.
     */
    private void downloadAndPlay(MediaPlayer player, long msgKey, String downUrl, String savePath, View recordView) {
        VoiceDownloadCallback callback = new VoiceDownloadCallback(this, player, recordView);
        FileTransportManager.instance().fsDownload(downUrl, null, savePath, msgKey, callback);
    }

    /**
     * Shows the string in a DialogUtil2 dialog built with the application context rather than the
     * bound context.
     */
    void showToast(int msgId) {
        DialogUtil2.showDialog(MyApplication.getAppContext().getString(msgId), MyApplication.getAppContext(), false);
    }

    /**
     * Only the volume up and down keys are handled. The call stream is adjusted when earphoneMode
     * and switchPending are both set, and the music stream when only switchPending is set.
     * Otherwise the ring stream is adjusted, for example when earphoneMode is true but
     * switchPending is false. The return value tells the caller whether the key was taken.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int dir = 0;
        boolean handled = false;

        // 支持扬声器音量、电话听筒音量调节
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            dir = AudioManager.ADJUST_LOWER;
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            dir = AudioManager.ADJUST_RAISE;
            handled = true;
        }
        if (handled) {
            int stream;
            if (earphoneMode && switchPending) { // 手机耳机模式
                stream = AudioManager.STREAM_VOICE_CALL;
            } else if (switchPending) { // 扬声器模式设置调节媒体音量
                stream = AudioManager.STREAM_MUSIC;
            } else { // 否则调节铃声音量
                stream = AudioManager.STREAM_RING;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 用户需要在应用程序中单独确认该权限。因此，当要设置勿扰模式时，
                // 需要先由NotificationManager.isNotificationPolicyAccessGranted()检查该应用程序是否已经被授予权限，
                // 如果没有授予权限，则应用需要通过Intent mACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS动作向系统发送一个意图，
                // 启动权限设置页面，使用户为该特定程序启用授权
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Without notification policy access the volume is left unchanged and false is
                // returned, so the key counts as unhandled.
                if (nm != null && nm.isNotificationPolicyAccessGranted()) {
                    audioManager.adjustStreamVolume(stream, dir, AudioManager.FLAG_SHOW_UI);
                } else {
                    LogUtil.warn(TAG, "adjustStreamVolume -> isNotificationPolicyAccessGranted is false");
                    return false;
                }
            } else {
                audioManager.adjustStreamVolume(stream, dir, AudioManager.FLAG_SHOW_UI);
            }
        }
        return handled;
    }
}
