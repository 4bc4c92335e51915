package com.cydelix.meeting.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.team.ui.TeamLoadingActivity;
import com.cydelix.meeting.team.ui.TeamSelectDialog;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_TeamInfo_t;
import com.tang.meetingsdk.TeamInfo;
import com.tang.meetingsdk.TeamInfoVector;
import com.tang.meetingsdk.TeamsSettings;
import com.tang.meetingsdk.TeamsType;
import com.tang.meetingsdk.meetingsdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The host splits the meeting into teams from another device; a participant picks one and joins it. */
@RunWith(RobolectricTestRunner.class)
public class TeamSplitTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    /** The host, from a device of their own, splits the meeting into "Team 1" and "Team 2". */
    private static void hostStartsTeams() {
        hostStartsTeams("1", "2");
    }

    /** The host splits the meeting into the teams "Team <id>" of the ids. */
    private static void hostStartsTeams(String... ids) {
        IMeetingGroup ann = meetingsdk.CreateMeetingGroup(null, null);
        ann.JoinMeeting("{\"conferenceId\": " + InMeeting.conference.tempConferenceId + ", \"userName\": \"Ann\", \"roles\": 4}");
        SWIGTYPE_p_std__vectorT_TeamInfo_t teams = TeamInfoVector.CreateVector();
        for (String id : ids) {
            TeamInfo team = new TeamInfo();
            team.setM_strTeamID(id);
            team.setM_strTeamName("Team " + id);
            TeamInfoVector.Add(teams, team);
        }
        InMeeting.idle();
        assertTrue(ann.GetTeamService().StartTeams(TeamsType.custom, new TeamsSettings(), teams));
        InMeeting.idle();
    }

    @Test
    public void whenTheHostSplitsTheMeetingAParticipantPicksATeamAndJoinsIt() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "27182818", "Bob");
        assertEquals(View.GONE, meeting.findViewById(R.id.gnet_team_ll_join).getVisibility());
        hostStartsTeams();

        // the join button shows and a prompt asks to choose a team
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.gnet_team_ll_join).getVisibility());
        View prompt = meeting.getWindow().getDecorView();
        assertEquals(app.getString(R.string.gnet_team_dialog_select_title), ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        InMeeting.tapText(meeting, app.getString(R.string.gnet_team_dialog_select_confirm));

        TeamSelectDialog select = (TeamSelectDialog) meeting.getSupportFragmentManager().findFragmentByTag(TeamSelectDialog.TAG);
        RecyclerView list = select.requireView().findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(List.of("Team 1", "Team 2"), names);
        assertTrue(StubLogin.tapText(select.requireView(), app.getString(R.string.gnet_team_dialog_join_confirm)));

        Intent toLoading = shadowOf(meeting).getNextStartedActivity();
        TeamLoadingActivity loading = Robolectric.buildActivity(TeamLoadingActivity.class, toLoading).setup().get();
        assertEquals(app.getString(R.string.gnet_team_loading_join, "Team 1"),
                ((TextView) loading.findViewById(R.id.gnet_tv_loading)).getText().toString());
        InMeeting.idle();
        assertEquals(app.getString(R.string.gnet_team_loading_join_success, "Team 1"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(loading.isFinishing());
        // the meeting screen opens again, in the team
        assertTrue(meeting.isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isFromTeam", false));
    }

    @Test
    public void theHostOnTheirPhoneIsNotPromptedAndTheJoinButtonOpensTheTeamSheet() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "16180340", "Ann", String.valueOf(InMeeting.HOST));
        hostStartsTeams();
        assertNull(meeting.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        InMeeting.tapText(meeting, app.getString(R.string.gnet_user_list_join_team));
        assertTrue(meeting.getSupportFragmentManager().findFragmentByTag(TeamSelectDialog.TAG) instanceof TeamSelectDialog);
    }

    @Test
    public void aMeetingSplitIntoOneTeamOffersThatTeam() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "27182819", "Bob");
        hostStartsTeams("1");
        InMeeting.tapText(meeting, app.getString(R.string.gnet_team_dialog_select_confirm));

        TeamSelectDialog select = (TeamSelectDialog) meeting.getSupportFragmentManager().findFragmentByTag(TeamSelectDialog.TAG);
        RecyclerView list = select.requireView().findViewById(R.id.recycler);
        assertEquals(1, list.getChildCount());
        assertEquals("Team 1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
