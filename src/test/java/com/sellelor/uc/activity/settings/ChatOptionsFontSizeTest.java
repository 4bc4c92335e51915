package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Settings, chat options: the font-size row opens the picker; the size picked there comes back to the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatOptionsFontSizeTest {

    @Test
    public void pickedFontSizeComesBackToTheChatOptions() {
        ChatOptionsActivity options = Robolectric.buildActivity(ChatOptionsActivity.class).setup().get();
        options.findViewById(R.id.chat_font_size).performClick();
        Intent pick = shadowOf(options).getNextStartedActivityForResult().intent;
        assertEquals(ChatFontSizeOptionsActivity.class.getName(), pick.getComponent().getClassName());

        ChatFontSizeOptionsActivity picker = Robolectric.buildActivity(ChatFontSizeOptionsActivity.class, pick).setup().get();
        picker.findViewById(R.id.big).performClick();
        picker.findViewById(R.id.common_complete_btn).performClick();
        assertTrue(picker.isFinishing());

        ShadowActivity shadowPicker = shadowOf(picker);
        shadowOf(options).receiveResult(pick, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals(options.getString(R.string.setting_chatsetting_fontsize_big),
                ((TextView) options.findViewById(R.id.away_right)).getText().toString());
        assertEquals(R.dimen.ChatLargeTextSize, Constants2.chatTextSizeRes);
    }
}
