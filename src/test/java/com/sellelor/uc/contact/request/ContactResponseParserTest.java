package com.sellelor.uc.contact.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server's contact list as the address book and the card read it. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ContactResponseParserTest {

    @Test
    public void contactListKeepsIdsNamesIndexDepartmentPathsAndPresence() throws Exception {
        JSONObject response = new JSONObject("{\"data\":["
                + "{\"user_id\":7,\"user_account\":\"li\",\"display_name\":\"Li Ming\",\"name_pinyin\":\"liming\","
                + "\"fix_tel\":\"010-1\",\"colleague_num\":3,\"status\":1,"
                + "\"department_path\":[[{\"name\":\"HQ\"},{\"name\":\"Sales\"}]]},"
                + "{\"user_id\":8,\"first_name\":\"Wu\",\"last_name\":\"Zhang\",\"name_pinyin\":\"3d\"}]}");

        List<Contacter> list = new ContactResponseParser().parseContacterList(response);

        Contacter li = list.get(0);
        assertEquals(7, li.userID);
        assertEquals("li", li.accountName);
        assertEquals("L", li.firstLetter);
        assertArrayEquals(new String[]{"HQ - Sales"}, li.deptPath);
        assertEquals("010-1", li.detail.landline);
        assertEquals(3, li.detail.fellowCount);
        assertEquals(1, li.statusInfo.state);

        Contacter zhang = list.get(1);
        assertEquals("ZhangWu", zhang.displayName);
        assertEquals("#", zhang.firstLetter);
        assertEquals(Constants2.presenceOffline, zhang.statusInfo.state);
    }
}
