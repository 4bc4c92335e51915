/*
 * Holds the SQLite file name, the schema version and, in one nested class per table, the table
 * name and its column names as string constants, so SQL and upgrade code can refer to columns by
 * constant instead of by literal. DB_NAME and DB_VERSION are passed to the open helper in
 * DatabaseManager, whose onUpgrade adds columns to chat_message and red_packet with raw SQL
 * strings. Those strings must use the same names as the matching constants here. Every value is
 * the column name stored on the device, so renaming a value without a migration leaves existing
 * databases with the old column.
 */
package com.cydelix.db;

/**
 * 数据库类表模型
 */
public class DBConstant {

  /**
   * Name of the database file the open helper creates and reopens; changing it makes the app open
   * a new, empty file instead of the existing one.
   */
  public static final String DB_NAME = "TangClientPhone.db";

  /**
   * Schema version handed to the open helper. When it rises, onUpgrade runs with the stored
   * version as oldVersion. The migration branches in DatabaseManager match only newVersion 19, so
   * raising this number needs matching branches there.
   */
  public static final int DB_VERSION = 19;

  /**
   * Columns for saved searches: a type, the searched text and the last search time.
   */
  public static class TABLE_SEARCH_HISTORY {
    public static final String TABLE_NAME = "search_history";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String SEARCH_DATA = "search_data";
    //搜索时间
    public static final String LAST_TIME = "last_time";
  }

  /**
   * Contact table. ID and COLUMN_ID are two separate columns, gid and id, so code that needs the
   * value under the name "id" must use COLUMN_ID, not ID.
   */
  public static class TABLE_CONTACT {
    public static final String TABLE_NAME = "contact";
    public static final String ID = "gid";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_POSITION = "position";//职位
    public static final String COLUMN_ORG_NAME = "org_name";//机构
    public static final String COLUMN_PHONE = "phone";//手机号
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CID = "cId";
    public static final String COLUMN_RAWDATAID = "rawDataId";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_SZM = "szm";
    public static final String COLUMN_NAMEABB = "nameAbb";
    public static final String COLUMN_LETTERS = "letters";
    public static final String COLUMN_USERID = "userId";
  }

  /**
   * Same columns as TABLE_CONTACT minus position and org_name. The shared values let one set of
   * column names serve both tables.
   */
  public static class TABLE_CONTACT_RECENTLY {
    public static final String TABLE_NAME = "contact_recently";
    public static final String ID = "gid";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CID = "cId";
    public static final String COLUMN_RAWDATAID = "rawDataId";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_SZM = "szm";
    public static final String COLUMN_NAMEABB = "nameAbb";
    public static final String COLUMN_LETTERS = "letters";
    public static final String COLUMN_USERID = "userId";
  }

  /**
   * Same columns as TABLE_CONTACT plus puid, with gid again named ID and id named COLUMN_ID.
   */
  public static class TABLE_CONTACT_LOCAL {
    public static final String TABLE_NAME = "contact_local";
    public static final String ID = "gid";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_ORG_NAME = "org_name";
    /**
     * Column found only in contact_local among the contact tables.
     */
    public static final String COLUMN_PUID = "puid";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CID = "cId";
    public static final String COLUMN_RAWDATAID = "rawDataId";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_SZM = "szm";
    public static final String COLUMN_NAMEABB = "nameAbb";
    public static final String COLUMN_LETTERS = "letters";
    public static final String COLUMN_USERID = "userId";
  }

  /**
   * Chat message table. The raw ALTER TABLE statements in DatabaseManager.onUpgrade add role,
   * is_red_packet, red_packet_order_no and is_waiting_room_msg for older databases, so those four
   * values must match the names written in that SQL.
   */
  public static class TABLE_CHAT_MESSAGE {
    public static final String TABLE_NAME = "chat_message";
    /**
     * Unlike the contact tables, the key column here is named id.
     */
    public static final String ID = "id";
    /**
     * 消息创建日期（格式：yyyy-MM-dd）
     */
    public static final String MSG_DATE = "msg_date";
    /**
     * 消息创建时间（yyyy-mm-dd hh:mm:ss）
     */
    public static final String MSG_TIME = "msg_time";
    /**
     * 会话类型
     */
    public static final String CHAT_TYPE = "chat_type";
    /**
     * 会议id
     */
    public static final String CONFERENCE_ID = "conference_id";
    /**
     * 接收者id"(单聊时为userid，群聊时为groupid)
     */
    public static final String RECEIVER_ID = "receiver_id";
    /**
     * 发送方id
     */
    public static final String SENDER_ID = "sender_id";
    /**
     * 发送方姓名
     */
    public static final String SENDER_NAME = "sender_name";
    /**
     * 接收方姓名
     */
    public static final String RECEIVER_NAME = "receiver_name";
    /**
     * 消息内容
     */
    public static final String MSG_CONTENT = "msg_content";
    /**
     * 消息状态
     */
    public static final String STATUS = "status";
    /**
     * 是否发送方
     */
    public static final String IS_SEND_MSG = "is_send_msg";
    /**
     * 本地发件时间
     */
    public static final String LOCAL_SENDER_TIME = "local_sender_time";
    /**
     * 本地收件时间
     */
    public static final String LOCAL_RECEIVER_TIME = "local_receiver_time";
    /**
     * 会话id
     */
    public static final String SESSION_ID = "session_id";
    /**
     * 群聊cid
     */
    public static final String CID = "cid";
    /**
     * 是否是等候室的推送消息 1是 0 否
     */
    public static final String IS_WAITING_ROOM_MSG = "is_waiting_room_msg";
    // 角色
    public static final String ROLE = "role";
    // 是否是红包消息
    public static final String IS_RED_PACKET = "is_red_packet";
    // 红包订单号
    public static final String RED_PACKET_ORDER_NO = "red_packet_order_no";
  }

  /**
   * Red packet table. TABLE_NAME and ID sit at the end of the class, unlike the other tables.
   * Upgrades from version 14 or 15 create this table with createTableIfNotExists.
   */
  public static class TABLE_RED_PACKET {
    // 用户唯一标识
    public static final String CUSTOMER_CODE = "customer_code";
    // 订单号
    public static final String ORDER_NO = "order_no";
    // 红包类型
    public static final String RED_PACKET_TYPE = "red_packet_type";

    // 生成时间
    public static final String CREATE_TIME = "create_time";
    // 该订单一共包含多少个子订单
    public static final String TOTAL_NUM = "total_num";
    // 红包总金额
    public static final String TOTAL_AMOUNT = "total_amount";

    // 子订单序号
    public static final String CHILD_ORDER = "child_order";
    // 发送人umsId
    public static final String SENDER_ID = "sender_id";
    /**
     * Name stored next to SENDER_ID.
     */
    public static final String SENDER_NAME = "sender_name";
    // 接收人umsId
    public static final String RECEIVER_ID = "receiver_id";
    /**
     * Name stored next to RECEIVER_ID.
     */
    public static final String RECEIVER_NAME = "receiver_name";


    // 是否已领取
    public static final String RECEIVED = "received";
    /**
     * The value is fail, not failed, and it must stay so: the upgrade from version 16 adds a
     * column by that exact name as a bit defaulting to 0.
     */
    public static final String FAILED = "fail";
    // 是否是拆开的
    public static final String OPENED = "opened";

    /**
     * Column named wishing.
     */
    public static final String WISHING = "wishing";

    /**
     * Column named received_amount.
     */
    public static final String RECEIVED_AMOUNT = "received_amount";


    // 会议ID
    public static final String CONF_ID = "conf_id";
    /**
     * Name stored next to CONF_ID.
     */
    public static final String CONF_NAME = "conf_name";
    /**
     * Column named source_type.
     */
    public static final String SOURCE_TYPE = "source_type";
    /**
     * Column named temp_user_id.
     */
    public static final String TEMP_USER_ID = "temp_user_id";
    /**
     * Column named temp_conf_id.
     */
    public static final String TEMP_CONF_ID = "temp_conf_id";

    /**
     * Column named qr_code.
     */
    public static final String QR_CODE = "qr_code";
    // 主持人的编号
    public static final String COMPERE_UMS_ID = "compere_ums_id";


    /**
     * The red_packet value is also the table named in the ALTER TABLE statement of
     * DatabaseManager.onUpgrade.
     */
    public static final String TABLE_NAME = "red_packet";
    /**
     * Key column named id, as in chat_message.
     */
    public static final String ID = "id";

  }

  /**
   * Same columns as TABLE_CONTACT_RECENTLY, stored in a separate table named contact_server.
   */
  public static class TABLE_CONTACT_SERVER {
    public static final String TABLE_NAME = "contact_server";
    public static final String ID = "gid";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CID = "cId";
    public static final String COLUMN_RAWDATAID = "rawDataId";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_SZM = "szm";
    public static final String COLUMN_NAMEABB = "nameAbb";
    public static final String COLUMN_LETTERS = "letters";
    public static final String COLUMN_USERID = "userId";
  }

  /**
   * Three columns: id, sender_id and image_path.
   */
  public static class TABLE_CHAT_USER {
    public static final String TABLE_NAME = "chat_user";
    public static final String ID = "id";
    /**
     * 发送方id
     */
    public static final String SENDER_ID = "sender_id";
    /**
     * 头像图片路径
     */
    public static final String IMAGE_PATH = "image_path";
  }

  /**
   * Organization table, keyed by gid like the contact tables, but its constants have no COLUMN_
   * prefix. GROUP_ID links a row to a group.
   */
  public static class TABLE_ORGANIZATION {
    public static final String TABLE_NAME = "organization";
    public static final String ID = "gid";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String POSITION = "position";
    public static final String ORGANIZATION = "organization";
    public static final String AVATAR = "avatar";
    public static final String GROUP_ID = "group_id";
  }

  /**
   * Same column names as TABLE_ORGANIZATION, in a separate invitation_department table.
   */
  public static class TABLE_INVITATION_DEPARTMENT {
    public static final String TABLE_NAME = "invitation_department";
    public static final String ID = "gid";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String POSITION = "position";
    public static final String ORGANIZATION = "organization";
    public static final String AVATAR = "avatar";
    public static final String GROUP_ID = "group_id";
  }


  /**
   * Conference list table, with mixed-case column names such as hostName and selfName.
   */
  public static class TABLE_CONF_LIST {
    public static final String TABLE_NAME = "conf_list";
    public static final String ID = "id";
    public static final String PCODE = "pcode";
    public static final String HOST_NAME = "hostName";
    public static final String SELF_NAME = "selfName";
    public static final String EMAIL = "email";
    public static final String USER_ID = "userId";
  }

  /**
   * Same columns as TABLE_CONTACT_RECENTLY plus one extra.
   */
  public static class TABLE_CONTACT_INVITATION {
    public static final String TABLE_NAME = "contact_invitation";
    public static final String ID = "gid";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CID = "cId";
    public static final String COLUMN_RAWDATAID = "rawDataId";
    public static final String COLUMN_COMPANY = "company";
    public static final String COLUMN_AVATAR = "avatar";
    public static final String COLUMN_SZM = "szm";
    public static final String COLUMN_NAMEABB = "nameAbb";
    public static final String COLUMN_LETTERS = "letters";
    public static final String COLUMN_USERID = "userId";
    /**
     * The constant is COLUMN_FROM, but the stored column is from_where.
     */
    public static final String COLUMN_FROM = "from_where";
  }

  /**
   * Push message table. Unlike the others, its names are mixed case with an Msg prefix.
   */
  public static class TABLE_PUSHMESSAGE {

    /**
     * Table name as stored, digits included; code must use this exact value.
     */
    public static final String TABLE_NAME = "PushMessageTable111";
    /**
     * Key column named _id, unlike the id and gid keys of the other tables.
     */
    public static final String ID = "_id";
    public static final String COLUMN_MID = "MsgID";              //消息id
    public static final String COLUMN_TYPE = "MsgType";           //消息类型
    public static final String COLUMN_DATA = "MsgData";           //消息内容
    public static final String COLUMN_CNAME = "MsgCname";         //消息分组
    public static final String COLUMN_STATUS = "MsgStatus";       //消息状态
    public static final String COLUMN_GET_DATE = "MsgGetDate";    //消息时间
  }

  /**
   * Login data table. The constant names match their values apart from the COLUMN_ prefix and
   * underscore style, for example COLUMN_ICON_URL is icon_url.
   */
  public static class TABLE_LOGIN_DATA {
    public static final String TABLE_NAME = "login_data";
    public static final String ID = "id";
    public static final String COLUMN_BILLINGCODE = "billingCode";
    public static final String COLUMN_USERNAME = "userName";
    public static final String COLUMN_USERID = "userId";
    public static final String COLUMN_SELFNAME = "selfName";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_DEPLOYMENT = "deployment";
    public static final String COLUMN_BINDMOBILE = "bindMobile";
    public static final String COLUMN_BINDMAIL = "bindMail";
    public static final String COLUMN_CUSTOMERNAME = "customerName";
    public static final String COLUMN_EXPIREDAY = "expireday";
    public static final String COLUMN_PCODE1 = "pcode1";
    public static final String COLUMN_PCODE2 = "pcode2";
    public static final String COLUMN_SITEURL = "siteUrl";
    public static final String COLUMN_SHOWCONTACTS = "showContacts";
    public static final String COLUMN_IDENTITY = "identity";
    public static final String COLUMN_PRODUCTTYPE = "productType";
    public static final String COLUMN_CONFSCALEPC = "confscalePC";
    public static final String COLUMN_GROUPVERSION = "groupVersion";
    public static final String COLUMN_CONTACTSVERSION = "contactsVersion";
    public static final String COLUMN_BOX = "box";
    public static final String COLUMN_MAILTEMPLATELANGUAGE = "mailTemplateLanguage";
    public static final String COLUMN_ISSYNCBOOK = "isSyncBook";
    public static final String COLUMN_LISTCONF = "listConf";
    public static final String COLUMN_ALLOWHOSTCALL = "allowHostCall";
    public static final String COLUMN_USEDAPP = "usedAPP";
    public static final String COLUMN_LOGINPASS = "loginPass";
    public static final String COLUMN_USERSTATUS = "userStatus";
    public static final String COLUMN_ICON_URL = "icon_url";
    public static final String COLUMN_ORGANIZATIONID = "organizationId";
    public static final String COLUMN_MSG_TOKEN = "msg_token";
    public static final String COLUMN_PWDTYPE = "pwdType";
  }
}
