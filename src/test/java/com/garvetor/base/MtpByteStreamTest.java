package com.garvetor.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Each Mtp type is written to a byte stream and read back from the same bytes. */
public class MtpByteStreamTest {

    private static <T extends MtpStreamObject> T roundTrip(MtpStreamObject written, T empty) {
        byte[] buf = new byte[256];
        MtpByteStream out = new MtpByteStream(buf, 0, buf.length, false);
        out.writeStreamObject(written);
        MtpByteStream in = new MtpByteStream(buf, 0, out.tell(), true);
        in.readStreamObject(empty);
        assertEquals("all bytes read", out.tell(), in.tell());
        return empty;
    }

    @Test
    public void everyTypeReadsBackWhatWasWritten() {
        assertEquals(new MtpBool(true), roundTrip(new MtpBool(true), new MtpBool()));
        assertEquals(new MtpByte((byte) -7), roundTrip(new MtpByte((byte) -7), new MtpByte()));
        assertEquals(new MtpUByte((byte) 0xF0), roundTrip(new MtpUByte((byte) 0xF0), new MtpUByte()));
        assertEquals(new MtpShort((short) -1234), roundTrip(new MtpShort((short) -1234), new MtpShort()));
        assertEquals(new MtpUShort((short) 0xFFFE), roundTrip(new MtpUShort((short) 0xFFFE), new MtpUShort()));
        assertEquals(new MtpInt(-123456), roundTrip(new MtpInt(-123456), new MtpInt()));
        assertEquals(new MtpUInt(0xFFFFFFF0), roundTrip(new MtpUInt(0xFFFFFFF0), new MtpUInt()));
        assertEquals(new MtpInt64(1L << 40), roundTrip(new MtpInt64(1L << 40), new MtpInt64()));
        assertEquals(new MtpString("hello 你好"), roundTrip(new MtpString("hello 你好"), new MtpString()));
        assertEquals(new MtpUserID(12L, 345L), roundTrip(new MtpUserID(12L, 345L), new MtpUserID()));

        MtpByteArray bytes = roundTrip(new MtpByteArray(new byte[] {1, 2, 3}), new MtpByteArray());
        assertArrayEquals(new byte[] {1, 2, 3}, java.util.Arrays.copyOfRange(bytes.getBuffer(), bytes.getOffset(),
                bytes.getOffset() + bytes.getLength()));

        MtpDateTime now = new MtpDateTime();
        MtpDateTime dateTime = roundTrip(now, new MtpDateTime());
        assertEquals(now.getDate(), dateTime.getDate());
        assertEquals(now.getTime(), dateTime.getTime());
        MtpDate today = new MtpDate();
        assertEquals(today.getDate(), roundTrip(today, new MtpDate()).getDate());
        MtpTime time = new MtpTime();
        assertEquals(time.getTime(), roundTrip(time, new MtpTime()).getTime());

        MtpSerializableMap<MtpInt, MtpString> map = new MtpSerializableMap<>(MtpInt.class, MtpString.class);
        map.put(new MtpInt(1), new MtpString("one"));
        map.put(new MtpInt(2), new MtpString("two"));
        assertEquals(map, roundTrip(map, new MtpSerializableMap<MtpInt, MtpString>(MtpInt.class, MtpString.class)));

        MtpSerializabelPairList<MtpInt, MtpString> pairs = new MtpSerializabelPairList<>(MtpInt.class, MtpString.class);
        pairs.add(new MtpSerializabelPair<>(new MtpInt(7), new MtpString("seven")));
        MtpSerializabelPairList<MtpInt, MtpString> readPairs =
                roundTrip(pairs, new MtpSerializabelPairList<MtpInt, MtpString>(MtpInt.class, MtpString.class));
        assertEquals(new MtpInt(7), readPairs.get(0).first);
        assertEquals(new MtpString("seven"), readPairs.get(0).second);
    }

    @Test
    public void emptyByteArrayReadsBackEmpty() {
        MtpByteArray bytes = roundTrip(new MtpByteArray(new byte[0]), new MtpByteArray());
        assertEquals(0, bytes.getLength());
    }

    @Test
    public void workersThatEndAtOnceLeaveTheThreadList() throws InterruptedException {
        MtpMultipleThread workers = new MtpMultipleThread() {
            @Override
            protected int threadRun(Thread cThread, int threadType, Object oParam, long lParam) {
                return 0;
            }
        };
        workers.beginSomeThread(1, 1000, "worker", null, 0);
        long end = System.currentTimeMillis() + 5000;
        while (workers.getThreadCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals("threads still listed", 0, workers.getThreadCount());
    }

    @Test(expected = MtpAssertException.class)
    public void tooLongByteArrayIsRefused() {
        byte[] buf = new byte[16];
        MtpByteStream out = new MtpByteStream(buf, 0, buf.length, false);
        out.writeLength(MtpBuffer.MAX_BUFFER_SIZE + 1);
        new MtpByteStream(buf, 0, out.tell(), true).readStreamObject(new MtpByteArray());
    }

    @Test
    public void aFolderDoesNotOpenAsAFile() throws Exception {
        String folder = java.nio.file.Files.createTempDirectory("mtp").toString();
        MtpFile file = new MtpFile();
        assertFalse(file.open(folder, MtpFile.CreateAlways | MtpFile.modeReadWrite));
        assertFalse(file.isOpen());
        assertFalse(new MtpFileStream().init(folder, true));
    }
}
