/*
 * Builds a dialog for a numeric type and shows it after a one-second delay on a single shared
 * Timer. createDialog asks QSRemoteControlDialogUtil to build the fragment. For the handled types
 * it then attaches a listener whose positive button hands joinConferenceInfo to the remote-control
 * SDK from QSRemoteControlCreator, and schedules the show. Types 2, 7 and 1003 lead to
 * joinConference, while 1004, 1044 and 1045 lead to getRemoteControl with a third argument of 0, 2
 * and 1 respectively. The negative button only runs the listener's default handling.
 */
package com.sellelor.sdk.control.sdk;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.sellelor.sdk.control.view.SimpleDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Lazy singleton that owns the one Timer used for every delayed dialog show.
 */
public class QSRemoteControlDialogCreator {

    private static QSRemoteControlDialogCreator instance;
    /**
     * Created once in the private constructor and reused by every createDialog call, so all
     * pending shows run in turn on the timer's single background thread.
     */
    private Timer timer;
    /**
     * Delay in milliseconds before each scheduled show, so 1000 means one second.
     */
    private long delayTimes = 1000;

    public static QSRemoteControlDialogCreator getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (QSRemoteControlDialogCreator.class) {
                if (instance == null) {
                    instance = new QSRemoteControlDialogCreator();
                }
            }
        }
        return instance;
    }

    private QSRemoteControlDialogCreator() {
        timer = new Timer();
    }

    /**
     * 创建对应的对话框
     *
     * @param activity              显示对话框的Activity
     * @param type                  对话框类型
     * @param joinConferenceInfo    加入会议信息
     * @return                      返回true表示创建成功，false表示创建失败
     */
    public boolean createDialog(final Activity activity, final long type, final JoinConferenceInfo joinConferenceInfo) {
        // Stays false unless a fragment was built and the type matches a branch below. A built
        // fragment whose type matches no branch is never shown, and the method returns false.
        boolean ret = false;
        QSRemoteControlDialogUtil remoteControlDialogUtil = new QSRemoteControlDialogUtil();
        // Both conditions must hold, crateDialog reporting success and a non-null fragment, or
        // nothing is scheduled.
        if (remoteControlDialogUtil.crateDialog(type, activity) && remoteControlDialogUtil.getNewFragment() != null) {
            final SimpleDialogFragment newFragment = remoteControlDialogUtil.getNewFragment();
            if (type == 2L) {
                // The transaction is begun now on the calling thread but only handed to show when
                // the timer fires.
                final FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                newFragment.setListener(new SimpleDialogFragment.SimpleDialogListener() {

                    @Override
                    public void onNegativeButtonClicked(int whichButton) {
                        // Cancelling defers to the listener's default behaviour and makes no SDK
                        // call.
                        super.onNegativeButtonClicked(whichButton);
                    }

                    @Override
                    public void onPositiveButtonClicked(int whichButton) {
                        // Without conference info the positive button does nothing.
                        if (joinConferenceInfo == null) {
                            return;
                        }
                        // A fresh JoinConferenceInfo carrying only name, pcode and conference id
                        // is passed on, rather than the caller's own object.
                        JoinConferenceInfo conferenceInfo = new JoinConferenceInfo("", "", "");
                        conferenceInfo.setName(joinConferenceInfo.getName());
                        conferenceInfo.setPcode(joinConferenceInfo.getPcode());
                        conferenceInfo.setConferenceId(joinConferenceInfo.getConferenceId());
                        QSRemoteControlCreator.getRemoteControlSDK().joinConference(activity, conferenceInfo);
                    }
                });
                // Scheduled delayTimes after this call and run on the timer's thread. ret becomes
                // true at scheduling time, before the dialog has appeared.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // If the activity can no longer take the dialog, drop it so the shared timer keeps running.
                        try {
                            newFragment.show(ft, "dialog");
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }, delayTimes);
                ret = true;
            } else if (type == 1004L) {
                final FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                newFragment.setListener(new SimpleDialogFragment.SimpleDialogListener() {

                    @Override
                    public void onNegativeButtonClicked(int whichButton) {
                        super.onNegativeButtonClicked(whichButton);
                    }

                    @Override
                    public void onPositiveButtonClicked(int whichButton) {
                        if (joinConferenceInfo == null) {
                            return;
                        }
                        // Unlike the join branches, the caller's object is passed directly, with 0
                        // as the third argument.
                        QSRemoteControlCreator.getRemoteControlSDK().getRemoteControl(activity, joinConferenceInfo, 0);
                    }
                });
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            newFragment.show(ft, "dialog");
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }, delayTimes);
                ret = true;
            } else if (type == 1044L) {
                final FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                newFragment.setListener(new SimpleDialogFragment.SimpleDialogListener() {

                    @Override
                    public void onNegativeButtonClicked(int whichButton) {
                        super.onNegativeButtonClicked(whichButton);
                    }

                    @Override
                    public void onPositiveButtonClicked(int whichButton) {
                        if (joinConferenceInfo == null) {
                            return;
                        }
                        // Same as the 1004 branch except that the third argument is 2.
                        QSRemoteControlCreator.getRemoteControlSDK().getRemoteControl(activity, joinConferenceInfo, 2);
                    }
                });
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            newFragment.show(ft, "dialog");
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }, delayTimes);
                ret = true;
            } else if (type == 1045L) {
                final FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                newFragment.setListener(new SimpleDialogFragment.SimpleDialogListener() {

                    @Override
                    public void onNegativeButtonClicked(int whichButton) {
                        super.onNegativeButtonClicked(whichButton);
                    }

                    @Override
                    public void onPositiveButtonClicked(int whichButton) {
                        if (joinConferenceInfo == null) {
                            return;
                        }
                        // Same as the 1004 branch except that the third argument is 1.
                        QSRemoteControlCreator.getRemoteControlSDK().getRemoteControl(activity, joinConferenceInfo, 1);
                    }
                });
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            newFragment.show(ft, "dialog");
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }, delayTimes);
                ret = true;
            } else if (type == 7L || type == 1003L) {
                // Types 7 and 1003 share one branch that behaves exactly like type 2: copy the
                // three fields and join the conference.
                final FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                newFragment.setListener(new SimpleDialogFragment.SimpleDialogListener() {

                    @Override
                    public void onNegativeButtonClicked(int whichButton) {
                        super.onNegativeButtonClicked(whichButton);
                    }

                    @Override
                    public void onPositiveButtonClicked(int whichButton) {
                        if (joinConferenceInfo == null) {
                            return;
                        }
                        JoinConferenceInfo conferenceInfo = new JoinConferenceInfo("", "", "");
                        conferenceInfo.setName(joinConferenceInfo.getName());
                        conferenceInfo.setPcode(joinConferenceInfo.getPcode());
                        conferenceInfo.setConferenceId(joinConferenceInfo.getConferenceId());
                        QSRemoteControlCreator.getRemoteControlSDK().joinConference(activity, conferenceInfo);
                    }
                });
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            newFragment.show(ft, "dialog");
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }, delayTimes);
                ret = true;
            }
        }
        // true only means a show was scheduled. An IllegalStateException thrown later inside show
        // is swallowed after this method has already returned.
        return ret;
    }
}
