package enginestub;

import android.os.Handler;
import android.os.Looper;

import com.tang.meetingsdk.IChatMessage;
import com.tang.meetingsdk.IHandsupMember;
import com.tang.meetingsdk.IHandsupMgr;
import com.tang.meetingsdk.IHandsupMgrEvent;
import com.tang.meetingsdk.IChatMgr;
import com.tang.meetingsdk.IChatMgrEvent;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingEvent;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMeetingGroupEvent;
import com.tang.meetingsdk.IQSAudioStream;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IQSCamera;
import com.tang.meetingsdk.IQSConfig;
import com.tang.meetingsdk.IQSDesktopStream;
import com.tang.meetingsdk.IQSDesktopStreamEvent;
import com.tang.meetingsdk.IQSDevice;
import com.tang.meetingsdk.IQSDeviceService;
import com.tang.meetingsdk.IQSSpeaker;
import com.tang.meetingsdk.IQSStream;
import com.tang.meetingsdk.IQSStreamEvent;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.IQSStreamVector;
import com.tang.meetingsdk.IQSTeamService;
import com.tang.meetingsdk.IQSTeamServiceEvent;
import com.tang.meetingsdk.IQSUserService;
import com.tang.meetingsdk.IQSUserServiceEvent;
import com.tang.meetingsdk.IQSVideoStream;
import com.tang.meetingsdk.IQSVideoStreamEvent;
import com.tang.meetingsdk.IUser;
import com.tang.meetingsdk.IUserPropertiesEvent;
import com.tang.meetingsdk.TeamInfo;
import com.tang.meetingsdk.TeamsProperty;
import com.tang.meetingsdk.TeamsSettings;
import com.tang.meetingsdk.TeamsStatus;
import com.tang.meetingsdk.VariantValue;
import com.tang.meetingsdk.intArray;
import com.tang.meetingsdk.meetingsdkJNI;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native meeting engine (libTangClient, libAVEngineCore, libAudioEngineCore,
 * libc++_shared, libfuai, libCNamaSDK), which is a device that can't be had. It is a Robolectric
 * shadow of {@link meetingsdkJNI}: robolectric.properties instruments the packages that load those
 * libraries (so {@code System.loadLibrary} does nothing there) and the natives below are answered
 * here in Java. Every other native keeps Robolectric's default (does nothing, returns 0/false/null).
 *
 * <p>It keeps, in this process, what the engine keeps: meeting groups, the conferences they joined,
 * each participant's user record and properties, and the listeners the Java side registered. It
 * answers the way the engine does, through the {@code SwigDirector_*} forwarders of meetingsdkJNI,
 * posted to the main looper (the engine calls back later, not inside the call).
 *
 * <ul>
 * <li>{@code IMeetingGroup.JoinMeeting(key)}: the key is a conference id, either plain digits or a
 * JSON object {@code {"conferenceId": n, "userId": n, "userName": "..."}} (user id and name are
 * optional, so is "roles"), or the server's command line {@code /cid:../conf_id:n/huid:n/../user_id:n/ums_user_id:n/user_name:..}
 * (the user whose ums_user_id is the host id huid joins with the host's role). The group's event gets {@code OnJoinMeetingSucceed} with a meeting whose {@code ID()} is
 * that conference id, then the participant list arrives through {@code OnUsersAdded}; a key without
 * a conference id gets {@code OnJoinMeetingFailed}.</li>
 * <li>{@code IMeeting.Quit()}: the meeting event gets {@code OnQuit(selfleft)}, the others
 * {@code OnUsersRemoved}; {@code IMeeting.Terminate()} ends it for everyone (the others get {@code OnQuit(host_terminate_meeting)}).</li>
 * <li>{@code IChatMgr.SendMessage/SendCustomMessage(receiver, text)}: receiver "0" is everyone else
 * in the conference, otherwise one user id; they get {@code OnRecvChatMessage/OnRecvChatCustomMsg}.</li>
 * <li>{@code IQSAudioStream.StartVoip/StopVoip}: the user's "audioStatus" property goes to 1 (VoIP on)
 * or 0 (off) and every participant gets {@code OnUserPropertiesChanged}; {@code MuteUser/UnmuteUser}
 * move the listed users between the on and muted states the same way, {@code MuteAll} everyone but the caller,
 * {@code UnmuteAll} lifts the others' host-mute; the conference's "muteAll" ({@code GetVoiceInfo}) follows and every
 * participant's meeting event gets {@code OnPropertyChanged("muteAll")}.</li>
 * <li>{@code IMeeting.SetWaitingRoomStatus(open)}: while it is open, whoever joins without the host's
 * role waits: their "inWaitingRoom" property is true, they are not among the participants, and
 * everyone (they too) gets {@code OnWaitingRoomUsersAdded}; every participant's meeting event gets
 * {@code OnSetWaitingRoomStatusChanged}. {@code UpdateWaitingUsersStatus(ids, n, false)} admits the
 * listed waiting users: {@code OnWaitingRoomUsersRemoved} to all, then they join as on entry.</li>
 * <li>{@code IHandsupMgr.RequestHandsup(content)}: the user's raised hand (with its content) joins the
 * conference's hand-up list and every participant's hand-up event gets {@code OnRequestHandsupNotify}.
 * {@code AllowClientMemberSpeak(userId)} (the host letting a raised hand speak): the hand's status becomes
 * speaking, with the time allowed, and every participant gets {@code OnAllowToSpeakNotify}.</li>
 * <li>{@code IQSVideoStream.StartShare/StopShare}: the sender's video listeners get
 * {@code OnVideoShareStarted/Stopped}, the others {@code OnStreamAdded/Removed}; the sender's "videos"
 * property (its shared stream ids, ";"-separated) changes with it.</li>
 * <li>{@code IQSTeamService.StartTeams(type, settings, teams)} (the host splitting the meeting into
 * teams): every participant's team service gets {@code OnTeamsStatusChanged(open)}; the teams are
 * the conference's until then. {@code JoinTeam(id)} puts the participant in that team (a label on
 * them within the conference, where the engine moves them to the team's own session):
 * {@code OnJoinTeamSucceed} to them, {@code OnUserJoinedTeam} to the others.</li>
 * <li>{@code IQSDesktopStream.StartShare} (a participant's own desktop, stream id 0): the others get
 * {@code OnStreamAdded(desktop)} and see that desktop as the conference's; {@code OpenComment} on it
 * by the sharer opens comment for everyone ({@code OnDesktopCommentOpened}), then by another joins it.</li>
 * <li>{@code IQSUserService.AddPowers(ids, powers, n)}: the speaker's power (5, as the app asks it for the host when
 * nobody speaks) puts the speaker's bit into that user's roles, told to all by {@code OnUserPropertiesChanged("roles")}.</li>
 * </ul>
 * The numbers behind the enum classes the jobs use (QSStreamType, QuitReason, JoinMeetingStatus,
 * VariantType, HandupOperateType, HandsupStatus, HandsupUserType, TeamsState, TeamsType) are this stand-in's own: each constant its position, vt_set a bit of its own.
 */
@Implements(value = meetingsdkJNI.class, isInAndroidSdk = false)
public class ShadowMeetingEngine {

    static final long AUDIO_NONE = 0;
    static final long AUDIO_VOIP_ON = 1;
    /** The host's bit of a user's roles. */
    static final long ROLE_MASTER = 4;
    /** The main speaker's bit of a user's roles. */
    static final long ROLE_SPEAKER = 2;

    private static final Map<Long, Object> heap = new ConcurrentHashMap<>();
    private static final Map<Long, Conference> conferences = new ConcurrentHashMap<>();
    private static long nextPtr = 0x10000;
    private static long nextUserId = 1000;

    static final class Group {
        IMeetingGroupEvent event;
        Meeting meeting;
        final long audioEngine = alloc("audio-engine");
        final long videoEngine = alloc("video-engine");
        final long deviceService = alloc("device-service");
        /** The device's speaker: the loudspeaker is on until turned off. */
        final long speaker = alloc(new boolean[] {true});
        /** The device's camera, whichever id is asked for. */
        final long camera = alloc(new Camera());
        final long teamService = alloc(this);
        IQSTeamServiceEvent teamEvent;
    }

    static final class Conference {
        final long id;
        final List<Meeting> members = new CopyOnWriteArrayList<>();
        /** The meeting's settings (JSON) and its config data items, as the engine keeps them per meeting. */
        volatile String setting = "";
        final Map<Long, String> configItems = new ConcurrentHashMap<>();
        /** Whether joiners other than the host wait in the waiting room, and who waits there. */
        volatile boolean waitingRoomOpen;
        final List<Meeting> waiting = new CopyOnWriteArrayList<>();
        /** The raised hands, in the order they went up. */
        final List<Hand> hands = new CopyOnWriteArrayList<>();
        /** The teams (id to name) once the host started them, their type and when they started. */
        final Map<String, String> teams = new LinkedHashMap<>();
        volatile boolean teamsStarted;
        volatile int teamsType;
        volatile String teamsStamp = "";
        /** Who shares their desktop (one at a time) and whether comment is open on it. */
        volatile Meeting sharer;
        volatile boolean commentOn;
        /** Whether the host muted all (the audio stream's "muteAll"). */
        volatile boolean muteAll;

        Conference(long id) {
            this.id = id;
        }
    }

    /** One participant's view of a conference, with the services the meeting hands out. */
    static final class Meeting {
        final Group group;
        final Conference conference;
        final User self;
        IMeetingEvent event;
        IChatMgrEvent chatEvent;
        IQSUserServiceEvent userEvent;
        IHandsupMgrEvent handsEvent;
        final Map<Integer, List<IQSStreamEvent>> streamEvents = new HashMap<>();
        long ptr;
        final long chatMgr;
        final long userService;
        final long streamService;
        final long handsupMgr;
        final long sttService;
        final long audioStream;
        final long videoStream;
        final long desktopStream;
        final Map<Meeting, Long> desktopViews = new ConcurrentHashMap<>();
        boolean left;
        /** The team the participant is in; "0" is the main meeting. */
        volatile String teamId = "0";

        Meeting(Group group, Conference conference, User self) {
            this.group = group;
            this.conference = conference;
            this.self = self;
            ptr = alloc(this);
            chatMgr = alloc(new Facet(this, "chat"));
            userService = alloc(new Facet(this, "users"));
            streamService = alloc(new Facet(this, "streams"));
            handsupMgr = alloc(new Facet(this, "handsup"));
            sttService = alloc(new Facet(this, "stt"));
            audioStream = alloc(new Facet(this, "audio"));
            videoStream = alloc(new Facet(this, "video"));
            desktopStream = alloc(new Facet(this, "desktop"));
        }

        /** This participant's handle on the desktop the sharer shares. */
        long desktopOf(Meeting sharer) {
            return sharer == this ? desktopStream : desktopViews.computeIfAbsent(sharer, s -> alloc(new Facet(this, "desktop", s)));
        }
    }

    /** A service or stream handle of one meeting; a desktop stream handle may show another's desktop ({@code of}). */
    static final class Facet {
        final Meeting meeting;
        final String kind;
        final Meeting of;

        Facet(Meeting meeting, String kind) {
            this(meeting, kind, meeting);
        }

        Facet(Meeting meeting, String kind, Meeting of) {
            this.meeting = meeting;
            this.kind = kind;
            this.of = of;
        }
    }

    static final class User {
        final long ptr;
        final long id;
        final String name;
        final Map<String, Object> properties = new LinkedHashMap<>();

        User(long id, String name) {
            this.id = id;
            this.name = name;
            properties.put("userName", name);
            properties.put("status", 1L);
            properties.put("audioStatus", AUDIO_NONE);
            ptr = alloc(this);
        }
    }

    /** The device's camera; its preview is not stood in for (StartPreview keeps the default), stopping it succeeds. */
    static final class Camera {
    }

    /** A raised hand: who raised it, what they asked (the content they sent) and when; when the host let them speak. */
    static final class Hand {
        final long ptr;
        final User user;
        final String content;
        final long stamp = System.currentTimeMillis();
        volatile long allowedStamp;

        Hand(User user, String content) {
            this.user = user;
            this.content = content;
            ptr = alloc(this);
        }
    }

    static final class Message {
        long senderId;
        String senderName;
        long receiverId;
        String receiverName;
        String content;
        String stamp;
    }

    /** The native VARIANT behind a VariantValue. */
    static final class Variant {
        int vt;
        boolean b;
        long ui4;
        String str;
    }

    static final class Change {
        final String name;
        final long oldValue;
        final long newValue;

        Change(String name, Object oldValue, Object newValue) {
            this.name = name;
            this.oldValue = alloc(variantOf(oldValue));
            this.newValue = alloc(variantOf(newValue));
        }
    }

    static synchronized long alloc(Object o) {
        long p = nextPtr;
        nextPtr += 0x10;
        heap.put(p, o);
        return p;
    }

    static <T> T at(long ptr, Class<T> type) {
        Object o = heap.get(ptr);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    static Facet facet(long ptr, String kind) {
        Facet f = at(ptr, Facet.class);
        return f != null && f.kind.equals(kind) ? f : null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Variant variantOf(Object value) {
        Variant v = new Variant();
        if (value instanceof Long) {
            v.vt = vtUi4();
            v.ui4 = (Long) value;
        } else if (value instanceof String) {
            v.vt = vtBstr();
            v.str = (String) value;
        } else if (value instanceof Boolean) {
            v.vt = vtBool();
            v.b = (Boolean) value;
        }
        return v;
    }

    static long idArray(List<Long> ids) {
        long[] a = new long[ids.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = ids.get(i);
        }
        return alloc(a);
    }

    // ---- meeting group ------------------------------------------------------------------------

    @Implementation
    protected static long CreateMeetingGroup(long jarg1, IQSConfig jarg1_, long jarg2, IMeetingGroupEvent jarg2_) {
        Group g = new Group();
        g.event = jarg2_;
        return alloc(g);
    }

    /** The stand-in's version, which the app logs at start (the real engine reports its build). */
    @Implementation
    protected static String IMeetingGroup_GetVersion(long jarg1, IMeetingGroup jarg1_) {
        return "stand-in";
    }

    @Implementation
    protected static long IMeetingGroup_GetAudioEngine(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null ? 0 : g.audioEngine;
    }

    @Implementation
    protected static long IMeetingGroup_GetVideoEngine(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null ? 0 : g.videoEngine;
    }

    @Implementation
    protected static long IMeetingGroup_GetDeviceService(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null ? 0 : g.deviceService;
    }

    @Implementation
    protected static long IMeetingGroup_GetTeamService(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null ? 0 : g.teamService;
    }

    @Implementation
    protected static long IMeetingGroup_GetMainMeeting(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null || g.meeting == null ? 0 : g.meeting.ptr;
    }

    @Implementation
    protected static long IMeetingGroup_FindMeeting(long jarg1, IMeetingGroup jarg1_, long jarg2) {
        Group g = at(jarg1, Group.class);
        return g == null || g.meeting == null || g.meeting.conference.id != jarg2 ? 0 : g.meeting.ptr;
    }

    @Implementation
    protected static long IMeetingGroup_GetMeetingCount(long jarg1, IMeetingGroup jarg1_) {
        Group g = at(jarg1, Group.class);
        return g == null || g.meeting == null ? 0 : 1;
    }

    @Implementation
    protected static synchronized long IMeetingGroup_JoinMeeting(long jarg1, IMeetingGroup jarg1_, String jarg2) {
        final Group g = at(jarg1, Group.class);
        if (g == null) {
            return 0;
        }
        long confId = 0;
        long userId = 0;
        long roles = 0;
        long hostId = -1;
        long umsUserId = 0;
        String userName = null;
        String key = jarg2 == null ? "" : jarg2.trim();
        try {
            if (key.startsWith("{")) {
                JSONObject o = new JSONObject(key);
                confId = o.optLong("conferenceId");
                userId = o.optLong("userId");
                userName = o.optString("userName", null);
                roles = o.optLong("roles");
            } else if (key.startsWith("/")) {
                for (String field : key.substring(1).split("/")) {
                    int colon = field.indexOf(':');
                    String name = colon < 0 ? field : field.substring(0, colon);
                    if (name.equals("conf_id")) {
                        confId = Long.parseLong(field.substring(colon + 1));
                    } else if (name.equals("user_id")) {
                        userId = Long.parseLong(field.substring(colon + 1));
                    } else if (name.equals("huid")) {
                        hostId = Long.parseLong(field.substring(colon + 1));
                    } else if (name.equals("ums_user_id")) {
                        umsUserId = Long.parseLong(field.substring(colon + 1));
                    } else if (name.equals("user_name")) {
                        userName = java.net.URLDecoder.decode(field.substring(colon + 1), "UTF-8");
                    }
                }
            } else if (!key.isEmpty()) {
                confId = Long.parseLong(key);
            }
        } catch (JSONException | NumberFormatException | java.io.UnsupportedEncodingException e) {
            confId = 0;
        }
        if (confId <= 0) {
            final int code = meetingsdkJNI.JoinMeetingStatus_status_getmeetininfo_failed_get();
            post(() -> {
                if (g.event != null) {
                    meetingsdkJNI.SwigDirector_IMeetingGroupEvent_OnJoinMeetingFailed(g.event, 0, code, "no conference id in join key");
                }
            });
            return 0;
        }
        Conference c = conferences.get(confId);
        if (c == null) {
            c = new Conference(confId);
            conferences.put(confId, c);
        }
        if (userId <= 0) {
            userId = ++nextUserId;
        }
        if (umsUserId > 0 && umsUserId == hostId) {
            roles |= ROLE_MASTER;
        }
        final Meeting m = new Meeting(g, c, new User(userId, userName != null ? userName : "user" + userId));
        m.self.properties.put("roles", roles);
        g.meeting = m;
        post(() -> {
            if (g.event != null) {
                meetingsdkJNI.SwigDirector_IMeetingGroupEvent_OnJoinMeetingSucceed(g.event, m.ptr, true);
            }
        });
        if (c.waitingRoomOpen && (roles & ROLE_MASTER) == 0) {
            m.self.properties.put("inWaitingRoom", true);
            c.waiting.add(m);
            final List<Meeting> told = new ArrayList<>(c.members);
            told.add(m);
            final List<Long> ids = new ArrayList<>();
            ids.add(m.self.id);
            post(() -> {
                for (Meeting member : told) {
                    if (member.userEvent != null) {
                        meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersAdded(member.userEvent, idArray(ids), 1);
                    }
                }
            });
            return confId;
        }
        enter(m);
        return confId;
    }

    /** The participant joins the conference's participants: they get the whole list, the others them. */
    static void enter(final Meeting m) {
        final List<Meeting> others = new ArrayList<>(m.conference.members);
        m.conference.members.add(m);
        post(() -> {
            if (m.userEvent != null) {
                List<Long> ids = new ArrayList<>();
                for (Meeting member : m.conference.members) {
                    ids.add(member.self.id);
                }
                meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnUsersAdded(m.userEvent, idArray(ids), ids.size());
            }
            for (Meeting other : others) {
                if (other.userEvent != null) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(m.self.id);
                    meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnUsersAdded(other.userEvent, idArray(ids), 1);
                }
            }
        });
    }

    // ---- meeting ------------------------------------------------------------------------------

    @Implementation
    protected static String IMeeting_GetSetting(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? "" : m.conference.setting;
    }

    /** A config data item of the meeting; one never set is empty, as the engine answers it. */
    @Implementation
    protected static String IMeeting_GetConfigDataItem(long jarg1, IMeeting jarg1_, long jarg2) {
        Meeting m = at(jarg1, Meeting.class);
        String value = m == null ? null : m.conference.configItems.get(jarg2);
        return value == null ? "" : value;
    }

    @Implementation
    protected static boolean IMeeting_SetConfigDataItem(long jarg1, IMeeting jarg1_, long jarg2, String jarg3) {
        Meeting m = at(jarg1, Meeting.class);
        if (m == null || jarg3 == null) {
            return false;
        }
        m.conference.configItems.put(jarg2, jarg3);
        return true;
    }

    @Implementation
    protected static long IMeeting_ID(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.conference.id;
    }

    @Implementation
    protected static void IMeeting_SetEventListener(long jarg1, IMeeting jarg1_, long jarg2, IMeetingEvent jarg2_) {
        Meeting m = at(jarg1, Meeting.class);
        if (m != null) {
            m.event = jarg2_;
        }
    }

    @Implementation
    protected static long IMeeting_GetChatMgr(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.chatMgr;
    }

    @Implementation
    protected static long IMeeting_GetUserService(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.userService;
    }

    @Implementation
    protected static long IMeeting_GetStreamService(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.streamService;
    }

    @Implementation
    protected static long IMeeting_GetHandsupMgr(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.handsupMgr;
    }

    @Implementation
    protected static long IMeeting_GetSttService(long jarg1, IMeeting jarg1_) {
        Meeting m = at(jarg1, Meeting.class);
        return m == null ? 0 : m.sttService;
    }

    @Implementation
    protected static synchronized boolean IMeeting_Quit(long jarg1, IMeeting jarg1_) {
        final Meeting m = at(jarg1, Meeting.class);
        if (m == null || m.left) {
            return false;
        }
        m.left = true;
        m.conference.members.remove(m);
        m.conference.waiting.remove(m);
        if (m.group.meeting == m) {
            m.group.meeting = null;
        }
        final List<Meeting> others = new ArrayList<>(m.conference.members);
        final int reason = meetingsdkJNI.QuitReason_selfleft_get();
        post(() -> {
            if (m.event != null) {
                meetingsdkJNI.SwigDirector_IMeetingEvent_OnQuit(m.event, reason);
            }
            for (Meeting other : others) {
                if (other.userEvent != null) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(m.self.id);
                    meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnUsersRemoved(other.userEvent, idArray(ids), 1);
                }
            }
        });
        return true;
    }

    /**
     * The host ends the meeting: everyone leaves; the host's meeting event gets {@code OnQuit(selfleft)},
     * every other participant's {@code OnQuit(host_terminate_meeting)}.
     */
    @Implementation
    protected static synchronized boolean IMeeting_Terminate(long jarg1, IMeeting jarg1_) {
        final Meeting host = at(jarg1, Meeting.class);
        if (host == null || host.left) {
            return false;
        }
        final int self = meetingsdkJNI.QuitReason_selfleft_get();
        final int ended = meetingsdkJNI.QuitReason_host_terminate_meeting_get();
        for (final Meeting m : new ArrayList<>(host.conference.members)) {
            m.left = true;
            host.conference.members.remove(m);
            if (m.group.meeting == m) {
                m.group.meeting = null;
            }
            post(() -> {
                if (m.event != null) {
                    meetingsdkJNI.SwigDirector_IMeetingEvent_OnQuit(m.event, m == host ? self : ended);
                }
            });
        }
        return true;
    }

    // ---- chat ---------------------------------------------------------------------------------

    @Implementation
    protected static void IChatMgr_SetEvent(long cPtr, IChatMgr obj, long mEvent, IChatMgrEvent ievent) {
        Facet f = facet(cPtr, "chat");
        if (f != null) {
            f.meeting.chatEvent = ievent;
        }
    }

    @Implementation
    protected static long StringHelper_CreateWChar(String jarg1) {
        return jarg1 == null ? 0 : alloc(jarg1);
    }

    @Implementation
    protected static void StringHelper_DeleteWChar(long jarg1) {
        if (heap.get(jarg1) instanceof String) {
            heap.remove(jarg1);
        }
    }

    @Implementation
    protected static String StringHelper_WChar2JNIString(long jarg1) {
        return at(jarg1, String.class);
    }

    @Implementation
    protected static boolean IChatMgr_SendMessage(long cPtr, IChatMgr obj, String message, long MessageType) {
        String text = at(MessageType, String.class);
        return text != null && deliver(facet(cPtr, "chat"), message, text, false);
    }

    @Implementation
    protected static boolean IChatMgr_SendCustomMessage(long cPtr, IChatMgr obj, String message, String extra) {
        return extra != null && deliver(facet(cPtr, "chat"), message, extra, true);
    }

    /** Hands a message to the other participants the receiver id names ("0": all of them). */
    static boolean deliver(Facet chat, String receiver, String text, boolean custom) {
        if (chat == null || chat.meeting.left || receiver == null) {
            return false;
        }
        final Meeting from = chat.meeting;
        long receiverId;
        try {
            receiverId = Long.parseLong(receiver.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        List<Meeting> to = new ArrayList<>();
        for (Meeting member : from.conference.members) {
            if (member != from && (receiverId == 0 || member.self.id == receiverId)) {
                to.add(member);
            }
        }
        if (receiverId != 0 && to.isEmpty()) {
            return false;
        }
        String stamp = String.valueOf(System.currentTimeMillis());
        for (final Meeting member : to) {
            Message msg = new Message();
            msg.senderId = from.self.id;
            msg.senderName = from.self.name;
            msg.receiverId = receiverId;
            msg.receiverName = receiverId == 0 ? "" : member.self.name;
            msg.content = text;
            msg.stamp = stamp;
            final long ptr = alloc(msg);
            post(() -> {
                if (member.chatEvent == null) {
                    return;
                }
                if (custom) {
                    meetingsdkJNI.SwigDirector_IChatMgrEvent_OnRecvChatCustomMsg(member.chatEvent, ptr);
                } else {
                    meetingsdkJNI.SwigDirector_IChatMgrEvent_OnRecvChatMessage(member.chatEvent, ptr);
                }
            });
        }
        return true;
    }

    @Implementation
    protected static String IChatMessage_Content(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? null : m.content;
    }

    @Implementation
    protected static long IChatMessage_SenderID(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? 0 : m.senderId;
    }

    @Implementation
    protected static String IChatMessage_SenderName(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? null : m.senderName;
    }

    @Implementation
    protected static long IChatMessage_ReciverID(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? 0 : m.receiverId;
    }

    @Implementation
    protected static String IChatMessage_ReciverName(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? null : m.receiverName;
    }

    @Implementation
    protected static String IChatMessage_Stamp(long cPtr, IChatMessage obj) {
        Message m = at(cPtr, Message.class);
        return m == null ? null : m.stamp;
    }

    // ---- users --------------------------------------------------------------------------------

    @Implementation
    protected static void IQSUserService_SetEvent(long jarg1, IQSUserService jarg1_, long jarg2, IQSUserServiceEvent jarg3) {
        Facet f = facet(jarg1, "users");
        if (f != null) {
            f.meeting.userEvent = jarg3;
        }
    }

    @Implementation
    protected static long IQSUserService_Self(long jarg1, IQSUserService jarg1_) {
        Facet f = facet(jarg1, "users");
        return f == null ? 0 : f.meeting.self.ptr;
    }

    @Implementation
    protected static long IQSUserService_Count(long jarg1, IQSUserService jarg1_) {
        Facet f = facet(jarg1, "users");
        return f == null || f.meeting.left ? 0 : f.meeting.conference.members.size();
    }

    @Implementation
    protected static long IQSUserService_GetAt(long jarg1, IQSUserService jarg1_, long jarg2) {
        Facet f = facet(jarg1, "users");
        if (f == null || f.meeting.left || jarg2 < 0 || jarg2 >= f.meeting.conference.members.size()) {
            return 0;
        }
        return f.meeting.conference.members.get((int) jarg2).self.ptr;
    }

    @Implementation
    protected static long IQSUserService_Find(long jarg1, IQSUserService jarg1_, long jarg2) {
        Facet f = facet(jarg1, "users");
        if (f != null && !f.meeting.left) {
            for (Meeting member : f.meeting.conference.members) {
                if (member.self.id == jarg2) {
                    return member.self.ptr;
                }
            }
        }
        return 0;
    }

    @Implementation
    protected static long IUser_ID(long jarg1, IUser jarg1_) {
        User u = at(jarg1, User.class);
        return u == null ? 0 : u.id;
    }

    @Implementation
    protected static String IUser_Name(long jarg1, IUser jarg1_) {
        User u = at(jarg1, User.class);
        return u == null ? null : u.name;
    }

    /** A user's roles: the host bit for the one the server named host (huid) joining as themself, the speaker's bit AddPowers gives. */
    @Implementation
    protected static long IUser_Roles(long jarg1, IUser jarg1_) {
        User u = at(jarg1, User.class);
        Object roles = u == null ? null : u.properties.get("roles");
        return roles instanceof Long ? (Long) roles : 0;
    }

    /** Gives the listed users the powers paired with them; the speaker's power (5) is kept, as the speaker's bit of their roles. */
    @Implementation
    protected static boolean IQSUserService_AddPowers(long jarg1, IQSUserService jarg1_, long jarg2, long jarg3, long jarg4) {
        Facet f = facet(jarg1, "users");
        List<?> ids = at(jarg2, List.class);
        long[] powers = at(jarg3, long[].class);
        if (f == null || ids == null || powers == null) {
            return false;
        }
        for (int i = 0; i < Math.min(ids.size(), powers.length); i++) {
            for (Meeting member : new ArrayList<>(f.meeting.conference.members)) {
                if (powers[i] == 5 && ids.get(i).equals(member.self.id)) {
                    changeProperty(member, "roles", (Long) member.self.properties.get("roles") | ROLE_SPEAKER);
                }
            }
        }
        return true;
    }

    @Implementation
    protected static long UINT32Vector_CreateVector() {
        return alloc(new ArrayList<Long>());
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected static void UINT32Vector_VectorAdd(long jarg1, long jarg2) {
        List<Long> vector = at(jarg1, List.class);
        if (vector != null) {
            vector.add(jarg2);
        }
    }

    // ---- waiting room --------------------------------------------------------------------------

    @Implementation
    protected static boolean IMeeting_SetWaitingRoomStatus(long jarg1, IMeeting jarg1_, boolean jarg2) {
        Meeting m = at(jarg1, Meeting.class);
        if (m == null || m.left) {
            return false;
        }
        m.conference.waitingRoomOpen = jarg2;
        final boolean open = jarg2;
        final long stamp = System.currentTimeMillis() / 1000;
        for (final Meeting member : new ArrayList<>(m.conference.members)) {
            post(() -> {
                if (member.event != null) {
                    meetingsdkJNI.SwigDirector_IMeetingEvent_OnSetWaitingRoomStatusChanged(member.event, open, stamp);
                }
            });
        }
        return true;
    }

    /** Admits the listed waiting users ({@code jarg4} false); sending participants back is not stood in for. */
    @Implementation
    protected static synchronized boolean IMeeting_UpdateWaitingUsersStatus(long jarg1, IMeeting jarg1_, long jarg2, long jarg3, boolean jarg4) {
        Meeting m = at(jarg1, Meeting.class);
        long[] ids = at(jarg2, long[].class);
        if (m == null || m.left || ids == null || jarg4) {
            return false;
        }
        final List<Meeting> admitted = new ArrayList<>();
        final List<Long> admittedIds = new ArrayList<>();
        for (int i = 0; i < jarg3 && i < ids.length; i++) {
            for (Meeting w : m.conference.waiting) {
                if (w.self.id == ids[i]) {
                    m.conference.waiting.remove(w);
                    w.self.properties.put("inWaitingRoom", false);
                    admitted.add(w);
                    admittedIds.add(w.self.id);
                }
            }
        }
        final List<Meeting> told = new ArrayList<>(m.conference.members);
        told.addAll(m.conference.waiting);
        told.addAll(admitted);
        post(() -> {
            for (Meeting member : told) {
                if (member.userEvent != null) {
                    meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersRemoved(member.userEvent, idArray(admittedIds), admittedIds.size());
                }
            }
        });
        for (Meeting w : admitted) {
            enter(w);
        }
        return !admitted.isEmpty();
    }

    @Implementation
    protected static long IQSUserService_FindWaitingRoomUser(long jarg1, IQSUserService jarg1_, long jarg2) {
        Facet f = facet(jarg1, "users");
        if (f != null) {
            for (Meeting w : f.meeting.conference.waiting) {
                if (w.self.id == jarg2) {
                    return w.self.ptr;
                }
            }
        }
        return 0;
    }

    @Implementation
    protected static long IQSUserService_WaitingRoomUserCount(long jarg1, IQSUserService jarg1_) {
        Facet f = facet(jarg1, "users");
        return f == null ? 0 : f.meeting.conference.waiting.size();
    }

    // ---- hands up --------------------------------------------------------------------------

    @Implementation
    protected static void IHandsupMgr_SetEvent(long cPtr, IHandsupMgr obj, long eventPtr, IHandsupMgrEvent event) {
        Facet f = facet(cPtr, "handsup");
        if (f != null) {
            f.meeting.handsEvent = event;
        }
    }

    @Implementation
    protected static boolean IHandsupMgr_RequestHandsup(long cPtr, IHandsupMgr obj, String content) {
        Facet f = facet(cPtr, "handsup");
        if (f == null || f.meeting.left) {
            return false;
        }
        Conference c = f.meeting.conference;
        for (Hand h : c.hands) {
            if (h.user == f.meeting.self) {
                c.hands.remove(h);
            }
        }
        final Hand hand = new Hand(f.meeting.self, content);
        c.hands.add(hand);
        for (final Meeting member : new ArrayList<>(c.members)) {
            post(() -> {
                if (member.handsEvent != null) {
                    meetingsdkJNI.SwigDirector_IHandsupMgrEvent_OnRequestHandsupNotify(member.handsEvent, hand.ptr, true);
                }
            });
        }
        return true;
    }

    /** The host lets a client member whose hand is up speak: the hand keeps it and every participant is told. */
    @Implementation
    protected static boolean IHandsupMgr_AllowClientMemberSpeak(long cPtr, IHandsupMgr obj, long userId) {
        Facet f = facet(cPtr, "handsup");
        if (f == null || f.meeting.left) {
            return false;
        }
        Conference c = f.meeting.conference;
        for (final Hand hand : c.hands) {
            if (hand.user.id == userId) {
                hand.allowedStamp = System.currentTimeMillis();
                for (final Meeting member : new ArrayList<>(c.members)) {
                    post(() -> {
                        if (member.handsEvent != null) {
                            meetingsdkJNI.SwigDirector_IHandsupMgrEvent_OnAllowToSpeakNotify(member.handsEvent, hand.ptr);
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    @Implementation
    protected static long IHandsupMgr_Count(long cPtr, IHandsupMgr obj) {
        Facet f = facet(cPtr, "handsup");
        return f == null ? 0 : f.meeting.conference.hands.size();
    }

    @Implementation
    protected static long IHandsupMgr_GetAt(long cPtr, IHandsupMgr obj, long index) {
        Facet f = facet(cPtr, "handsup");
        List<Hand> hands = f == null ? null : f.meeting.conference.hands;
        return hands == null || index < 0 || index >= hands.size() ? 0 : hands.get((int) index).ptr;
    }

    @Implementation
    protected static long IHandsupMember_UserID(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h == null ? 0 : h.user.id;
    }

    @Implementation
    protected static String IHandsupMember_Name(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h == null ? null : h.user.name;
    }

    @Implementation
    protected static String IHandsupMember_Content(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h == null ? null : h.content;
    }

    @Implementation
    protected static BigInteger IHandsupMember_HandsupStamp(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h == null ? null : BigInteger.valueOf(h.stamp);
    }

    /** A raised hand is a client user's own request. */
    @Implementation
    protected static int IHandsupMember_OperType(long cPtr, IHandsupMember obj) {
        return HandupOperateType_userHandsup_get();
    }

    @Implementation
    protected static int IHandsupMember_Status(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h != null && h.allowedStamp != 0 ? HandsupStatus_speaking_get() : HandsupStatus_handsup_get();
    }

    @Implementation
    protected static BigInteger IHandsupMember_AllowSpeakStamp(long cPtr, IHandsupMember obj) {
        Hand h = at(cPtr, Hand.class);
        return h == null ? null : BigInteger.valueOf(h.allowedStamp);
    }

    @Implementation
    protected static int IHandsupMember_Type(long cPtr, IHandsupMember obj) {
        return HandsupUserType_client_get();
    }

    @Implementation
    protected static int HandupOperateType_userHandsup_get() {
        return 0;
    }

    @Implementation
    protected static int HandupOperateType_invitedSpeak_get() {
        return 1;
    }

    @Implementation
    protected static int HandsupStatus_handsup_get() {
        return 0;
    }

    @Implementation
    protected static int HandsupStatus_speaking_get() {
        return 1;
    }

    @Implementation
    protected static int HandsupUserType_unknow_get() {
        return 0;
    }

    @Implementation
    protected static int HandsupUserType_client_get() {
        return 1;
    }

    @Implementation
    protected static int HandsupUserType_live_get() {
        return 2;
    }

    @Implementation
    protected static int HandsupUserType_phone_get() {
        return 3;
    }

    // ---- teams (breakout groups) -------------------------------------------------------------

    @Implementation
    protected static void IQSTeamService_AddEvent(long jarg1, IQSTeamService jarg1_, long jarg2, IQSTeamServiceEvent jarg3) {
        Group g = at(jarg1, Group.class);
        if (g != null) {
            g.teamEvent = jarg3;
        }
    }

    /** The participant's meeting behind a team service (the group's main meeting), or null. */
    static Meeting teamsOf(long service) {
        Group g = at(service, Group.class);
        return g == null || g.meeting == null || g.meeting.left ? null : g.meeting;
    }

    static void teamEvent(Meeting m, java.util.function.Consumer<IQSTeamServiceEvent> call) {
        post(() -> {
            if (m.group.teamEvent != null) {
                call.accept(m.group.teamEvent);
            }
        });
    }

    /**
     * The host starts the teams listed: every participant's team service gets
     * {@code OnTeamsStatusChanged(open)}, the host's also {@code OnStartTeamsSucceed}.
     */
    @Implementation
    protected static boolean IQSTeamService_StartTeams(long jarg1, IQSTeamService jarg1_, int jarg2, long jarg3, TeamsSettings jarg4, long jarg5) {
        final Meeting host = teamsOf(jarg1);
        List<?> list = at(jarg5, List.class);
        if (host == null || host.conference.teamsStarted || list == null || list.isEmpty()) {
            return false;
        }
        Conference c = host.conference;
        setTeams(c, list);
        c.teamsType = jarg2;
        c.teamsStamp = String.valueOf(System.currentTimeMillis());
        c.teamsStarted = true;
        teamEvent(host, e -> meetingsdkJNI.SwigDirector_IQSTeamServiceEvent_OnStartTeamsSucceed(e));
        for (Meeting member : c.members) {
            teamEvent(member, e -> meetingsdkJNI.SwigDirector_IQSTeamServiceEvent_OnTeamsStatusChanged(e, TeamsState_open_get()));
        }
        return true;
    }

    @Implementation
    protected static boolean IQSTeamService_UpdateTeamsInfo(long jarg1, IQSTeamService jarg1_, long jarg2) {
        Meeting m = teamsOf(jarg1);
        List<?> list = at(jarg2, List.class);
        if (m == null || list == null) {
            return false;
        }
        setTeams(m.conference, list);
        return true;
    }

    static void setTeams(Conference c, List<?> teamInfos) {
        c.teams.clear();
        for (Object p : teamInfos) {
            String[] info = at((Long) p, String[].class);
            c.teams.put(info[0], info[1]);
        }
    }

    @Implementation
    protected static boolean IQSTeamService_IsTeamsStart(long jarg1, IQSTeamService jarg1_) {
        Meeting m = teamsOf(jarg1);
        return m != null && m.conference.teamsStarted;
    }

    @Implementation
    protected static boolean IQSTeamService_GetTeamsInfo(long jarg1, IQSTeamService jarg1_, long jarg2) {
        Meeting m = teamsOf(jarg1);
        @SuppressWarnings("unchecked")
        List<Long> out = at(jarg2, List.class);
        if (m == null || out == null) {
            return false;
        }
        for (Map.Entry<String, String> team : m.conference.teams.entrySet()) {
            out.add(alloc(new String[] {team.getKey(), team.getValue()}));
        }
        return true;
    }

    @Implementation
    protected static boolean IQSTeamService_GetTeamName(long jarg1, IQSTeamService jarg1_, String jarg2, long jarg3) {
        Meeting m = teamsOf(jarg1);
        StringBuilder out = at(jarg3, StringBuilder.class);
        String name = m == null ? null : m.conference.teams.get(jarg2);
        if (name == null || out == null) {
            return false;
        }
        out.setLength(0);
        out.append(name);
        return true;
    }

    /** The participant's team; false in the main meeting. */
    @Implementation
    protected static boolean IQSTeamService_GetCurrentTeamInfo(long jarg1, IQSTeamService jarg1_, long jarg2, TeamInfo jarg3) {
        Meeting m = teamsOf(jarg1);
        String[] out = at(jarg2, String[].class);
        if (m == null || out == null || "0".equals(m.teamId)) {
            return false;
        }
        out[0] = m.teamId;
        out[1] = m.conference.teams.get(m.teamId);
        return true;
    }

    /** The main meeting's settings, which the teams share. */
    @Implementation
    protected static String IQSTeamService_GetMainMeetingSetting(long jarg1, IQSTeamService jarg1_) {
        Meeting m = teamsOf(jarg1);
        return m == null ? "" : m.conference.setting;
    }

    @Implementation
    protected static long IQSTeamService_GetHostUserID(long jarg1, IQSTeamService jarg1_) {
        Meeting host = hostOf(teamsOf(jarg1));
        return host == null ? 0 : host.self.id;
    }

    @Implementation
    protected static boolean IQSTeamService_GetHostCurrentTeamId(long jarg1, IQSTeamService jarg1_, long jarg2) {
        Meeting host = hostOf(teamsOf(jarg1));
        StringBuilder out = at(jarg2, StringBuilder.class);
        if (host == null || out == null) {
            return false;
        }
        out.setLength(0);
        out.append(host.teamId);
        return true;
    }

    static Meeting hostOf(Meeting m) {
        if (m != null) {
            for (Meeting member : m.conference.members) {
                if ((IUser_Roles(member.self.ptr, null) & ROLE_MASTER) != 0) {
                    return member;
                }
            }
        }
        return null;
    }

    @Implementation
    protected static boolean IQSTeamService_GetTeamsProperty(long jarg1, IQSTeamService jarg1_, long jarg2, TeamsProperty jarg3) {
        Meeting m = teamsOf(jarg1);
        int[] out = at(jarg2, int[].class);
        if (m == null || out == null || !m.conference.teamsStarted) {
            return false;
        }
        out[0] = m.conference.teamsType;
        return true;
    }

    @Implementation
    protected static boolean IQSTeamService_GetTeamsStatus(long jarg1, IQSTeamService jarg1_, long jarg2, TeamsStatus jarg3) {
        Meeting m = teamsOf(jarg1);
        Object[] out = at(jarg2, Object[].class);
        if (m == null || out == null) {
            return false;
        }
        out[0] = m.conference.teamsStarted ? TeamsState_open_get() : TeamsState_close_get();
        out[1] = m.conference.teamsStamp;
        return true;
    }

    /**
     * The participant moves into the team: their team service gets {@code OnJoinTeamSucceed}, the
     * others' {@code OnUserJoinedTeam}; a team that isn't there gets {@code OnJoinTeamFailed}.
     */
    @Implementation
    protected static boolean IQSTeamService_JoinTeam(long jarg1, IQSTeamService jarg1_, String jarg2) {
        final Meeting m = teamsOf(jarg1);
        if (m == null) {
            return false;
        }
        if (!m.conference.teamsStarted || !m.conference.teams.containsKey(jarg2)) {
            teamEvent(m, e -> meetingsdkJNI.SwigDirector_IQSTeamServiceEvent_OnJoinTeamFailed(e, 1));
            return true;
        }
        m.teamId = jarg2;
        teamEvent(m, e -> meetingsdkJNI.SwigDirector_IQSTeamServiceEvent_OnJoinTeamSucceed(e));
        for (Meeting member : m.conference.members) {
            if (member != m) {
                teamEvent(member, e -> meetingsdkJNI.SwigDirector_IQSTeamServiceEvent_OnUserJoinedTeam(e, m.self.ptr, jarg2));
            }
        }
        return true;
    }

    @Implementation
    protected static long new_TeamInfo() {
        return alloc(new String[2]);
    }

    @Implementation
    protected static String TeamInfo_m_strTeamID_get(long jarg1, TeamInfo jarg1_) {
        String[] t = at(jarg1, String[].class);
        return t == null ? null : t[0];
    }

    @Implementation
    protected static void TeamInfo_m_strTeamID_set(long jarg1, TeamInfo jarg1_, String jarg2) {
        String[] t = at(jarg1, String[].class);
        if (t != null) {
            t[0] = jarg2;
        }
    }

    @Implementation
    protected static String TeamInfo_m_strTeamName_get(long jarg1, TeamInfo jarg1_) {
        String[] t = at(jarg1, String[].class);
        return t == null ? null : t[1];
    }

    @Implementation
    protected static void TeamInfo_m_strTeamName_set(long jarg1, TeamInfo jarg1_, String jarg2) {
        String[] t = at(jarg1, String[].class);
        if (t != null) {
            t[1] = jarg2;
        }
    }

    @Implementation
    protected static long TeamInfoVector_CreateVector() {
        return alloc(new ArrayList<Long>());
    }

    /** The vector keeps a copy of the team, as std::vector does. */
    @Implementation
    protected static void TeamInfoVector_Add(long jarg1, long jarg2, TeamInfo jarg2_) {
        @SuppressWarnings("unchecked")
        List<Long> v = at(jarg1, List.class);
        String[] t = at(jarg2, String[].class);
        if (v != null && t != null) {
            v.add(alloc(t.clone()));
        }
    }

    @Implementation
    protected static long TeamInfoVector_Size(long jarg1) {
        List<?> v = at(jarg1, List.class);
        return v == null ? 0 : v.size();
    }

    @Implementation
    protected static long TeamInfoVector_Get(long jarg1, int jarg2) {
        List<?> v = at(jarg1, List.class);
        return v == null || jarg2 < 0 || jarg2 >= v.size() ? 0 : (Long) v.get(jarg2);
    }

    @Implementation
    protected static long new_TeamsProperty() {
        return alloc(new int[1]);
    }

    @Implementation
    protected static int TeamsProperty_m_teamsType_get(long jarg1, TeamsProperty jarg1_) {
        int[] p = at(jarg1, int[].class);
        return p == null ? TeamsType_none_get() : p[0];
    }

    @Implementation
    protected static long new_TeamsStatus() {
        return alloc(new Object[] {TeamsState_close_get(), ""});
    }

    @Implementation
    protected static int TeamsStatus_m_status_get(long jarg1, TeamsStatus jarg1_) {
        Object[] s = at(jarg1, Object[].class);
        return s == null ? TeamsState_close_get() : (Integer) s[0];
    }

    @Implementation
    protected static String TeamsStatus_m_strTimeStamp_get(long jarg1, TeamsStatus jarg1_) {
        Object[] s = at(jarg1, Object[].class);
        return s == null ? null : (String) s[1];
    }

    @Implementation
    protected static long ReferenceHelper_CreateString__SWIG_0(String jarg1) {
        return alloc(new StringBuilder(jarg1 == null ? "" : jarg1));
    }

    @Implementation
    protected static long ReferenceHelper_CreateString__SWIG_1() {
        return alloc(new StringBuilder());
    }

    @Implementation
    protected static String ReferenceHelper_Value4String(long jarg1) {
        StringBuilder s = at(jarg1, StringBuilder.class);
        return s == null ? null : s.toString();
    }

    @Implementation
    protected static void ReferenceHelper_DeleteString(long jarg1) {
        if (heap.get(jarg1) instanceof StringBuilder) {
            heap.remove(jarg1);
        }
    }

    @Implementation
    protected static int TeamsState_close_get() {
        return 0;
    }

    @Implementation
    protected static int TeamsState_open_get() {
        return 1;
    }

    @Implementation
    protected static int TeamsState_closeWait_get() {
        return 2;
    }

    @Implementation
    protected static int TeamsType_none_get() {
        return 0;
    }

    @Implementation
    protected static int TeamsType_radom_get() {
        return 1;
    }

    @Implementation
    protected static int TeamsType_label_get() {
        return 2;
    }

    @Implementation
    protected static int TeamsType_manual_get() {
        return 3;
    }

    @Implementation
    protected static int TeamsType_custom_get() {
        return 4;
    }

    // ---- devices: the speaker and its loudspeaker switch, the camera ------------------------------

    @Implementation
    protected static int QSDeviceType_camera_get() {
        return 3;
    }

    @Implementation
    protected static long IQSDeviceHelper_convert2IQSCamera(long jarg1, IQSDevice jarg1_) {
        return at(jarg1, Camera.class) == null ? 0 : jarg1;
    }

    @Implementation
    protected static boolean IQSCamera_StopPreview(long jarg1, IQSCamera jarg1_) {
        return at(jarg1, Camera.class) != null;
    }

    @Implementation
    protected static int QSDeviceType_speaker_get() {
        return 2;
    }

    @Implementation
    protected static long IQSDeviceService_GetDevice(long jarg1, IQSDeviceService jarg1_, int jarg2, String jarg3) {
        for (Object o : heap.values()) {
            if (o instanceof Group && ((Group) o).deviceService == jarg1) {
                return jarg2 == QSDeviceType_speaker_get() ? ((Group) o).speaker : jarg2 == QSDeviceType_camera_get() ? ((Group) o).camera : 0;
            }
        }
        return 0;
    }

    @Implementation
    protected static long IQSDeviceHelper_convert2IQSSpeaker(long jarg1, IQSDevice jarg1_) {
        return at(jarg1, boolean[].class) == null ? 0 : jarg1;
    }

    @Implementation
    protected static boolean IQSSpeaker_GetLoudspeakerStatus(long jarg1, IQSSpeaker jarg1_, long jarg2) {
        boolean[] speaker = at(jarg1, boolean[].class);
        boolean[] out = at(jarg2, boolean[].class);
        if (speaker == null || out == null) {
            return false;
        }
        out[0] = speaker[0];
        return true;
    }

    @Implementation
    protected static boolean IQSSpeaker_SetLoudspeakerStatus(long jarg1, IQSSpeaker jarg1_, boolean jarg2) {
        boolean[] speaker = at(jarg1, boolean[].class);
        if (speaker != null) {
            speaker[0] = jarg2;
        }
        return speaker != null;
    }

    @Implementation
    protected static long ReferenceHelper_CreateBOOL() {
        return alloc(new boolean[1]);
    }

    @Implementation
    protected static boolean ReferenceHelper_Value4BOOL(long jarg1) {
        boolean[] b = at(jarg1, boolean[].class);
        return b != null && b[0];
    }

    @Implementation
    protected static boolean IUser_GetPropertyValue(long jarg1, IUser jarg1_, String jarg2, long jarg3, VariantValue jarg3_) {
        User u = at(jarg1, User.class);
        Variant out = at(jarg3, Variant.class);
        if (u == null || out == null || !u.properties.containsKey(jarg2)) {
            return false;
        }
        Variant v = variantOf(u.properties.get(jarg2));
        out.vt = v.vt;
        out.b = v.b;
        out.ui4 = v.ui4;
        out.str = v.str;
        return true;
    }

    /** Sets a user's property and tells every participant of the conference. */
    static void changeProperty(Meeting m, String name, Object value) {
        Object old = m.self.properties.put(name, value);
        final long userId = m.self.id;
        final List<Long> changes = new ArrayList<>();
        changes.add(alloc(new Change(name, old, value)));
        final long event = alloc(changes);
        for (final Meeting member : new ArrayList<>(m.conference.members)) {
            post(() -> {
                if (member.userEvent != null) {
                    meetingsdkJNI.SwigDirector_IQSUserServiceEvent_OnUserPropertiesChanged(member.userEvent, userId, event);
                }
            });
        }
    }

    @Implementation
    protected static long IUserPropertiesEvent_Count(long jarg1, IUserPropertiesEvent jarg1_) {
        List<?> changes = at(jarg1, List.class);
        return changes == null ? 0 : changes.size();
    }

    @Implementation
    protected static long IUserPropertiesEvent_GetAt(long jarg1, IUserPropertiesEvent jarg1_, long jarg2) {
        List<?> changes = at(jarg1, List.class);
        return changes == null || jarg2 < 0 || jarg2 >= changes.size() ? 0 : (Long) changes.get((int) jarg2);
    }

    @Implementation
    protected static String IUserPropertiesEvent_UpdateInfo_m_pPropertyName_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_) {
        Change c = at(jarg1, Change.class);
        return c == null ? null : c.name;
    }

    @Implementation
    protected static long IUserPropertiesEvent_UpdateInfo_m_pOldValue_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_) {
        Change c = at(jarg1, Change.class);
        return c == null ? 0 : c.oldValue;
    }

    @Implementation
    protected static long IUserPropertiesEvent_UpdateInfo_m_pNewValue_get(long jarg1, IUserPropertiesEvent.UpdateInfo jarg1_) {
        Change c = at(jarg1, Change.class);
        return c == null ? 0 : c.newValue;
    }

    // ---- values and arrays --------------------------------------------------------------------

    @Implementation
    protected static long new_VariantValue() {
        return alloc(new Variant());
    }

    @Implementation
    protected static int VariantValue_m_vt_get(long jarg1, VariantValue jarg1_) {
        Variant v = at(jarg1, Variant.class);
        return v == null ? vtEmpty() : v.vt;
    }

    @Implementation
    protected static long VariantValue_m_ui4Val_get(long jarg1, VariantValue jarg1_) {
        Variant v = at(jarg1, Variant.class);
        return v == null ? 0 : v.ui4;
    }

    @Implementation
    protected static boolean VariantValue_m_bVal_get(long jarg1, VariantValue jarg1_) {
        Variant v = at(jarg1, Variant.class);
        return v != null && v.b;
    }

    @Implementation
    protected static String VariantValue_m_strVal_get(long jarg1, VariantValue jarg1_) {
        Variant v = at(jarg1, Variant.class);
        return v == null ? null : v.str;
    }

    @Implementation
    protected static long new_intArray(int jarg1) {
        return alloc(new long[Math.max(jarg1, 0)]);
    }

    @Implementation
    protected static long intArray_frompointer(long jarg1) {
        return at(jarg1, long[].class) == null ? 0 : jarg1;
    }

    @Implementation
    protected static long intArray_cast(long jarg1, intArray jarg1_) {
        return jarg1;
    }

    @Implementation
    protected static long intArray_getitem(long jarg1, intArray jarg1_, int jarg2) {
        long[] a = at(jarg1, long[].class);
        return a == null || jarg2 < 0 || jarg2 >= a.length ? 0 : a[jarg2];
    }

    @Implementation
    protected static void intArray_setitem(long jarg1, intArray jarg1_, int jarg2, long jarg3) {
        long[] a = at(jarg1, long[].class);
        if (a != null && jarg2 >= 0 && jarg2 < a.length) {
            a[jarg2] = jarg3;
        }
    }

    // ---- streams: audio and video on/off --------------------------------------------------------

    @Implementation
    protected static void IQSStreamService_AddStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2, long jarg3, IQSStreamEvent jarg4) {
        Facet f = facet(jarg1, "streams");
        if (f != null && jarg4 != null) {
            List<IQSStreamEvent> list = f.meeting.streamEvents.get(jarg2);
            if (list == null) {
                list = new ArrayList<>();
                f.meeting.streamEvents.put(jarg2, list);
            }
            if (!list.contains(jarg4)) {
                list.add(jarg4);
            }
        }
    }

    @Implementation
    protected static void IQSStreamService_RemoveStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2, long jarg3, IQSStreamEvent jarg4) {
        Facet f = facet(jarg1, "streams");
        if (f != null && f.meeting.streamEvents.get(jarg2) != null) {
            f.meeting.streamEvents.get(jarg2).remove(jarg4);
        }
    }

    /** The conference's streams: each participant's audio and video stream, in joining order. */
    @Implementation
    protected static long IQSStreamService_LoadStreamList(long jarg1, IQSStreamService jarg1_) {
        Facet f = facet(jarg1, "streams");
        if (f == null) {
            return 0;
        }
        List<Long> streams = new ArrayList<>();
        for (Meeting m : f.meeting.conference.members) {
            if (!m.left) {
                streams.add(m.audioStream);
                streams.add(m.videoStream);
                if (m == f.meeting.conference.sharer) {
                    streams.add(f.meeting.desktopOf(m));
                }
            }
        }
        return idArray(streams);
    }

    @Implementation
    protected static long IQSStreamVector_Count(long jarg1, IQSStreamVector jarg1_) {
        long[] a = at(jarg1, long[].class);
        return a == null ? 0 : a.length;
    }

    @Implementation
    protected static long IQSStreamVector_GetAt(long jarg1, IQSStreamVector jarg1_, long jarg2) {
        long[] a = at(jarg1, long[].class);
        return a == null || jarg2 < 0 || jarg2 >= a.length ? 0 : a[(int) jarg2];
    }

    @Implementation
    protected static void IQSStreamVector_Destroy(long jarg1, IQSStreamVector jarg1_) {
        heap.remove(jarg1);
    }

    @Implementation
    protected static long IQSStreamService_GetStream(long jarg1, IQSStreamService jarg1_, int jarg2, long jarg3) {
        Facet f = facet(jarg1, "streams");
        if (f == null) {
            return 0;
        }
        if (jarg2 == streamAudio()) {
            return f.meeting.audioStream;
        }
        if (jarg2 == streamVideo()) {
            return f.meeting.videoStream;
        }
        if (jarg2 == QSStreamType_desktop_get()) {
            // 0: the desktop being shared, else one's own (to share it)
            Meeting sharer = f.meeting.conference.sharer;
            if (sharer == null) {
                return jarg3 == 0 ? f.meeting.desktopStream : 0;
            }
            return jarg3 == 0 || jarg3 == sharer.desktopStream ? f.meeting.desktopOf(sharer) : 0;
        }
        return 0;
    }

    @Implementation
    protected static long IQSStreamHelper_convert2IQSAudioStream(long jarg1, IQSStream jarg1_) {
        return facet(jarg1, "audio") == null ? 0 : jarg1;
    }

    @Implementation
    protected static long IQSStreamHelper_convert2IQSVideoStream(long jarg1, IQSStream jarg1_) {
        return facet(jarg1, "video") == null ? 0 : jarg1;
    }

    @Implementation
    protected static long IQSStreamHelper_convert2IQSDesktopStream(long jarg1, IQSStream jarg1_) {
        return facet(jarg1, "desktop") == null ? 0 : jarg1;
    }

    @Implementation
    protected static long IQSDesktopStream_SWIGUpcast(long jarg1) {
        return jarg1;
    }

    @Implementation
    protected static long IQSStream_GetStreamId(long jarg1, IQSStream jarg1_) {
        Facet f = at(jarg1, Facet.class);
        return f == null ? 0 : f.kind.equals("desktop") ? f.of.desktopStream : jarg1;
    }

    @Implementation
    protected static long IQSStream_GetSourceId(long jarg1, IQSStream jarg1_) {
        Facet f = at(jarg1, Facet.class);
        return f == null ? 0 : f.of.self.id;
    }

    @Implementation
    protected static int IQSStream_GetStreamType(long jarg1, IQSStream jarg1_) {
        if (facet(jarg1, "audio") != null) {
            return streamAudio();
        }
        if (facet(jarg1, "desktop") != null) {
            return QSStreamType_desktop_get();
        }
        return facet(jarg1, "video") != null ? streamVideo() : streamNone();
    }

    @Implementation
    protected static boolean IQSAudioStream_StartVoip(long jarg1, IQSAudioStream jarg1_) {
        return setAudio(facet(jarg1, "audio"), AUDIO_VOIP_ON);
    }

    @Implementation
    protected static boolean IQSAudioStream_StopVoip__SWIG_0(long jarg1, IQSAudioStream jarg1_) {
        return setAudio(facet(jarg1, "audio"), AUDIO_NONE);
    }

    @Implementation
    protected static boolean IQSAudioStream_StopVoip__SWIG_1(long jarg1, IQSAudioStream jarg1_, long jarg2) {
        return setAudio(facet(jarg1, "audio"), AUDIO_NONE);
    }

    /**
     * Mutes the listed users of the conference: VoIP on (1) goes to muted, phone open (4) likewise;
     * a user muting themself gets the self-mute state (2, 5), another's the host-mute state (3, 6).
     */
    @Implementation
    protected static boolean IQSAudioStream_MuteUser(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3) {
        return muteUsers(facet(jarg1, "audio"), at(jarg2, long[].class), jarg3, true);
    }

    /** Unmutes the listed users: the muted states go back to VoIP on (1) or phone open (4). */
    @Implementation
    protected static boolean IQSAudioStream_UnmuteUser(long jarg1, IQSAudioStream jarg1_, long jarg2, long jarg3) {
        return muteUsers(facet(jarg1, "audio"), at(jarg2, long[].class), jarg3, false);
    }

    /** Mutes everyone else in the conference (the host muting all): each gets the host-mute state, as MuteUser gives. */
    @Implementation
    protected static boolean IQSAudioStream_MuteAll(long jarg1, IQSAudioStream jarg1_) {
        return muteAll(facet(jarg1, "audio"), true);
    }

    /** Lifts the host-mute of everyone else (states 3 and 6 back to 1 and 4). */
    @Implementation
    protected static boolean IQSAudioStream_UnmuteAll(long jarg1, IQSAudioStream jarg1_) {
        return muteAll(facet(jarg1, "audio"), false);
    }

    /** The meeting's voice setting "muteAll": whether the host muted all. */
    @Implementation
    protected static boolean IQSAudioStream_GetVoiceInfo(long jarg1, IQSAudioStream jarg1_, String jarg2, long jarg3, VariantValue jarg3_) {
        Facet audio = facet(jarg1, "audio");
        Variant out = at(jarg3, Variant.class);
        if (audio == null || out == null || !"muteAll".equals(jarg2)) {
            return false;
        }
        out.vt = vtBool();
        out.b = audio.meeting.conference.muteAll;
        return true;
    }

    /** Mutes or unmutes the others; the conference's "muteAll" follows, told to every participant by {@code OnPropertyChanged}. */
    static boolean muteAll(Facet audio, boolean mute) {
        long[] others = audio == null ? null : audio.meeting.conference.members.stream()
                .filter(m -> m != audio.meeting && (mute || List.of(3L, 6L).contains(m.self.properties.get("audioStatus"))))
                .mapToLong(m -> m.self.id).toArray();
        if (!muteUsers(audio, others, others == null ? 0 : others.length, mute)) {
            return false;
        }
        Conference c = audio.meeting.conference;
        final long old = alloc(variantOf(c.muteAll));
        final long now = alloc(variantOf(mute));
        c.muteAll = mute;
        for (final Meeting member : new ArrayList<>(c.members)) {
            post(() -> {
                if (member.event != null) {
                    meetingsdkJNI.SwigDirector_IMeetingEvent_OnPropertyChanged(member.event, "muteAll", old, now);
                }
            });
        }
        return true;
    }

    static boolean muteUsers(Facet audio, long[] ids, long count, boolean mute) {
        if (audio == null || audio.meeting.left || ids == null) {
            return false;
        }
        for (int i = 0; i < count && i < ids.length; i++) {
            for (Meeting member : audio.meeting.conference.members) {
                if (member.self.id != ids[i]) {
                    continue;
                }
                Object now = member.self.properties.get("audioStatus");
                long status = now instanceof Long ? (Long) now : AUDIO_NONE;
                boolean phone = status >= 4;
                long next;
                if (mute) {
                    next = status == 1 || status == 4 ? status + (member == audio.meeting ? 1 : 2) : status;
                } else {
                    next = (status == 2 || status == 3 || status == 5 || status == 6) ? (phone ? 4 : AUDIO_VOIP_ON) : status;
                }
                if (next != status) {
                    changeProperty(member, "audioStatus", next);
                }
            }
        }
        return true;
    }

    static boolean setAudio(Facet audio, long status) {
        if (audio == null || audio.meeting.left) {
            return false;
        }
        if (!Long.valueOf(status).equals(audio.meeting.self.properties.get("audioStatus"))) {
            changeProperty(audio.meeting, "audioStatus", status);
        }
        return true;
    }

    @Implementation
    protected static boolean IQSVideoStream_StartShare(long jarg1, IQSVideoStream jarg1_, String jarg2) {
        final Facet video = facet(jarg1, "video");
        if (video == null || video.meeting.left) {
            return false;
        }
        final String device = jarg2 == null ? "" : jarg2;
        changeProperty(video.meeting, "videos", String.valueOf(video.meeting.videoStream));
        shareChanged(video, true, device);
        return true;
    }

    @Implementation
    protected static boolean IQSVideoStream_StopShare__SWIG_0(long jarg1, IQSVideoStream jarg1_) {
        return stopShare(facet(jarg1, "video"));
    }

    @Implementation
    protected static boolean IQSVideoStream_StopShare__SWIG_1(long jarg1, IQSVideoStream jarg1_, long jarg2) {
        return stopShare(facet(jarg1, "video"));
    }

    static boolean stopShare(Facet video) {
        if (video == null || video.meeting.left) {
            return false;
        }
        changeProperty(video.meeting, "videos", "");
        shareChanged(video, false, null);
        return true;
    }

    static void shareChanged(final Facet video, final boolean started, final String device) {
        final long streamId = video.meeting.videoStream;
        final int type = streamVideo();
        final Meeting sender = video.meeting;
        for (final Meeting member : new ArrayList<>(sender.conference.members)) {
            post(() -> {
                List<IQSStreamEvent> listeners = member.streamEvents.get(type);
                if (listeners == null) {
                    return;
                }
                for (IQSStreamEvent l : new ArrayList<>(listeners)) {
                    if (member == sender && l instanceof IQSVideoStreamEvent) {
                        if (started) {
                            meetingsdkJNI.SwigDirector_IQSVideoStreamEvent_OnVideoShareStarted((IQSVideoStreamEvent) l, device, streamId, true);
                        } else {
                            meetingsdkJNI.SwigDirector_IQSVideoStreamEvent_OnVideoShareStopped((IQSVideoStreamEvent) l, streamId, true);
                        }
                    } else if (member != sender) {
                        if (started) {
                            meetingsdkJNI.SwigDirector_IQSStreamEvent_OnStreamAdded(l, type, streamId);
                        } else {
                            meetingsdkJNI.SwigDirector_IQSStreamEvent_OnStreamRemoved(l, type, streamId);
                        }
                    }
                }
            });
        }
    }

    /**
     * The participant shares their desktop: their desktop listeners get {@code OnDesktopShareStarted},
     * the others {@code OnStreamAdded(desktop)}. One desktop is shared at a time.
     */
    @Implementation
    protected static synchronized boolean IQSDesktopStream_StartShare(long jarg1, IQSDesktopStream jarg1_, long jarg2, long jarg3, long jarg4, String jarg5) {
        final Facet desk = facet(jarg1, "desktop");
        if (desk == null || desk.of != desk.meeting || desk.meeting.left || desk.meeting.conference.sharer != null) {
            return false;
        }
        final Meeting sender = desk.meeting;
        sender.conference.sharer = sender;
        final int type = QSStreamType_desktop_get();
        for (final Meeting member : new ArrayList<>(sender.conference.members)) {
            post(() -> {
                for (IQSStreamEvent l : new ArrayList<>(member.streamEvents.getOrDefault(type, new ArrayList<>()))) {
                    if (member == sender && l instanceof IQSDesktopStreamEvent) {
                        meetingsdkJNI.SwigDirector_IQSDesktopStreamEvent_OnDesktopShareStarted((IQSDesktopStreamEvent) l, jarg1, sender.self.id, sender.self.id, 0, 0);
                    } else if (member != sender) {
                        meetingsdkJNI.SwigDirector_IQSStreamEvent_OnStreamAdded(l, type, jarg1);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Comment on the shared desktop: the sharer opens it for everyone (every participant's desktop
     * listeners get {@code OnDesktopCommentOpened(stream, stream, opener, width, height)}, the
     * stand-in's screen being 1280x720); another participant may open it only once the sharer has,
     * and only they are told.
     */
    @Implementation
    protected static synchronized boolean IQSDesktopStream_OpenComment(long jarg1, IQSDesktopStream jarg1_, long jarg2, IMemeoryRender jarg3) {
        Facet desk = facet(jarg1, "desktop");
        final Conference c = desk == null ? null : desk.meeting.conference;
        if (c == null || c.sharer == null || desk.of != c.sharer || (desk.meeting != c.sharer && !c.commentOn)) {
            return false;
        }
        List<Meeting> told = new ArrayList<>();
        if (desk.meeting != c.sharer) {
            told.add(desk.meeting);
        } else if (!c.commentOn) {
            told.addAll(c.members);
        }
        c.commentOn = true;
        final long streamId = c.sharer.desktopStream;
        final long opener = desk.meeting.self.id;
        final int type = QSStreamType_desktop_get();
        for (final Meeting member : told) {
            post(() -> {
                for (IQSStreamEvent l : new ArrayList<>(member.streamEvents.getOrDefault(type, new ArrayList<>()))) {
                    if (l instanceof IQSDesktopStreamEvent) {
                        meetingsdkJNI.SwigDirector_IQSDesktopStreamEvent_OnDesktopCommentOpened((IQSDesktopStreamEvent) l, streamId, streamId, opener, 1280, 720);
                    }
                }
            });
        }
        return true;
    }

    @Implementation
    protected static boolean IQSDesktopStream_IsCommentOn(long jarg1, IQSDesktopStream jarg1_) {
        Facet desk = facet(jarg1, "desktop");
        return desk != null && desk.of == desk.meeting.conference.sharer && desk.meeting.conference.commentOn;
    }

    // ---- the stand-in's enum numbers ------------------------------------------------------------

    static int streamNone() {
        return 0;
    }

    static int streamAudio() {
        return 4;
    }

    static int streamVideo() {
        return 1;
    }

    @Implementation
    protected static int QSStreamType_none_get() {
        return streamNone();
    }

    @Implementation
    protected static int QSStreamType_video_get() {
        return streamVideo();
    }

    @Implementation
    protected static int QSStreamType_desktop_get() {
        return 2;
    }

    @Implementation
    protected static int QSStreamType_whiteboard_get() {
        return 3;
    }

    @Implementation
    protected static int QSStreamType_audio_get() {
        return streamAudio();
    }

    @Implementation
    protected static int QSStreamType_desktop_rtmp_get() {
        return 5;
    }

    @Implementation
    protected static int QuitReason_selfleft_get() {
        return 0;
    }

    @Implementation
    protected static int QuitReason_host_terminate_meeting_get() {
        return 1;
    }

    @Implementation
    protected static int QuitReason_host_kick_out_get() {
        return 2;
    }

    @Implementation
    protected static int QuitReason_servers_stopped_get() {
        return 3;
    }

    @Implementation
    protected static int QuitReason_network_disconnect_get() {
        return 4;
    }

    @Implementation
    protected static int QuitReason_too_many_users_get() {
        return 5;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_succeeded_get() {
        return 0;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_networkconnect_failed_get() {
        return 1;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_networkreconnect_failed_get() {
        return 2;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_networkauth_failed_get() {
        return 3;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_getmeetininfo_failed_get() {
        return 4;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_getuserinfo_failed_get() {
        return 5;
    }

    @Implementation
    protected static int JoinMeetingStatus_status_cancelmeeting_get() {
        return 6;
    }

    static int vtEmpty() {
        return 0;
    }

    static int vtBool() {
        return 1;
    }

    static int vtUi4() {
        return 3;
    }

    static int vtBstr() {
        return 8;
    }

    @Implementation
    protected static int VariantType_vt_empty_get() {
        return vtEmpty();
    }

    @Implementation
    protected static int VariantType_vt_bool_get() {
        return vtBool();
    }

    @Implementation
    protected static int VariantType_vt_i4_get() {
        return 2;
    }

    @Implementation
    protected static int VariantType_vt_ui4_get() {
        return vtUi4();
    }

    @Implementation
    protected static int VariantType_vt_i8_get() {
        return 4;
    }

    @Implementation
    protected static int VariantType_vt_ui8_get() {
        return 5;
    }

    @Implementation
    protected static int VariantType_vt_r4_get() {
        return 6;
    }

    @Implementation
    protected static int VariantType_vt_r8_get() {
        return 7;
    }

    @Implementation
    protected static int VariantType_vt_bstr_get() {
        return vtBstr();
    }

    @Implementation
    protected static int VariantType_vt_set_get() {
        return 0x2000;
    }
}
