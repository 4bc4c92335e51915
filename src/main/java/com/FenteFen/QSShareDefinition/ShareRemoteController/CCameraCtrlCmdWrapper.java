/*
 * Builds and inspects camera pan, tilt, zoom and preset command strings in two forms. One is fixed
 * space-separated byte strings for the VISCA protocol; the other is a "ptz_<code>[_<arg>...]"
 * format assembled by formatCmd. The parseNewCmd and set...Speed methods turn a code and argument
 * into a byte string by splicing hex digits into fixed positions of a template, while the is...Cmd
 * methods classify byte strings by prefix and suffix. Zoom ratios 1 to 10 map to a ten-entry
 * command table, and the last matched ratio is kept in static state shared by every caller in the
 * process.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// VISCA协议的转换
public class CCameraCtrlCmdWrapper {

    private static final String TAG = "CCameraCtrlCmdWrapper";

    /**
     * Index i holds the command for ratio i + 1. This order and the size of ten must agree with
     * m_nMinRatio and m_nMaxRatio, because getCmd_ZoomTo indexes the list with ratio - 1.
     */
    private static List<String> m_lstDefaultZoomRatioFull = new ArrayList<>();  // 默认 可调节十倍的镜头变倍命令

    /**
     * Starts at 1 and changes only through setM_CurrentZoomRatio, which updateZoomRatioIfNeeded
     * calls when it finds a table match.
     */
    private static int m_CurrentZoomRatio = 1;    // 当前变焦倍数
    /**
     * getCmd_ZoomTo clamps to this range before indexing, so these bounds must stay within 1 and
     * the table size.
     */
    private static int m_nMaxRatio = 10;
    private static int m_nMinRatio = 1;

    //新的命令
    public static final int PCMD_TURN_LEFT  = 100;
    public static final int PCMD_TURN_RIGHT = 101;
    public static final int PCMD_TURN_TOP = 102;
    public static final int PCMD_TURN_BOTTOM = 103;
    public static final int PCMD_STOP = 104;

    public static final int PCMD_ZOOM_IN = 105;
    public static final int PCMD_ZOOM_OUT = 106;
    public static final int PCMD_ZOOM_STOP = 107;
    public static final int PCMD_RESET = 108;  // 机芯复位命令
    public static final int PCMD_RESET_FOCUS = 109; //镜头复位

    public static final int PCMD_POSITION_DEL = 200;  // 删除预置点 Preset
    public static final int PCMD_POSITION_ADD = 201;  // 添加预置点 Preset，  需要添加预置点的名字
    public static final int PCMD_POSITION_CALL = 202;  // 调用预置点 Preset

    public static final String NEW_CMD_PREFIX = "ptz_";    //!< 新格式PTZ指令的前缀

    public static final String CMD_REQ_CURRENT_ZOOM_RATIO = "req_zoom_ratio";   //!< 请求当前各种倍数值

    public static String getCmd_TurnLeft(){return "81 01 06 01 05 17 01 03 FF";}
    public static String getCmd_TurnRight(){return "81 01 06 01 05 17 02 03 FF";}
    public static String getCmd_TurnTop(){return "81 01 06 01 18 03 03 01 FF";}
    public static String getCmd_TurnBottom(){return "81 01 06 01 18 03 03 02 FF";}
    public static String getCmd_Stop(){return "81 01 06 01 18 18 03 03 FF";}

    public static String getCmd_ZoomIn(){return "81 01 04 07 24 FF";}
    public static String getCmd_ZoomOut(){return "81 01 04 07 34 FF";}
    public static String getCmd_StopZoom(){return "81 01 04 07 00 FF";}
    public static String getCmd_Reset(){return "81 01 06 04 FF";}  // 机芯复位命令
    public static String getCmd_ResetFocus(){return "81 01 04 38 02 FF";} //镜头复位

    /**
     * Templates carry a literal "p" placeholder that parseNewCmdPosition fills in; they are not in
     * the string alias map.
     */
    public static String getCmdTpl_PositionDel(){return "81 01 04 3F 00 0p FF";}  // 删除预置点 Preset
    public static String getCmdTpl_PositionAdd(){return "81 01 04 3F 01 0p FF";}  // 添加预置点 Preset，  需要添加预置点的名字
    public static String getCmdTpl_PositionCall(){return "81 01 04 3F 02 0p FF";}  // 调用预置点 Preset

    public static String getCmd_ReqCurrentZoomRatio(){return CMD_REQ_CURRENT_ZOOM_RATIO;}    // 请求当前各种倍数值

    static {
        // 默认变倍命令, 序号加1即为变倍倍数
        m_lstDefaultZoomRatioFull = new ArrayList<>();
        m_lstDefaultZoomRatioFull.add("8101044700000000FF"); // 1
        m_lstDefaultZoomRatioFull.add("8101044700070904FF"); // 2
        m_lstDefaultZoomRatioFull.add("8101044701000208FF"); // 3
        m_lstDefaultZoomRatioFull.add("810104470105070eFF"); // 4
        m_lstDefaultZoomRatioFull.add("81010447010b0306FF"); // 5
        m_lstDefaultZoomRatioFull.add("8101044702000206FF"); // 6
        m_lstDefaultZoomRatioFull.add("8101044702060408FF"); // 7
        m_lstDefaultZoomRatioFull.add("81010447020d0700FF"); // 8
        m_lstDefaultZoomRatioFull.add("8101044703070504FF"); // 9
        m_lstDefaultZoomRatioFull.add("8101044704000000FF"); // 10
    }

    //Cmd字符串转成别名
    private static Map<String, String> m_mapCtrlCmdAlias = new HashMap<>();
    /**
     * Maps integer codes to the same names as the byte strings, plus the three preset codes;
     * commandStringToAlias consults it for "ptz_" strings.
     */
    private static Map<Integer, String> m_mapCtrlIntCmdAlias = new HashMap<>();
    static {
        m_mapCtrlCmdAlias.put(getCmd_TurnLeft(), "TurnLeft");
        m_mapCtrlCmdAlias.put(getCmd_TurnRight(), "TurnRight");
        m_mapCtrlCmdAlias.put(getCmd_TurnTop(), "TurnTop");
        m_mapCtrlCmdAlias.put(getCmd_TurnBottom(), "TurnBottom");
        m_mapCtrlCmdAlias.put(getCmd_Stop(), "Stop");
        m_mapCtrlCmdAlias.put(getCmd_ZoomIn(), "ZoomIn");
        m_mapCtrlCmdAlias.put(getCmd_ZoomOut(), "ZoomOut");
        m_mapCtrlCmdAlias.put(getCmd_StopZoom(), "StopZoom");
        m_mapCtrlCmdAlias.put(getCmd_Reset(), "Reset");
        m_mapCtrlCmdAlias.put(getCmd_ResetFocus(), "ResetFocus");

        Map<Integer, String> tempMap = new HashMap<>();
        tempMap.put(PCMD_TURN_LEFT, "TurnLeft");
        tempMap.put(PCMD_TURN_RIGHT, "TurnRight");
        tempMap.put(PCMD_TURN_TOP, "TurnTop");
        tempMap.put(PCMD_TURN_BOTTOM, "TurnBottom");
        tempMap.put(PCMD_STOP, "Stop");
        tempMap.put(PCMD_ZOOM_IN, "ZoomIn");
        tempMap.put(PCMD_ZOOM_OUT, "ZoomOut");
        tempMap.put(PCMD_ZOOM_STOP, "StopZoom");
        tempMap.put(PCMD_RESET, "Reset");
        tempMap.put(PCMD_RESET_FOCUS, "ResetFocus");
        tempMap.put(PCMD_POSITION_DEL, "PositionDel");
        tempMap.put(PCMD_POSITION_ADD, "PositionAdd");
        tempMap.put(PCMD_POSITION_CALL, "PositionCall");
        m_mapCtrlIntCmdAlias = tempMap;

    }

    /**
     * formatCmd(105) gives "ptz_105"; the overloads append each argument after an underscore, e.g.
     * formatCmd(201, "3", "door") gives "ptz_201_3_door".
     */
    public static String formatCmd(int nCmdType)
    {
        return String.format("%s%d", NEW_CMD_PREFIX, nCmdType);
    }

    public static String formatCmd(int nCmdType, int nArg){
        return String.format("%s%d_%d", NEW_CMD_PREFIX, nCmdType, nArg);
    }

    public static String formatCmd(int nCmdType, String strArg){
        return String.format("%s%d_%s", NEW_CMD_PREFIX, nCmdType, strArg);
    }

    public static String formatCmd(int nCmdType, String strArg1, String strArg2){
        return String.format("%s%d_%s_%s", NEW_CMD_PREFIX, nCmdType, strArg1, strArg2);
    }

    public static String getNewCmd_Stop()
    {
        return formatCmd( PCMD_STOP );
    }
    public static String getNewCmd_TurnLeft()
    {
        return formatCmd( PCMD_TURN_LEFT );
    }
    public static String getNewCmd_TurnRight()
    {
        return formatCmd( PCMD_TURN_RIGHT );
    }
    public static String getNewCmd_TurnBottom()
    {
        return formatCmd( PCMD_TURN_BOTTOM );
    }
    public static String getNewCmd_TurnTop()
    {
        return formatCmd( PCMD_TURN_TOP );
    }

    public static String getNewCmd_ZoomIn()
    {
        return formatCmd( PCMD_ZOOM_IN );
    }
    public static String getNewCmd_ZoomOut()
    {
        return formatCmd( PCMD_ZOOM_OUT );
    }
    public static String getNewCmd_ZoomStop()
    {
        return formatCmd( PCMD_ZOOM_STOP );
    }

    public static String getNewCmd_Reset()
    {
        return formatCmd( PCMD_RESET );
    }
    public static String getNewCmd_ResetFocus()
    {
        return formatCmd( PCMD_RESET_FOCUS );
    }

    /**
     * Produces the delete command, e.g. nIndex 3 gives "ptz_200_3".
     */
    public static String getNewCmd_PositionReset(int nIndex)
    {
        return formatCmd( PCMD_POSITION_DEL, nIndex );
    }
    public static String getNewCmd_PositionAdd(int nIndex, String strName)
    {
        return formatCmd( PCMD_POSITION_ADD, Integer.toString( nIndex ), strName );
    }
    public static String getNewCmd_PositionCall(int nIndex)
    {
        return formatCmd( PCMD_POSITION_CALL, nIndex );
    }


    /**
     * Tries an exact byte-string match first. For "ptz_" strings it then parses the second
     * underscore-separated field as the code: "ptz_202_3" splits into ["ptz", "202", "3"] and
     * yields "PositionCall". Unmatched input is returned unchanged, and an empty result means the
     * input was null or empty.
     */
    public static String commandStringToAlias(String cmdString)
    {
        if (cmdString == null || cmdString.isEmpty())
            return "";
        String alias = cmdString;
        if (m_mapCtrlCmdAlias.containsKey(cmdString))
        {
            alias = m_mapCtrlCmdAlias.get(cmdString);
        }
        else
        {
            int cmdType = 0;
            if (cmdString.indexOf(NEW_CMD_PREFIX) == 0)
            {
                String[] list = cmdString.split("_");
                if (list.length >= 2)
                {
                    // Integer.valueOf throws NumberFormatException when this field is not a
                    // decimal integer, e.g. for "ptz_x".
                    cmdType = Integer.valueOf( list[1] );
                }
            }

            // cmdType stays 0 when no code was parsed, and 0 has no entry, so the input string is
            // returned.
            if( m_mapCtrlIntCmdAlias.containsKey(cmdType) )
            {
                alias = m_mapCtrlIntCmdAlias.get(cmdType);
            }
        }
        return alias;
    }

    public static boolean isNewFormatCmd(String strCmd)
    {
        if ( null != strCmd && strCmd.indexOf( NEW_CMD_PREFIX ) == 0)
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Fills in the speed for a pan or tilt byte string; any other code returns an empty string.
     */
    public static String parseNewCmdTurn(int nCmdType, int nSpeed)
    {
        String strResult = "";
        String tmp = "";
        switch ( nCmdType ) {
            case PCMD_TURN_LEFT:
                tmp = getCmd_TurnLeft();
                break;
            case PCMD_TURN_RIGHT:
                tmp = getCmd_TurnRight();
                break;
            case PCMD_TURN_TOP:
                tmp = getCmd_TurnTop();
                break;
            case PCMD_TURN_BOTTOM:
                tmp = getCmd_TurnBottom();
                break;
            default:
                tmp = "";
                break;
        }

        if (tmp.length() == 0)
            return tmp;

        switch (nCmdType) {
            case PCMD_TURN_LEFT:
            case PCMD_TURN_RIGHT: //第二段是水平speed，第一段是垂直速度
                 // Replaces the two characters at index 12-13, the fifth token: nSpeed 10 on
                 // TurnLeft gives "81 01 06 01 0a 17 01 03 FF". Only nSpeed in 0..255 keeps the
                 // token two characters wide.
                 strResult = tmp.substring( 0, 12 ) + String.format("%02x", nSpeed) + tmp.substring( 14, tmp.length() );
                break;
            case PCMD_TURN_TOP:
            case PCMD_TURN_BOTTOM:
                // Replaces index 15-16, the sixth token: nSpeed 5 on TurnTop gives "81 01 06 01 18
                // 05 03 01 FF".
                strResult = tmp.substring( 0, 15 ) + String.format("%02x", nSpeed) + tmp.substring( 17, tmp.length() );
                break;
            default:
                break;
        }

        return strResult;
    }

    public static String parseNewCmdPosition(int nCmdType, int nPosition)
    {
        String strResult = "";

        String tmp = "";
        switch ( nCmdType )
        {
            case PCMD_POSITION_DEL:
                tmp = getCmdTpl_PositionDel();
                break;
            case PCMD_POSITION_CALL:
                tmp = getCmdTpl_PositionCall();
                break;
            case PCMD_POSITION_ADD:
                tmp = getCmdTpl_PositionAdd();
                break;
            default:
                tmp = "";
                break;
        }
        // Substitutes the hex value of nPosition for "p": 5 gives "05", 12 gives "0c", 16 gives
        // "010". An unknown code leaves tmp empty, so the result is empty.
        strResult = tmp.replace( "p", String.format("%x", nPosition) );
        return strResult;
    }

    public static boolean isLeftCmd(String strCmd)
    {
        if (strCmd == null)
            return false;

        // Only the fixed prefix and the trailing direction bytes are checked, so commands with any
        // speed bytes still classify, including output of parseNewCmdTurn and setLeftRightSpeed.
        if( 0 == strCmd.indexOf("81 01 06 01") )
        {
            if( -1 != strCmd.indexOf(" 01 03 FF") )
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isRightCmd(String strCmd)
    {
        if (strCmd == null)
            return false;

        if( 0 == strCmd.indexOf("81 01 06 01") )
        {
            if( -1 != strCmd.indexOf(" 02 03 FF") )
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isTopCmd(String strCmd)
    {
        if (strCmd == null)
            return false;

        if( 0 == strCmd.indexOf("81 01 06 01") )
        {
            if( -1 != strCmd.indexOf(" 03 01 FF") )
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isBottomCmd(String strCmd)
    {
        if (strCmd == null)
            return false;

        if( 0 == strCmd.indexOf("81 01 06 01") )
        {
            if( -1 != strCmd.indexOf(" 03 02 FF") )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the fifth and sixth tokens (index 12-17) with nSpeed and 0x14: nSpeed 3 on
     * TurnLeft gives "81 01 06 01 03 14 01 03 FF". strTmpCmd must hold at least 18 characters, or
     * substring throws StringIndexOutOfBoundsException.
     */
    public static String setLeftRightSpeed(String strTmpCmd, int nSpeed)
    {
        final String SPEED_TPL = "%02x %02x ";
        String strSpeed = String.format( SPEED_TPL, nSpeed, 0x14 );

        String strPrefix = strTmpCmd.substring( 0, 12 ) + strSpeed;
        String strPostfix = strTmpCmd.substring( 18, strTmpCmd.length() );

        return strPrefix + strPostfix;
    }

    /**
     * Performs the same splice with 0x18 first and nSpeed second: nSpeed 7 on TurnTop gives "81 01
     * 06 01 18 07 03 01 FF".
     */
    public static String setTopBottomSpeed(String strTmpCmd, int nSpeed)
    {
        final String SPEED_TPL = "%02x %02x ";
        String strSpeed = String.format( SPEED_TPL, 0x18, nSpeed );

        String strPrefix = strTmpCmd.substring( 0, 12 ) + strSpeed;
        String strPostfix = strTmpCmd.substring( 18, strTmpCmd.length() );

        return strPrefix + strPostfix;
    }

    /**
     * Looks anywhere in the string for the compact, space-free prefix used by the zoom table; the
     * spaced byte strings above never match.
     */
    public static boolean isUpdateZoomRatioCmd(String strCmd)
    {
        if (strCmd != null) {
            if( -1 != strCmd.indexOf("81010447") ) {
                return true;
            }
        }
        return false;
    }


    // 返回需要设置的变倍的命令
    public static String getCmd_ZoomTo(int iRatio)
    {
        // Clamps out-of-range ratios: 15 becomes 10 and returns the last entry, and 0 becomes 1
        // and returns the first.
        if (iRatio > m_nMaxRatio)
        {
            iRatio = m_nMaxRatio;
        }
        if (iRatio < m_nMinRatio)
        {
            iRatio = m_nMinRatio;
        }
        return m_lstDefaultZoomRatioFull.get(iRatio-1);
    }

    // 获取当前引擎的镜头变倍倍数
    public static void updateZoomRatioIfNeeded(String strCmd)
    {
        int iRatio = 0;
        // strCmd must not be null. The whole command must equal a table entry, ignoring case, so a
        // string with extra characters sets no ratio.
        if (strCmd.contains("81010447"))
        {
            for (int i = 0; i < m_lstDefaultZoomRatioFull.size(); i++)
            {
                String tplString = m_lstDefaultZoomRatioFull.get(i);
                if (tplString.compareToIgnoreCase(strCmd) == 0)
                {
                    iRatio = i+1;   // 当前变倍就是1倍，然后序号从0开始
                    break;
                }
            }
        }
        // With no match, the stored ratio stays as it was.
        if (iRatio != 0) {
            setM_CurrentZoomRatio(iRatio);
        }
    }

    public static int getM_CurrentZoomRatio() {
        return m_CurrentZoomRatio;
    }

    public static void setM_CurrentZoomRatio(int m_CurrentZoomRatio) {
        CCameraCtrlCmdWrapper.m_CurrentZoomRatio = m_CurrentZoomRatio;
    }
}
