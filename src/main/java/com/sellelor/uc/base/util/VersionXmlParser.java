/*
 * Reads version-update XML into a VersionInfo by walking pull-parser events. The object is created
 * at the start-document event. It is then filled from the attributes of release and file tags and
 * from the text of notes. Tags are handled in document order, so a later tag overwrites fields set
 * by an earlier one.
 */
package com.sellelor.uc.base.util;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.VersionInfo;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 版本信息的xml解析类
 *
 */
public class VersionXmlParser
{
    
    
    public VersionXmlParser()
    {
        super();
        
    }

    public static VersionInfo parseVersionInfo(String versionInfo) throws XmlPullParserException, IOException{
        VersionInfo version = null;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(versionInfo));
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT)
        {
            if (eventType == XmlPullParser.START_DOCUMENT)
            {
                version = new VersionInfo();
            }
            else if (eventType == XmlPullParser.START_TAG)
            {
                LogUtil.debug("XmlUtil", "Start tag " + xpp.getName());
                if ("release".equals(xpp.getName()))
                {
                    // A missing or unparsable timestamp becomes 0 through parseLongOrDefault.
                    version.versionName = xpp.getAttributeValue(null, "version");
                    long timestamp = TextHelper.parseLongOrDefault(xpp.getAttributeValue(null, "timestamp"), 0);
                    version.timestamp = timestamp;
                }
                else if ("file".equals(xpp.getName()))
                {
                    // Overwrites the version read from release when file comes later in the
                    // document.
                    version.versionName = xpp.getAttributeValue(null, "version");
                    version.url = xpp.getAttributeValue(null, "path");
                    version.checkSum = xpp.getAttributeValue(null, "checksum");
                    long size = TextHelper.parseLongOrDefault(xpp.getAttributeValue(null, "size"), 0);
                    version.size = size;
                }
                else if ("notes".equals(xpp.getName()))
                {
                    // nextText leaves the parser on the notes end tag, so the following next moves
                    // past it.
                    version.description = xpp.nextText();
                }
                
            }
            eventType = xpp.next();
        }
        
        // Non-null for any input that parses, because start-document is the first event.
        return version;
    }
    
    
}
