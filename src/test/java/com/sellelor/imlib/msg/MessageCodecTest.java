package com.sellelor.imlib.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;

import android.app.Application;

import com.sellelor.common.baselib_tmp.BaselibManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chat messages go through the codecs to the bytes sent to the message server and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCodecTest {

    @Before
    public void setUp() {
        BaselibManager.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
    }

    private static IMMessage chat(ChatMessageId id, Object content) {
        IMMessage msg = new IMMessage();
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.NormalChat.getValue();
        msg.protocolId = (short) id.getValue();
        msg.version = 256;
        msg.from = new JID(1001, 7, 2);
        msg.to = new JID(1002, 7, 0);
        msg.timestamp = 1_700_000_000_000L;
        msg.content = content;
        return msg;
    }

    private static IMMessage roundTrip(IMMessage msg) {
        byte[] wire = ThriftSerializer.serializeMessage(ThriftSerializer.toMessageHead(msg),
                MessageContentParser.toMessageBody(msg));
        assertNotNull(wire);
        IMMessage back = MessageCodec.parseMessage(wire);
        assertNotNull(back);
        assertEquals(msg.from, back.from);
        assertEquals(msg.to, back.to);
        assertEquals(msg.protocolId, back.protocolId);
        return back;
    }

    @Test
    public void textImageAndFileMessagesDecodeToWhatWasEncoded() {
        TextContent text = new TextContent();
        text.setText("Meeting moved to 3 pm, room 4.2");
        text.setType((byte) 1);
        assertEquals(text, roundTrip(chat(ChatMessageId.TextContent, text)).content);

        MediaContent image = new MediaContent();
        image.setMedia_type(ChatMediaType.MediaTypeImage);
        image.setMedia_filename("whiteboard.jpg");
        image.setMedia_filesize(48213);
        image.setMedia_down_url("https://127.0.0.1/fs/whiteboard.jpg");
        image.setMedia_thumb("thumb-bytes");
        assertEquals(image, roundTrip(chat(ChatMessageId.MediaContent, image)).content);

        DocumentContent file = new DocumentContent();
        file.setContentId(88L);
        file.setDoc_name("minutes.docx");
        file.setSize(10240);
        file.setDown_url("https://127.0.0.1/fs/minutes.docx");
        file.setOperatorid(1001);
        IMMessage back = roundTrip(chat(ChatMessageId.DocumentSend, file));
        assertEquals(file, back.content);
        assertEquals(1001, back.fieldIds[0]);
        assertEquals(1002, back.fieldIds[1]);
    }

    @Test
    public void frameWithBadLengthOrUnknownAppIsNotAMessage() {
        TextContent text = new TextContent();
        text.setText("x");
        IMMessage msg = chat(ChatMessageId.TextContent, text);
        byte[] wire = ThriftSerializer.serializeMessage(ThriftSerializer.toMessageHead(msg),
                MessageContentParser.toMessageBody(msg));
        byte[] cut = java.util.Arrays.copyOf(wire, wire.length / 2);
        assertNull(MessageCodec.parseMessage(cut));

        msg.appId = 999;
        assertNull("no codec packs an unknown app", MessageContentParser.toMessageBody(msg));
        IMMessage parsed = MessageCodec.buildMessage(ThriftSerializer.toMessageHead(msg),
                new com.sellelor.imlib.thrift.UcMessageBody(), null);
        assertFalse(parsed.valid);
    }
}
