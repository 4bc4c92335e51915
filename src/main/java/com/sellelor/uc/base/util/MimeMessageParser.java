/*
 * Turns a MIME message string into a list of text and image content objects. parseMime encodes the
 * string as UTF-8 and runs mime4j's MimeStreamParser, which calls back into MimeContentHandler.
 * startMessage creates the result list and header map, field records each header, and the
 * body-part callbacks clear the headers so each part sees only its own. body converts each part
 * into a TextContent or MediaContent and appends it in document order, and getContents hands the
 * list back after parsing.
 */
package com.sellelor.uc.base.util;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.base.log.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.parser.AbstractContentHandler;
import org.apache.james.mime4j.parser.MimeStreamParser;
import org.apache.james.mime4j.stream.BodyDescriptor;
import org.apache.james.mime4j.stream.Field;

/**
 * 使用邮件的MIME格式解析图文内容
 *
 */
public class MimeMessageParser
{
    public static final String TAG = "W";

	static class MimeContentHandler extends AbstractContentHandler
	{
        // recently received headers
		private List<Object> contents;
        /**
         * Header name to body for the part being parsed; a repeated name keeps the last value, and
         * endMessage sets the map to null.
         */
        private Map<String, String> headers;

        public MimeContentHandler(){
        }

        private String decodeText(final byte[] data, final String charset) {
            String text = null; // Fall back for charset to UTF-8

            // Unsupported names fall back to UTF-8; if the String constructor still rejects the
            // name, the method returns null.
            String actualCharset = (!Charset.isSupported(charset)) ? "UTF-8" : charset;
            try {
                text = new String(data, actualCharset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return text;
        }

        private Object getLastContent(){
            if(contents != null && contents.size() > 0){
                return contents.get(contents.size() - 1);
            } else {
                return null;
            }
        }

        @Override
        public void body(BodyDescriptor bd, InputStream in) throws MimeException, IOException {
            System.out.println("Body detected, contents = " + in + ", header data = " + bd);

            String charset = "UTF-8";
            try {
                // Charset stays UTF-8 when the part declares none, declares an unsupported one, or
                // gives an illegal name, which Charset.isSupported reports by throwing.
                if (!TextHelper.isNullOrBlank(bd.getCharset()) && Charset.isSupported(bd.getCharset())) {
                    charset = bd.getCharset();
                }
            } catch (IllegalCharsetNameException e) {
                LogUtil.info(TAG, "body->unsupport charset %s", bd.getCharset());
            }

            if("text".equals(bd.getMediaType())){
                byte[] data = readStream(in);
                final String text = decodeText(data, "UTF-8");
                if(!TextUtils.isEmpty(text)){
                    // Adjacent text parts merge: if the last item is a TextContent, its text is
                    // extended, so parts "Hi " and "there" give one item "Hi there". Empty text
                    // adds nothing.
                    Object content = getLastContent();
                    if(content instanceof TextContent){
                        TextContent textContent = (TextContent) content;
                        textContent.text = textContent.text + text;
                    } else {
                        contents.add(new TextContent((byte)TextContentType.PlainText.getValue(), text));
                    }

                }
            } else if ("image".equals(bd.getMediaType())) {
                // 图片内容
                MediaContent content = new MediaContent();
                // Only base64 parts fill media_thumb, with the body bytes turned into a string
                // using the resolved charset; other encodings leave it unset.
                if ("base64".equals(bd.getTransferEncoding())) {
                    byte[] data = readStream(in);
                    content.media_thumb = decodeText(data, charset);
                }
                // Content length is narrowed to int; the download URL comes from the part's own
                // "url" header, since startBodyPart cleared the previous part's values.
                content.media_filesize = (int)bd.getContentLength();
                content.setMedia_filesizeIsSet(true);
                content.media_type = ChatMediaType.MediaTypeImage;
                content.media_down_url = headers.get("url");
                contents.add(content);
            }
        }

        @Override
        public void endBodyPart() throws MimeException {
            System.out.println("endBodyPart");
            this.headers.clear();
            super.endBodyPart();
        }

        @Override
        public void endMessage() throws MimeException {
            System.out.println("endMessage");
            this.headers = null;
            super.endMessage();
        }

        @Override
        public void endMultipart() throws MimeException {
            System.out.println("endMultipart");
            super.endMultipart();
        }

        @Override
        public void field(final Field field) throws MimeException {
            System.out.println("field");
            this.headers.put(field.getName(), field.getBody());
            super.field(field);
        }

        @Override
        public void startBodyPart() throws MimeException {
            System.out.println("startBodyPart");
            // Clearing here and in endBodyPart keeps one part's headers, such as "url", from
            // leaking into the next part.
            this.headers.clear();
            super.startBodyPart();
        }

        @Override
        public void startMessage() throws MimeException {
            System.out.println("startMessage");
            // A fresh list per message; getContents returns null if the parser never reached this
            // callback.
            this.contents = new ArrayList<Object>();
            this.headers = new HashMap<String, String>();
            super.startMessage();
        }

        @Override
        public void startMultipart(BodyDescriptor bd) throws MimeException {
            // Only logs; the parts inside the multipart still arrive one by one through
            // startBodyPart, field and body.
            System.out.println("Multipart message detexted, header data = " + bd);
        }

        /**
         * Copies the stream in 256-byte chunks; an IOException yields null instead of a partial
         * array.
         */
        private byte[] readStream(InputStream in){
            ByteArrayOutputStream bout = null;
            byte[] result = null;
            try  {
                bout = new ByteArrayOutputStream();

                int length = 0;
                byte[] buffer = new byte[256];
                while ((length = in.read(buffer)) != -1) {
                    bout.write(buffer, 0, length);
                }

                result = bout.toByteArray();
            } catch(IOException e){
                e.printStackTrace();
            } finally {
                try {
                    if(bout != null) {
                        bout.close();
                    }
                } catch(Exception e){
                }
            }
            return result;
        }

        public List<Object> getContents(){
            return contents;
        }

	}
	
	/**
	 * 将邮件内容字符串按Mime格式解析出内容
	 */
	public static List<Object> parseMime(String mime) throws Exception
	{
        // Each parse uses a new handler, so results are never shared between calls; parser errors
        // propagate to the caller.
        InputStream inputStream = new ByteArrayInputStream(mime.getBytes("UTF-8"));
		MimeStreamParser parser = new MimeStreamParser();
		MimeContentHandler contentHandler = new MimeContentHandler();
		parser.setContentHandler(contentHandler);
		parser.parse(inputStream);
		return contentHandler.getContents();
	}
}
