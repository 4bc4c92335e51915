package com.sellelor.uc.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.msgmgr.DiscussionNameUpdateActivity;
import com.sellelor.uc.activity.msgmgr.MultiChatOptionsActivity;
import com.sellelor.uc.chat.processor.IMEventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** The signed-in user's discussions: the list from the server, a discussion's members, removing one. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionJobsTest {
    private StubServer server;
    private int group;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        int me = AccountRoutes.addAccount("bob@example.com", "Secret-123");
        // The site opens the enterprise address book (the organization) to its users.
        AccountRoutes.setVisibleModules("bob@example.com", "im", "chat", "enterpriseAddressBook");
        ContactRoutes.addDepartment(1, "Acme", 0);
        ContactRoutes.addPerson(201, "张伟", "zhang wei", 1, "Acme", "Manager", "13800001111");
        ContactRoutes.addPerson(202, "李娜", "li na", 1, "Acme", "Clerk", "13900002222");
        group = ContactRoutes.addGroup("Weekly review", 2, me, 201, 202);
        // A login of an earlier test in this JVM is remembered in static state; the program skips a login within 30 s of it.
        com.sellelor.uc.base.common.SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        StubLogin.logIn("bob@example.com", "Secret-123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void discussionListShowsTheUsersDiscussions() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        AddressBookJobsTest.settle();
        // no finger reaches this entry: the address book hides it from a signed-in user (UserConfig.isSecureEnabled)
        book.findViewById(R.id.multi_chat_area).performClick();
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(DiscussionListActivity.class.getName(), open.getComponent().getClassName());
        DiscussionListActivity list = Robolectric.buildActivity(DiscussionListActivity.class, open).setup().get();
        AddressBookJobsTest.settle();
        List<String> shown = AddressBookJobsTest.rows(list.discussionListView);
        assertTrue(shown.toString(), shown.contains("Weekly review"));
    }

    @Test
    public void aMemberAddedToAGroupWhoseLookupFailsLeavesTheListAsItWas() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        AddressBookJobsTest.settle();
        book.findViewById(R.id.multi_chat_area).performClick();
        DiscussionListActivity list = Robolectric.buildActivity(DiscussionListActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();
        int shown = list.adapter.getCount();

        // someone is added to a group the server can no longer tell about: the lookup of the group fails
        int site = com.sellelor.uc.base.common.SessionManager3.getInstance().getSiteId();
        IMMessage msg = new IMMessage();
        msg.id = 1;
        msg.seq = 1;
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
        msg.protocolId = (short) GroupMessageId.DisMemberAdd.getValue();
        msg.version = 256;
        msg.from = new JID(201, site, 0);
        msg.to = new JID(4999, site, 0);
        msg.timestamp = System.currentTimeMillis();
        msg.content = new GroupMemberAddContent().setGroupid(4999)
                .setMemberList(java.util.Collections.singletonList(new GroupMemberInfo().setMemberId(202)));
        IMEventDispatcher.INSTANCE.onReceive(msg);
        AddressBookJobsTest.settle();
        assertEquals(shown, list.adapter.getCount());
        assertTrue(AddressBookJobsTest.rows(list.discussionListView).contains("Weekly review"));
    }

    /** A group event from 李娜 as the message connection hands it on. */
    private void groupEvent(int id, GroupMessageId kind, Object content) {
        int site = com.sellelor.uc.base.common.SessionManager3.getInstance().getSiteId();
        IMMessage msg = new IMMessage();
        msg.id = id;
        msg.seq = id;
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
        msg.protocolId = (short) kind.getValue();
        msg.version = 256;
        msg.from = new JID(202, site, 0);
        msg.to = new JID(group, site, 0);
        msg.timestamp = System.currentTimeMillis();
        msg.content = content;
        IMEventDispatcher.INSTANCE.onReceive(msg);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aDiscussionShowsTheAvatarOfAMemberWhoIsNoContact() throws Exception {
        ContactRoutes.addPerson(204, "赵敏", "zhao min", 1, "Acme", "Designer", "13500004444"); // no contact of the user
        ContactRoutes.setAvatar(204, AddressBookJobsTest.picture(server, 0xFF0000FF));
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        AddressBookJobsTest.settle();
        book.findViewById(R.id.multi_chat_area).performClick();
        DiscussionListActivity list = Robolectric.buildActivity(DiscussionListActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();

        // the group's picture becomes two members' portraits, 赵敏's first
        groupEvent(3, GroupMessageId.DisAvatarUpdate, new GroupAvatarUpdateContent(group, "204,202", 202));
        AddressBookJobsTest.settle();
        android.widget.ImageView owner = list.adapter.getView(0, null, list.discussionListView)
                .findViewById(R.id.group_owner_avatar);
        assertTrue(StubLogin.waitFor(() -> owner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) owner.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF0000FF));
    }

    @Test
    public void aGroupRenamedWithoutAPinyinIsShownUnderItsNewName() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        AddressBookJobsTest.settle();
        book.findViewById(R.id.multi_chat_area).performClick();
        DiscussionListActivity list = Robolectric.buildActivity(DiscussionListActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();

        // 李娜 renames the group; the event carries no pinyin of the new name
        groupEvent(2, GroupMessageId.DisNameUpdate, new GroupNameUpdateContent(group, "周会", "", 202));
        AddressBookJobsTest.settle();
        assertTrue(AddressBookJobsTest.rows(list.discussionListView).toString(),
                AddressBookJobsTest.rows(list.discussionListView).contains("周会"));
    }

    @Test
    public void membersAreListedAndTheAdminRemovesOne() {
        Intent options = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MultiChatOptionsActivity.class);
        options.putExtra("extra_group_id", group);
        MultiChatOptionsActivity chatOptions = Robolectric.buildActivity(MultiChatOptionsActivity.class, options).setup().get();
        AddressBookJobsTest.settle();
        chatOptions.findViewById(R.id.multichat_memeber_rl).performClick();
        Intent open = shadowOf(chatOptions).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), open.getComponent().getClassName());
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, open).setup().get();
        AddressBookJobsTest.settle();
        List<String> shown = AddressBookJobsTest.rows(members.memberListView);
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("李娜"));

        int row = -1;
        for (int i = 0; i < members.adapter.getCount(); i++) {
            Object item = members.adapter.getItem(i);
            if (item instanceof com.sellelor.uc.biz.contact.MemberInfo
                    && ((com.sellelor.uc.biz.contact.MemberInfo) item).userId == 202) {
                row = i;
            }
        }
        members.removeMember(row); // the swipe menu's remove item
        AddressBookJobsTest.settle();
        assertFalse(ContactRoutes.groupMembers(group).contains(202));
        shown = AddressBookJobsTest.rows(members.memberListView);
        assertFalse(shown.toString(), shown.contains("李娜"));
    }

    @Test
    public void aNameTypedBeforeLeavingTheAppIsSavedOnReturn() {
        Intent options = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MultiChatOptionsActivity.class);
        options.putExtra("extra_group_id", group);
        MultiChatOptionsActivity chatOptions = Robolectric.buildActivity(MultiChatOptionsActivity.class, options).setup().get();
        AddressBookJobsTest.settle();
        assertTrue(StubLogin.tapText(chatOptions.getWindow().getDecorView(),
                chatOptions.getString(R.string.chatoption_multichat_modifyname_title)));
        org.robolectric.android.controller.ActivityController<DiscussionNameUpdateActivity> nameScreen = Robolectric
                .buildActivity(DiscussionNameUpdateActivity.class, shadowOf(chatOptions).getNextStartedActivity()).setup();
        ((android.widget.EditText) nameScreen.get().findViewById(R.id.discussion_name_tv)).setText("Quarterly review");
        nameScreen.pause().stop().restart().resume(); // the user looks at another app and comes back

        assertTrue(StubLogin.tapText(nameScreen.get().getWindow().getDecorView(), "Save"));
        assertTrue(StubLogin.waitFor(() -> "Quarterly review".equals(ContactRoutes.groupName(group))));
    }

    @Test
    public void aProjectTeamIsCreatedWithThePeoplePicked() {
        int before = ContactRoutes.groups().size();
        org.robolectric.android.controller.ActivityController<CreateProjectTeamActivity> teamScreen =
                Robolectric.buildActivity(CreateProjectTeamActivity.class).setup();
        CreateProjectTeamActivity team = teamScreen.get();
        ((android.widget.EditText) team.findViewById(R.id.project_name_et)).setText("Launch");
        assertTrue(StubLogin.tapText(team.getWindow().getDecorView(), team.getString(R.string.add_external_contact_text)));
        Intent toSelect = shadowOf(team).getNextStartedActivity();
        com.sellelor.uc.activity.select.SelectContacterActivity select = Robolectric.buildActivity(
                com.sellelor.uc.activity.select.SelectContacterActivity.class, toSelect).setup().get();
        AddressBookJobsTest.settle();
        assertTrue(StubLogin.tapText(select.getWindow().getDecorView(), select.getString(R.string.contact_organization_title)));
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();
        assertTrue(StubLogin.tapText(org.getWindow().getDecorView(), "张伟"));
        assertTrue(StubLogin.tapText(org.getWindow().getDecorView(), org.getString(R.string.common_confirm_btn_title)));
        teamScreen.newIntent(shadowOf(org).getNextStartedActivity());
        assertTrue(team.findViewById(R.id.common_complete_btn).isEnabled());

        assertTrue(StubLogin.tapText(team.getWindow().getDecorView(), "Done"));
        AddressBookJobsTest.settle();
        assertEquals(before + 1, ContactRoutes.groups().size());
        int created = ContactRoutes.groups().get(before);
        assertEquals("Launch", ContactRoutes.groupName(created));
        assertTrue(ContactRoutes.groupMembers(created).contains(201));
    }
}
