package com.tang.meetingsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tang.meetingsdk.config.QSRoomConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting-engine binding (com.tang.meetingsdk) driven the way the meeting SDK drives it, over the
 * engine's stand-in: join, chat, audio on and off, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingEngineBindingTest {

    /** One participant: a meeting group with the listeners the SDK registers. */
    static class Participant extends IMeetingGroupEvent {
        final IMeetingGroup group = meetingsdk.CreateMeetingGroup(new QSRoomConfig("/data", "/config"), this);
        IMeeting meeting;
        String joinFailure;
        long failureCode = -1;
        final List<String> quits = new ArrayList<>();
        final List<IChatMessage> received = new ArrayList<>();
        final List<Long> added = new ArrayList<>();
        final List<Long> removed = new ArrayList<>();
        final List<String> changes = new ArrayList<>();

        @Override
        public void OnJoinMeetingSucceed(IMeeting meetingInfo, boolean isInviting) {
            meeting = meetingInfo;
            meeting.SetEventListener(new IMeetingEvent() {
                @Override
                public void OnQuit(QuitReason eType) {
                    quits.add(eType.toString());
                }
            });
            meeting.GetChatMgr().SetEvent(new IChatMgrEvent() {
                @Override
                public void OnRecvChatMessage(IChatMessage data) {
                    received.add(data);
                }
            });
            meeting.GetUserService().SetEvent(new IQSUserServiceEvent() {
                @Override
                public void OnUsersAdded(SWIGTYPE_p_unsigned_int userids, long count) {
                    for (int i = 0; i < count; i++) {
                        added.add(intArray.frompointer(userids).getitem(i));
                    }
                }

                @Override
                public void OnUsersRemoved(SWIGTYPE_p_unsigned_int userids, long count) {
                    for (int i = 0; i < count; i++) {
                        removed.add(intArray.frompointer(userids).getitem(i));
                    }
                }

                @Override
                public void OnUserPropertiesChanged(long userid, IUserPropertiesEvent ev) {
                    for (long i = 0; i < ev.Count(); i++) {
                        IUserPropertiesEvent.UpdateInfo info = ev.GetAt(i);
                        changes.add(userid + ":" + info.getM_pPropertyName() + "=" + info.getM_pNewValue().getM_ui4Val());
                    }
                }
            });
        }

        @Override
        public void OnJoinMeetingFailed(long groupId, long errorCode, String errorMessage) {
            failureCode = errorCode;
            joinFailure = errorMessage;
        }

        Participant join(String key) {
            group.JoinMeeting(key);
            idle();
            return this;
        }

        IUser self() {
            return meeting.GetUserService().Self();
        }

        IQSAudioStream audio() {
            return IQSStreamHelper.convert2IQSAudioStream(meeting.GetStreamService().GetStream(QSStreamType.audio, 0));
        }

        boolean send(String receiver, String text) {
            SWIGTYPE_p_wchar_t wide = StringHelper.CreateWChar(text);
            boolean sent = meeting.GetChatMgr().SendMessage(receiver, wide);
            StringHelper.DeleteWChar(wide);
            idle();
            return sent;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long audioStatus(IUser user) {
        VariantValue value = new VariantValue();
        assertTrue(user.GetPropertyValue("audioStatus", value));
        assertEquals(VariantType.vt_ui4.swigValue(), value.getM_vt());
        return value.getM_ui4Val();
    }

    @Test
    public void joiningAConferenceReportsTheJoinedMeetingWithItsId() {
        Participant ann = new Participant().join("{\"conferenceId\": 4711, \"userName\": \"Ann\"}");

        assertNotNull(ann.meeting);
        assertEquals(4711, ann.meeting.ID());
        assertEquals("Ann", ann.self().Name());
        assertEquals(1, ann.meeting.GetUserService().Count());
        assertEquals(ann.self().ID(), (long) ann.added.get(0));
    }

    @Test
    public void aChatMessageReachesTheOtherParticipantThroughTheChatEvent() {
        Participant ann = new Participant().join("{\"conferenceId\": 4712, \"userName\": \"Ann\"}");
        Participant bob = new Participant().join("{\"conferenceId\": 4712, \"userName\": \"Bob\"}");

        assertTrue(ann.send(String.valueOf(bob.self().ID()), "hello Bob"));

        assertEquals(1, bob.received.size());
        IChatMessage message = bob.received.get(0);
        assertEquals("hello Bob", message.Content());
        assertEquals("Ann", message.SenderName());
        assertEquals(ann.self().ID(), message.SenderID());
        assertEquals(bob.self().ID(), message.ReciverID());
        assertTrue(ann.received.isEmpty());
    }

    @Test
    public void turningAudioOnAndOffChangesTheUsersAudioState() {
        Participant ann = new Participant().join("{\"conferenceId\": 4713, \"userName\": \"Ann\"}");
        long id = ann.self().ID();
        assertEquals(0, audioStatus(ann.self()));

        assertTrue(ann.audio().StartVoip());
        idle();
        assertEquals(1, audioStatus(ann.self()));

        assertTrue(ann.audio().StopVoip());
        idle();
        assertEquals(0, audioStatus(ann.self()));
        assertEquals(List.of(id + ":audioStatus=1", id + ":audioStatus=0"), ann.changes);
    }

    @Test
    public void aJoinKeyWithoutConferenceIdFailsTheJoin() {
        Participant ann = new Participant().join("not a conference");

        assertNull(ann.meeting);
        assertNotNull(ann.joinFailure);
        assertEquals(JoinMeetingStatus.status_getmeetininfo_failed.swigValue(), ann.failureCode);
        assertNull(ann.group.GetMainMeeting());
    }

    @Test
    public void participantsSeeEachOtherComeAndGo() {
        Participant ann = new Participant().join("4714");
        Participant bob = new Participant().join("{\"conferenceId\": 4714, \"userId\": 77, \"userName\": \"Bob\"}");

        assertEquals(77, bob.self().ID());
        assertEquals(List.of(ann.self().ID(), 77L), ann.added);
        assertEquals(2, bob.meeting.GetUserService().Count());
        assertEquals("Bob", ann.meeting.GetUserService().Find(77).Name());

        assertTrue(bob.meeting.Quit());
        idle();

        assertEquals(List.of(QuitReason.selfleft.toString()), bob.quits);
        assertEquals(List.of(77L), ann.removed);
        assertEquals(1, ann.meeting.GetUserService().Count());
        assertNull(ann.meeting.GetUserService().Find(77));
        assertFalse(bob.meeting.Quit());
    }

    @Test
    public void chatGoesOnlyToParticipantsOfTheConference() {
        Participant ann = new Participant().join("{\"conferenceId\": 4715, \"userName\": \"Ann\"}");
        Participant bob = new Participant().join("{\"conferenceId\": 4715, \"userName\": \"Bob\"}");
        Participant eve = new Participant().join("{\"conferenceId\": 4716, \"userName\": \"Eve\"}");

        assertTrue(ann.send("0", "to everyone"));
        assertFalse(ann.send(String.valueOf(eve.self().ID()), "to another conference"));
        assertTrue(bob.meeting.Quit());
        idle();
        assertFalse(bob.send("0", "after leaving"));

        assertEquals(1, bob.received.size());
        assertEquals("to everyone", bob.received.get(0).Content());
        assertEquals(0, bob.received.get(0).ReciverID());
        assertTrue(eve.received.isEmpty());
        assertTrue(ann.received.isEmpty());
    }

    @Test
    public void audioStateChangesReachEveryParticipant() {
        Participant ann = new Participant().join("{\"conferenceId\": 4717, \"userName\": \"Ann\"}");
        Participant bob = new Participant().join("{\"conferenceId\": 4717, \"userName\": \"Bob\"}");

        assertTrue(ann.audio().StartVoip());
        assertTrue(ann.audio().StartVoip());
        idle();

        assertEquals(List.of(ann.self().ID() + ":audioStatus=1"), bob.changes);
        assertEquals(1, audioStatus(bob.meeting.GetUserService().Find(ann.self().ID())));
        assertEquals(0, audioStatus(bob.self()));
        assertNull(IQSStreamHelper.convert2IQSAudioStream(ann.meeting.GetStreamService().GetStream(QSStreamType.video, 0)));
    }

    @Test
    public void turningVideoOnAndOffTellsTheSenderAndTheOthers() {
        Participant ann = new Participant().join("{\"conferenceId\": 4718, \"userName\": \"Ann\"}");
        Participant bob = new Participant().join("{\"conferenceId\": 4718, \"userName\": \"Bob\"}");
        final List<String> annSees = new ArrayList<>();
        final List<String> bobSees = new ArrayList<>();
        ann.meeting.GetStreamService().AddStreamEvent(QSStreamType.video, new IQSVideoStreamEvent() {
            @Override
            public void OnVideoShareStarted(String deviceId, long streamId, boolean success) {
                annSees.add("started " + deviceId);
            }

            @Override
            public void OnVideoShareStopped(long streamId, boolean success) {
                annSees.add("stopped");
            }
        });
        bob.meeting.GetStreamService().AddStreamEvent(QSStreamType.video, new IQSStreamEvent() {
            @Override
            public void OnStreamAdded(QSStreamType type, long streamId) {
                bobSees.add("added " + type);
            }

            @Override
            public void OnStreamRemoved(QSStreamType type, long streamId) {
                bobSees.add("removed " + type);
            }
        });
        IQSVideoStream video = IQSStreamHelper.convert2IQSVideoStream(ann.meeting.GetStreamService().GetStream(QSStreamType.video, 0));

        assertTrue(video.StartShare("front"));
        idle();
        assertTrue(video.StopShare());
        idle();

        assertEquals(List.of("started front", "stopped"), annSees);
        assertEquals(List.of("added video", "removed video"), bobSees);
    }
}
